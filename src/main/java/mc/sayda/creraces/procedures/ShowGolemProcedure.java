/*
 * Returns the SHOWGOLEM value from the common configuration, read again on every call.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowGolemProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.SHOWGOLEM.get();
	}
}
