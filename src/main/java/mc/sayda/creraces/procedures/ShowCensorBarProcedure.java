package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

/**
 * Returns the SHOWCENSORBAR value from the common configuration, read again on every call.
 */
public class ShowCensorBarProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.SHOWCENSORBAR.get();
	}
}
