/*
 * Toggles the entity's TrailState between 0 and 1, then tells a player which state is now active.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class FrostFireStaffSwitchProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only the values 0 and 1 are handled. Worked case: 0 becomes 1 with the Fire message, and
		// 1 becomes 0 with the Frost message. Any other value, or an entity without the capability
		// but with a default other than 0 or 1, leaves everything unchanged and sends nothing.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).TrailState == 0) {
			{
				double _setval = 1;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.TrailState = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			// The message is sent only when the level's m_5776_ check is false, so each toggle
			// produces one message, with the true flag.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("§cFire §fstate now §aActive"), (true));
		} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).TrailState == 1) {
			{
				double _setval = 0;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.TrailState = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("§bFrost §fstate now §aActive"), (true));
		}
	}
}
