/*
 * Summons the ranger entity type for the player through EssenceSummonEntityProcedure, which does
 * the level checks, tagging and essence use.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModEntities;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class EssenceRangerSummonProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		EssenceSummonEntityProcedure.execute(world, entity, CreracesModEntities.RANGER.get());
	}
}
