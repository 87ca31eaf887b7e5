/*
 * Returns the SHOWDRAGONBORN value from the common configuration, read again on every call.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowDragonbornProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.SHOWDRAGONBORN.get();
	}
}
