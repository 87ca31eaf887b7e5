/*
 * Formats the world variable TotalPockets as "TotalPockets: " plus its value, for display.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.level.LevelAccessor;

public class TotalPocketsValueProcedure {
	public static String execute(LevelAccessor world) {
		return "TotalPockets: " + CreracesModVariables.MapVariables.get(world).TotalPockets;
	}
}
