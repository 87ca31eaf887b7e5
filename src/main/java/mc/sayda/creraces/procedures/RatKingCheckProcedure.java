/*
 * Tells a player where they stand with the world-wide Rat King title, and lets an entity of race
 * id 18 claim that title while it is unclaimed. The holder is kept as an id string in the RatKing
 * map variable and compared with the entity's m_20149_ value. Each message is only sent when the
 * player's level returns false from m_5776_.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class RatKingCheckProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 18) {
			// An empty string and "None" both mean the crown is unclaimed.
			if (!CreracesModVariables.MapVariables.get(world).RatKing.equals("") && !CreracesModVariables.MapVariables.get(world).RatKing.equals("None")) {
				if (entity.m_20149_().equals(CreracesModVariables.MapVariables.get(world).RatKing)) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("You are the Rat King!"), true);
				} else if (!entity.m_20149_().equals(CreracesModVariables.MapVariables.get(world).RatKing)) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("You're not the Rat King, take them down to claim their crown!"), true);
				}
			} else {
				// With m_6144_ false the entity is only prompted; the claim runs when it is true,
				// which matches the sneak hint in the prompt.
				if (!entity.m_6144_()) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Do you want to become the Rat King? (Sneak + right-click to claim the crown)"), true);
				} else {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("You are now the Rat King!"), true);
					CreracesModVariables.MapVariables.get(world).RatKing = entity.m_20149_();
					// syncData is called after the field is set, so the synced state includes the
					// new holder.
					CreracesModVariables.MapVariables.get(world).syncData(world);
				}
			}
		} else {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("You can't seem figure out how to use it..."), true);
		}
	}
}
