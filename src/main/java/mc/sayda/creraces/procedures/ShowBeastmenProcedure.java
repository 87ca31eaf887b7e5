package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

/**
 * Returns the SHOWBEASTMEN value from the common configuration, read again on every call.
 */
public class ShowBeastmenProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.SHOWBEASTMEN.get();
	}
}
