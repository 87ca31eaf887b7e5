/*
 * Decides whether a sub-race choice is open under a given parent race value, and returns false for
 * a null entity.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class AllowSelectSubRaceProcedure {
	public static boolean execute(Entity entity, double parent) {
		if (entity == null)
			return false;
		CreracesModVariables.PlayerVariables vars = entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables());
		// True either with no race at all, or when the floored IsRace equals parent and no
		// sub-race is set. For example, with parent 5, IsRace 5, HasRace true and HasSubRace
		// false, the result is true; setting HasSubRace to true makes it false.
		return !vars.HasRace || (Math.floor(vars.IsRace) == parent && !vars.HasSubRace);
	}
}
