/*
 * Listens for player interactions with entities and passes the clicked target and the player to
 * SummonChangeModeProcedure.
 */
package mc.sayda.creraces.procedures;

import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class EntityInteractEventProcedure {
	@SubscribeEvent
	public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
		// Events whose hand differs from the hand returned by the player's m_7655_() stop here,
		// before the summon-mode call.
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		SummonChangeModeProcedure.execute(event.getTarget(), event.getEntity());
	}
}
