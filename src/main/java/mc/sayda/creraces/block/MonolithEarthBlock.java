/*
 * Carries no logic of its own; the constructor just applies m_284310_().m_60913_(1f, 10f).
 */
package mc.sayda.creraces.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class MonolithEarthBlock extends Block {
	public MonolithEarthBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60913_(1f, 10f));
	}
}
