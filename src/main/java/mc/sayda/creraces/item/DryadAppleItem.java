/*
 * Defines a food item stacking to 64, with nutrition 4 and saturation modifier 2.4, that can be
 * eaten even when hunger is full; each finished eat hands the eater to DryadAppleEffectProcedure.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.procedures.DryadAppleEffectProcedure;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class DryadAppleItem extends Item {
	public DryadAppleItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)
				.m_41489_((new FoodProperties.Builder()).m_38760_(4).m_38758_(2.4f).m_38765_().m_38767_()));
	}

	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		// The parent call applies the food and shrinks the stack first, so the procedure always
		// runs after eating and the parent's result is what gets returned.
		ItemStack retval = super.m_5922_(itemstack, world, entity);
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		DryadAppleEffectProcedure.execute(entity);
		return retval;
	}
}
