/*
 * Defines a harmful status effect whose m_6742_ passes the affected entity and its world to
 * RatVenomActiveProcedure. m_6584_ answers true whatever the duration or amplifier.
 */
package mc.sayda.creraces.potion;

import mc.sayda.creraces.procedures.RatVenomActiveProcedure;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class RatVenomMobEffect extends MobEffect {
	public RatVenomMobEffect() {
		super(MobEffectCategory.HARMFUL, -16751104);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		// The amplifier is not forwarded, so the procedure acts the same at every effect level.
		RatVenomActiveProcedure.execute(entity.m_9236_(), entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
