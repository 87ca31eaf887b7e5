/*
 * Returns true when the entity exists and its SecretNumpad flag is false. A null entity gives
 * false, so neither the hide check nor the show check holds.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class SecretNumpadHideProcedure {
	public static boolean execute(Entity entity) {
		return entity != null && !(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SecretNumpad;
	}
}
