/*
 * Returns the SHOWNYMPHS value from the common configuration, read again on every call.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowNymphsProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.SHOWNYMPHS.get();
	}
}
