/*
 * Resets the player's six cooldown fields to 0 and then syncs. A null entity, or a world where
 * m_5776_ is true, is skipped.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class DebugCooldownResetProcedure {
	public static void execute(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_())
			return;
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.PassiveCooldown = 0;
			capability.UltimateCooldown = 0;
			capability.UltimateCooldown2 = 0;
			capability.PCD = 0;
			capability.A1CD = 0;
			capability.A2CD = 0;
			// The sync is called once after all six writes, so it sees every reset value.
			capability.syncPlayerVariables(entity);
		});
	}
}
