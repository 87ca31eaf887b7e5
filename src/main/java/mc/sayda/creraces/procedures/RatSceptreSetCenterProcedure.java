/*
 * Lets the Rat King place the single Rat den center block and record its position in the map
 * variables ratdenX, ratdenY and ratdenZ. Only an entity of race id 18 whose id matches RatKing,
 * with no den stored yet, reaches the placement step. Every other case is handed to
 * RatKingCheckProcedure, which reports the entity's status and can itself grant an unclaimed crown
 * to a sneaking entity of that race.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModBlocks;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class RatSceptreSetCenterProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 18) {
			if (!CreracesModVariables.MapVariables.get(world).RatKing.equals("") && !CreracesModVariables.MapVariables.get(world).RatKing.equals("None")) {
				if (entity.m_20149_().equals(CreracesModVariables.MapVariables.get(world).RatKing)) {
					// All three coordinates at 0 mean no den is stored, so removing a den has to
					// reset them to 0 before another can be placed.
					if (CreracesModVariables.MapVariables.get(world).ratdenX == 0 && CreracesModVariables.MapVariables.get(world).ratdenY == 0
							&& CreracesModVariables.MapVariables.get(world).ratdenZ == 0) {
						if (!entity.m_6144_()) {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("Do you want to set this location as the Rat den? (Sneak + right-click to set)"), true);
						} else {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("Rat den center block \u00A7aPlaced\u00A7f!"), false);
							// The block goes one above the clicked y, and ratdenY stores y + 1 so
							// the saved position names the block itself; for y = 63 the block sits
							// at 64 and 64 is saved.
							world.m_7731_(BlockPos.m_274561_(x, y + 1, z), CreracesModBlocks.RAT_DEN_CENTER.get().m_49966_(), 3);
							CreracesModVariables.MapVariables.get(world).ratdenX = x;
							CreracesModVariables.MapVariables.get(world).syncData(world);
							CreracesModVariables.MapVariables.get(world).ratdenY = y + 1;
							CreracesModVariables.MapVariables.get(world).syncData(world);
							CreracesModVariables.MapVariables.get(world).ratdenZ = z;
							CreracesModVariables.MapVariables.get(world).syncData(world);
						}
					} else {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("A Rat den already exists, remove that one first!"), true);
					}
				} else if (!entity.m_20149_().equals(CreracesModVariables.MapVariables.get(world).RatKing)) {
					RatKingCheckProcedure.execute(world, entity);
				}
			} else {
				RatKingCheckProcedure.execute(world, entity);
			}
		} else {
			RatKingCheckProcedure.execute(world, entity);
		}
	}
}
