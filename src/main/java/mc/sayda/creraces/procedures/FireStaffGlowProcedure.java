/*
 * Returns true only for a living entity that m_21023_ reports as having FIRE_ELEMENT_EFFECT. Null
 * and non-living entities give false.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModMobEffects;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class FireStaffGlowProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(CreracesModMobEffects.FIRE_ELEMENT_EFFECT.get()) == true) {
			return true;
		}
		return false;
	}
}
