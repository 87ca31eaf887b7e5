/*
 * Returns the SHOWIXIES value from the common configuration, read again on every call.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowIxiesProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.SHOWIXIES.get();
	}
}
