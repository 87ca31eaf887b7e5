/*
 * Formats the world variable TotalGates as "TotalGates: " plus its value, for display.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.level.LevelAccessor;

public class TotalGatesValueProcedure {
	public static String execute(LevelAccessor world) {
		return "TotalGates: " + CreracesModVariables.MapVariables.get(world).TotalGates;
	}
}
