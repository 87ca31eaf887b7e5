/*
 * Returns the SHOWFAIRIES value from the common configuration, read again on every call.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowFairiesProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.SHOWFAIRIES.get();
	}
}
