/*
 * Calls syncData on the world variables and then passes the entity to CloseMenuProcedure. It does
 * nothing when world.m_5776_() is true.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class ServerConfigSaveCloseProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (world.m_5776_())
			return;
		CreracesModVariables.MapVariables.get(world).syncData(world);
		CloseMenuProcedure.execute(entity);
	}
}
