/*
 * An Item built with m_41487_(64) rather than 1. Its m_5812_ answer comes from
 * EssenceMakeGlowProcedure for the given stack, and its m_7203_ runs EssenceSummonSummonProcedure
 * after the superclass.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.procedures.EssenceMakeGlowProcedure;
import mc.sayda.creraces.procedures.EssenceSummonSummonProcedure;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class EssenceSummonItem extends Item {
	public EssenceSummonItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	/**
	 * Marked OnlyIn(Dist.CLIENT), so this override exists only in the client distribution and must
	 * not be called from server-only code.
	 */
	@Override
	@OnlyIn(Dist.CLIENT)
	public boolean m_5812_(ItemStack itemstack) {
		return EssenceMakeGlowProcedure.execute(itemstack);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		EssenceSummonSummonProcedure.execute(world, entity);
		return ar;
	}
}
