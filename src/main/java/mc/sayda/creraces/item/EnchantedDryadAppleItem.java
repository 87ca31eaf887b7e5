/*
 * Defines an EPIC-rarity version of the dryad apple with the same food values (4 nutrition, 2.4
 * saturation modifier, edible when full) that always shows the enchantment glint and, after each
 * eat, passes both the eater and the used stack to EnchantedDryadAppleEffectProcedure.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.procedures.EnchantedDryadAppleEffectProcedure;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class EnchantedDryadAppleItem extends Item {
	public EnchantedDryadAppleItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.EPIC)
				.m_41489_((new FoodProperties.Builder()).m_38760_(4).m_38758_(2.4f).m_38765_().m_38767_()));
	}

	/**
	 * Only evaluated on the client; returning true draws the glint on every stack regardless of
	 * its enchantments.
	 */
	@Override
	@OnlyIn(Dist.CLIENT)
	public boolean m_5812_(ItemStack itemstack) {
		return true;
	}

	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		// The stack is already shrunk by the parent when the procedure receives it, so it may see
		// a count of zero.
		ItemStack retval = super.m_5922_(itemstack, world, entity);
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		EnchantedDryadAppleEffectProcedure.execute(entity, itemstack);
		return retval;
	}
}
