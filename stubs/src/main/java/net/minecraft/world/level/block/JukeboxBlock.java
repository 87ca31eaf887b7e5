// Stand-in for net.minecraft.world.level.block.JukeboxBlock: the jukebox type; playing a record is RecordItem's useOn.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class JukeboxBlock extends Block {
	public JukeboxBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
