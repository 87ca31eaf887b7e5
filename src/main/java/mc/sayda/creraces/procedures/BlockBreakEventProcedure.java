/*
 * Listens on the Forge event bus for every block break and passes the level and the three
 * coordinate ints of the broken position to MonolithBrokenProcedure.
 */
package mc.sayda.creraces.procedures;

import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BlockBreakEventProcedure {
	@SubscribeEvent
	public static void onBlockBreak(BlockEvent.BreakEvent event) {
		MonolithBrokenProcedure.execute(event.getLevel(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_());
	}
}
