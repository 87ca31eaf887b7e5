/*
 * Returns the SHOWUNDEAD value from the common configuration, read again on every call.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowUndeadProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.SHOWUNDEAD.get();
	}
}
