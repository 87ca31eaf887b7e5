/*
 * Toggles one of two per-player overlay flags and tells the player the new state. When
 * entity.m_20069_() is true, ShowCDOverlay is flipped; otherwise ShowRaceOverlay is flipped. Each
 * flip reads the flag from PLAYER_VARIABLES_CAPABILITY, writes its inverse inside ifPresent and
 * calls syncPlayerVariables so the change is pushed out.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class RaceGUIOverlayCommandProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.m_20069_()) {
			// The read goes through orElse with a fresh default, but the write below goes through
			// ifPresent. So an entity without the capability gets no change, while the chat
			// message is still sent.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).ShowCDOverlay == true) {
				{
					boolean _setval = false;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.ShowCDOverlay = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(("The RaceCDGUI is now \u00A7cDisabled")), (false));
			} else {
				{
					boolean _setval = true;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.ShowCDOverlay = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(("The RaceCDGUI is now \u00A7aEnabled")), (false));
			}
		} else {
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).ShowRaceOverlay == true) {
				{
					boolean _setval = false;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.ShowRaceOverlay = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(("The RaceGUI is now \u00A7cDisabled")), (false));
			} else {
				{
					boolean _setval = true;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.ShowRaceOverlay = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(("The RaceGUI is now \u00A7aEnabled")), (false));
			}
		}
	}
}
