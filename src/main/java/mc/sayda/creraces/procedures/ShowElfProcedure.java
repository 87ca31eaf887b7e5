/*
 * Returns the SHOWELF setting from the common configuration on every call.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowElfProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.SHOWELF.get();
	}
}
