/*
 * Assigns a race number to the player's variables and syncs them. It does nothing for a null
 * entity or when m_5776_() is true.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class SelectRaceProcedure {
	public static void execute(Entity entity, double race) {
		if (entity == null || entity.m_9236_().m_5776_())
			return;
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.IsRace = race;
			capability.HasRace = true;
			// A fractional race marks a subrace: 3.5 sets HasSubRace to true, while 3.0 sets it to
			// false. raceTeam holds the double as text, so race 3 is stored as "3.0".
			capability.HasSubRace = race != Math.floor(race);
			capability.raceTeam = "" + race;
			capability.syncPlayerVariables(entity);
		});
	}
}
