/*
 * Defines a beneficial status effect whose m_6742_ hands the affected entity, its world and its
 * three coordinates to FeatherstormSpawnParticlesProcedure. m_6584_ answers true for every
 * duration and amplifier.
 */
package mc.sayda.creraces.potion;

import mc.sayda.creraces.procedures.FeatherstormSpawnParticlesProcedure;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class FeatherstormMobEffect extends MobEffect {
	public FeatherstormMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -16751104);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		FeatherstormSpawnParticlesProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		// Both arguments are ignored, so no duration or amplifier value can make this false.
		return true;
	}
}
