/*
 * Returns the SHOWTROLL value from the common configuration, read again on every call.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowTrollProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.SHOWTROLL.get();
	}
}
