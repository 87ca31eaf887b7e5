/*
 * Runs MakeFairyFormProcedure for the entity at the given position, passing the day fairy particle
 * type for the particle burst.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModParticleTypes;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class MakeDayFairyProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		MakeFairyFormProcedure.execute(world, x, y, z, entity, CreracesModParticleTypes.DAY_FAIRY_PARTICLES.get());
	}
}
