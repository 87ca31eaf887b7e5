/*
 * Returns the SHOWORC setting from the common configuration on every call.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowOrcProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.SHOWORC.get();
	}
}
