/*
 * Returns "AllowA1: " followed by the world-wide AllowA1 flag read from the map variables.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.level.LevelAccessor;

public class AllowA1ValueProcedure {
	public static String execute(LevelAccessor world) {
		return "AllowA1: " + CreracesModVariables.MapVariables.get(world).AllowA1;
	}
}
