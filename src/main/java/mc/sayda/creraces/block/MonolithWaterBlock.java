/*
 * Plain block with no overrides, configured only through m_284310_().m_60913_(1f, 10f).
 */
package mc.sayda.creraces.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class MonolithWaterBlock extends Block {
	public MonolithWaterBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60913_(1f, 10f));
	}
}
