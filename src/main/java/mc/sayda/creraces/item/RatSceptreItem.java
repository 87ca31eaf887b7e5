/*
 * An Item with two entry points, and both act only when the level's m_5776_() is false. Using it
 * in the air runs RatKingCheckProcedure for the player. Using it on a block runs
 * RatSceptreSetCenterProcedure with that block's x, y and z and the player.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.procedures.RatKingCheckProcedure;
import mc.sayda.creraces.procedures.RatSceptreSetCenterProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class RatSceptreItem extends Item {
	public RatSceptreItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		// When m_5776_() is true the procedure is skipped, but the superclass result is still
		// returned.
		if (!world.m_5776_())
			RatKingCheckProcedure.execute(world, entity);
		return ar;
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		super.m_6225_(context);
		BlockPos pos = context.m_8083_();
		if (!context.m_43725_().m_5776_())
			RatSceptreSetCenterProcedure.execute(context.m_43725_(), pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), context.m_43723_());
		// SUCCESS is returned in every case, even when m_5776_() is true and nothing ran; the
		// superclass result is discarded.
		return InteractionResult.SUCCESS;
	}
}
