package mc.sayda.creraces.item;

import mc.sayda.creraces.init.CreracesModItems;
import mc.sayda.creraces.procedures.EnchantedDryadAppleEffectProcedure;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Defines a RARE dryad apple with the same food values as the plain one whose eating never lowers
 * the held count: the effect procedure runs as for the enchanted apple, and a replacement apple is
 * supplied afterwards.
 */
public class GoldenDryadAppleItem extends Item {
	public GoldenDryadAppleItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.RARE)
				.m_41489_((new FoodProperties.Builder()).m_38760_(4).m_38758_(2.4f).m_38765_().m_38767_()));
	}

	/**
	 * Reports a destroy speed of 0 for every block state.
	 */
	public float m_8102_(ItemStack par1ItemStack, BlockState par2Block) {
		return 0.0F;
	}

	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		// Built before the parent call so it exists whichever branch is taken below.
		ItemStack retval = new ItemStack(CreracesModItems.GOLDEN_DRYAD_APPLE.get());
		super.m_5922_(itemstack, world, entity);
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		EnchantedDryadAppleEffectProcedure.execute(entity, itemstack);
		// Example: holding one apple, the parent shrinks the stack to 0, so the fresh one-apple
		// stack replaces it in the hand.
		if (itemstack.m_41619_()) {
			return retval;
		} else {
			if (entity instanceof Player player) {
				// With a larger stack, survival players get the replacement added to their
				// inventory, or dropped if it does not fit; players in instant-build mode skip
				// this because their stack was never shrunk.
				if (!player.m_150110_().f_35937_ && !player.m_150109_().m_36054_(retval))
					player.m_36176_(retval, false);
			}
			return itemstack;
		}
	}
}
