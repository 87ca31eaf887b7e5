/*
 * Block without any overridden behavior, built only from m_284310_().m_60913_(1f, 10f) properties.
 */
package mc.sayda.creraces.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class MonolithClearBlock extends Block {
	public MonolithClearBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60913_(1f, 10f));
	}
}
