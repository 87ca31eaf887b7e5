/*
 * Adds 250 to both SkillPoints and FullSkillPoints, then syncs; a null entity, or a world where
 * m_5776_ is true, is skipped.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class DebugPointsProcedure {
	public static void execute(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_())
			return;
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			// Both fields grow by the same amount, so their difference is kept; for example, 10
			// and 40 become 260 and 290.
			capability.SkillPoints = capability.SkillPoints + 250;
			capability.FullSkillPoints = capability.FullSkillPoints + 250;
			capability.syncPlayerVariables(entity);
		});
	}
}
