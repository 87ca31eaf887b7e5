/*
 * Appends the pressed key to the player's NumpadCode and syncs, building the entry one key at a
 * time. Null entities and levels whose m_5776_() is true are skipped.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class NumpadInputProcedure {
	public static void execute(Entity entity, String key) {
		if (entity == null || entity.m_9236_().m_5776_())
			return;
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.NumpadCode = capability.NumpadCode + key;
			capability.syncPlayerVariables(entity);
		});
	}
}
