/*
 * Two-step confirmation for resetting a summoning session, tracked by the item stack's "warn"
 * value. The first qualifying call sets it to 1, sends a prompt and schedules it back to 0 after
 * 60 ticks. A second call while it is still 1 runs UndeadChangeSessionProcedure, reports the reset
 * and clears it.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class EssenceLanternUseProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (entity.m_6144_()) {
			// Any value other than 1 starts a new confirmation rather than resetting.
			if (itemstack.m_41784_().m_128459_("warn") != 1) {
				itemstack.m_41784_().m_128347_("warn", 1);
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(("Are you sure you want to reset your summoning session?")), (true));
				// The confirmation expires after 60 ticks
				CreracesMod.queueServerWork(60, () -> {
					// Clears only if still armed, so a flag already cleared by a completed reset
					// stays at 0.
					if (itemstack.m_41784_().m_128459_("warn") == 1) {
						itemstack.m_41784_().m_128347_("warn", 0);
					}
				});
			} else {
				UndeadChangeSessionProcedure.execute(entity);
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(("Summoning session reset!")), (true));
				itemstack.m_41784_().m_128347_("warn", 0);
			}
		}
	}
}
