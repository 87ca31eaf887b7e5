/*
 * Stores the given style in RaceStyle and syncs the player variables. It skips null entities,
 * levels whose m_5776_() is true, and entities without the capability.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class MirrorSetStyleProcedure {
	public static void execute(Entity entity, double style) {
		if (entity == null || entity.m_9236_().m_5776_())
			return;
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.RaceStyle = style;
			capability.syncPlayerVariables(entity);
		});
	}
}
