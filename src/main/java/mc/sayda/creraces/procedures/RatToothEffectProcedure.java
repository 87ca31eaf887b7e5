/*
 * Applies RAT_VENOM at amplifier 0 for 60 ticks to a living entity, only when its level's m_5776_
 * check is false; other entities are ignored.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModMobEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class RatToothEffectProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(CreracesModMobEffects.RAT_VENOM.get(), 60, 0));
	}
}
