/*
 * For a living entity whose level reports m_5776_() as false, adds two effects, each with duration
 * 2 ticks and amplifier 0. Then, on a ServerLevel, it sends FEATHERSTORM_VFX particles one block
 * above the given position.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModParticleTypes;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class FeatherstormSpawnParticlesProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// A 2-tick duration lapses almost at once unless the procedure is called again.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 2, 0, (false), (false)));
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 2, 0, (false), (false)));
		// The arguments after the position are a count of 2, an offset of 0.001 on each axis and a
		// speed of 0.08.
		if (world instanceof ServerLevel _level)
			_level.m_8767_((SimpleParticleType) (CreracesModParticleTypes.FEATHERSTORM_VFX.get()), x, y + 1, z, 2, 0.001, 0.001, 0.001, 0.08);
	}
}
