/*
 * An Item built with m_41487_(64) whose m_7579_ override runs RatToothEffectProcedure on the first
 * LivingEntity argument after the superclass.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.procedures.RatToothEffectProcedure;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class RatToothItem extends Item {
	public RatToothItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		boolean retval = super.m_7579_(itemstack, entity, sourceentity);
		// Only entity, not sourceentity, goes to the procedure, and the superclass return value is
		// passed back unchanged.
		RatToothEffectProcedure.execute(entity);
		return retval;
	}
}
