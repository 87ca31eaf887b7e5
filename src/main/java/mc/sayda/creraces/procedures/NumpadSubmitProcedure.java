/*
 * Checks the collected numpad entry against a fixed code and records the result in HumanCheck.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class NumpadSubmitProcedure {
	public static void execute(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_())
			return;
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			// Only an exact, case-sensitive match gives true; the code is cleared after either
			// outcome, so the next entry starts empty.
			capability.HumanCheck = capability.NumpadCode.equals("UUDDLRLRBA");
			capability.NumpadCode = "";
			capability.syncPlayerVariables(entity);
		});
	}
}
