/*
 * Returns the SHOWGIANT value from the common configuration, read again on every call.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowGiantProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.SHOWGIANT.get();
	}
}
