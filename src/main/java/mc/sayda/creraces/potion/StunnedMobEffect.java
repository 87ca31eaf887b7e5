/*
 * Defines a harmful status effect whose m_6742_ passes only the affected entity to
 * StunnedEffectProcedure. m_6584_ answers true for any duration and amplifier.
 */
package mc.sayda.creraces.potion;

import mc.sayda.creraces.procedures.StunnedEffectProcedure;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class StunnedMobEffect extends MobEffect {
	public StunnedMobEffect() {
		super(MobEffectCategory.HARMFUL, -16751104);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		// Neither the amplifier nor the world is passed on, so stronger levels behave the same.
		StunnedEffectProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
