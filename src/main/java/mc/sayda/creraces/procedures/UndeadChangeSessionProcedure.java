package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class UndeadChangeSessionProcedure {
	// The session is the owner's dz; a summon whose stored session differs ends (GhoulOnTickProcedure).
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Without the capability, dz is read from fresh defaults and the ifPresent below writes
		// nothing, so the call changes nothing.
		double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz + 1;
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.dz = _setval;
			capability.syncPlayerVariables(entity);
		});
	}
}
