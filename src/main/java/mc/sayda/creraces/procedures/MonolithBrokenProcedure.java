/*
 * Breaks the block directly above the given position when that block is one of the five monolith
 * variants: clear, fire, water, earth or air. Any other block there is left alone.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;

public class MonolithBrokenProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Each comparison reads the block state at y + 1 again. The position that is broken is
		// that same one-up position.
		if (((world.m_8055_(BlockPos.m_274561_(x, y + 1, z))).m_60734_() == CreracesModBlocks.MONOLITH_CLEAR.get()
				|| (world.m_8055_(BlockPos.m_274561_(x, y + 1, z))).m_60734_() == CreracesModBlocks.MONOLITH_FIRE.get()
				|| (world.m_8055_(BlockPos.m_274561_(x, y + 1, z))).m_60734_() == CreracesModBlocks.MONOLITH_WATER.get()
				|| (world.m_8055_(BlockPos.m_274561_(x, y + 1, z))).m_60734_() == CreracesModBlocks.MONOLITH_EARTH.get()
				|| (world.m_8055_(BlockPos.m_274561_(x, y + 1, z))).m_60734_() == CreracesModBlocks.MONOLITH_AIR.get())) {
			world.m_46961_(BlockPos.m_274561_(x, y + 1, z), false);
		}
	}
}
