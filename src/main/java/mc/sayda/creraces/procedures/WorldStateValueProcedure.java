/*
 * Returns "WorldState: " followed by the WorldState value held in the map variables that
 * MapVariables.get returns for the given world.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.level.LevelAccessor;

public class WorldStateValueProcedure {
	public static String execute(LevelAccessor world) {
		return "WorldState: " + CreracesModVariables.MapVariables.get(world).WorldState;
	}
}
