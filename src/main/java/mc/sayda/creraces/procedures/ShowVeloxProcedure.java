/*
 * Returns the SHOWVELOX value from the common configuration, read again on every call.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowVeloxProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.SHOWVELOX.get();
	}
}
