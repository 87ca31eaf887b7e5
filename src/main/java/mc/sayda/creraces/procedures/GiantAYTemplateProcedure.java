/*
 * Breaks leaf blocks in a fixed pattern one layer below (y). It covers the 3x3 square at x-1..x+1,
 * z-1..z+1, plus one extra spot at (x+2, z). Each spot is tested against the minecraft:leaves
 * block tag and broken with m_46961_(pos, false) only on a match, so other blocks are never
 * touched.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelAccessor;

public class GiantAYTemplateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double R = 0;
		double TR = 0;
		double TeR = 0;
		double CR = 0;
		double MR = 0;
		double ML = 0;
		double BR = 0;
		double BM = 0;
		double BL = 0;
		double H = 0;
		// All nine height offsets are copied from H. Changing H shifts the whole pattern up or
		// down together.
		H = -1;
		TeR = H;
		TR = H;
		CR = H;
		MR = H;
		ML = H;
		BR = H;
		BM = H;
		BL = H;
		R = H;
		// Worked case: with x=10, y=64 and z=10, this checks (11, 63, 9). The full set spans x
		// 9..11 and z 9..11 at y 63, plus (12, 63, 10).
		if ((world.m_8055_(BlockPos.m_274561_(x + 1, y + TeR, z - 1))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))) {
			world.m_46961_(BlockPos.m_274561_(x + 1, y + TeR, z - 1), false);
		}
		if ((world.m_8055_(BlockPos.m_274561_(x + 0, y + TR, z - 1))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))) {
			world.m_46961_(BlockPos.m_274561_(x + 0, y + TR, z - 1), false);
		}
		if ((world.m_8055_(BlockPos.m_274561_(x - 1, y + CR, z - 1))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))) {
			world.m_46961_(BlockPos.m_274561_(x - 1, y + CR, z - 1), false);
		}
		if ((world.m_8055_(BlockPos.m_274561_(x + 1, y + MR, z + 0))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))) {
			world.m_46961_(BlockPos.m_274561_(x + 1, y + MR, z + 0), false);
		}
		if ((world.m_8055_(BlockPos.m_274561_(x + 0, y + ML, z + 0))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))) {
			world.m_46961_(BlockPos.m_274561_(x + 0, y + ML, z + 0), false);
		}
		if ((world.m_8055_(BlockPos.m_274561_(x - 1, y + BR, z + 0))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))) {
			world.m_46961_(BlockPos.m_274561_(x - 1, y + BR, z + 0), false);
		}
		if ((world.m_8055_(BlockPos.m_274561_(x + 1, y + BM, z + 1))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))) {
			world.m_46961_(BlockPos.m_274561_(x + 1, y + BM, z + 1), false);
		}
		if ((world.m_8055_(BlockPos.m_274561_(x + 0, y + BL, z + 1))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))) {
			world.m_46961_(BlockPos.m_274561_(x + 0, y + BL, z + 1), false);
		}
		if ((world.m_8055_(BlockPos.m_274561_(x - 1, y + R, z + 1))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))) {
			world.m_46961_(BlockPos.m_274561_(x - 1, y + R, z + 1), false);
		}
		// This is the tenth spot, outside the square. It reuses offset R, so it stays on the same
		// layer.
		if ((world.m_8055_(BlockPos.m_274561_(x + 2, y + R, z + 0))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))) {
			world.m_46961_(BlockPos.m_274561_(x + 2, y + R, z + 0), false);
		}
	}
}
