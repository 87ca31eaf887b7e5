/*
 * Removes the rat den. Each of two positions, the given one and the stored one, is replaced with
 * the default state of Blocks.f_50016_, but only if it holds RAT_DEN_CENTER. The stored position
 * is then reset to zero, synced, and the entity is passed to CloseMenuProcedure.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModBlocks;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class RatDenRemoveProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (world.m_5776_())
			return;
		CreracesModVariables.MapVariables mapVars = CreracesModVariables.MapVariables.get(world);
		// Checking both positions covers a stored den that is not at the given block. If the first
		// replacement already removed the block, the second check finds no den there and skips it.
		for (BlockPos _pos : new BlockPos[]{BlockPos.m_274561_(x, y, z), BlockPos.m_274561_(mapVars.ratdenX, mapVars.ratdenY, mapVars.ratdenZ)}) {
			if (world.m_8055_(_pos).m_60713_(CreracesModBlocks.RAT_DEN_CENTER.get()))
				world.m_7731_(_pos, Blocks.f_50016_.m_49966_(), 3);
		}
		// All three coordinates at zero mean no den, as RatDenCenterPrimaryProcedure reads it.
		mapVars.ratdenX = 0;
		mapVars.ratdenY = 0;
		mapVars.ratdenZ = 0;
		mapVars.syncData(world);
		CloseMenuProcedure.execute(entity);
	}
}
