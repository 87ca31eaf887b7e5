/*
 * Returns the SHOWGOBLIN value from the common configuration, read again on every call.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowGoblinProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.SHOWGOBLIN.get();
	}
}
