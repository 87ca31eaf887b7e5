/*
 * Toggles the player's ButtonPos capability field and syncs the player variables. A null entity,
 * or a world where m_5776_ is true, is skipped.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class ButtonPosToggleProcedure {
	public static void execute(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_())
			return;
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			// Only 0 becomes 1; any other value, such as 1 or 2, becomes 0.
			capability.ButtonPos = capability.ButtonPos == 0 ? 1 : 0;
			capability.syncPlayerVariables(entity);
		});
	}
}
