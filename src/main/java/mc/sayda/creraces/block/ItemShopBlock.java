/*
 * Block that reacts to a player's interaction by handing off to OpenDevilTearShopGUIProcedure. Its
 * constructor fixes its properties with m_284310_().m_60913_(1f, 10f).
 */
package mc.sayda.creraces.block;

import mc.sayda.creraces.procedures.OpenDevilTearShopGUIProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ItemShopBlock extends Block {
	public ItemShopBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60913_(1f, 10f));
	}

	/**
	 * Passes the world, the three values read from pos and the acting player to the procedure. It
	 * then returns SUCCESS no matter what the procedure did.
	 */
	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		OpenDevilTearShopGUIProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity);
		return InteractionResult.SUCCESS;
	}
}
