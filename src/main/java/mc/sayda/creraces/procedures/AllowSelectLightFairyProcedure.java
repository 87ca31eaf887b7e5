/*
 * Allows selection without any race, or for a player whose IsRace floors to 5 and who has no
 * sub-race yet.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.world.entity.Entity;

public class AllowSelectLightFairyProcedure {
	public static boolean execute(Entity entity) {
		return AllowSelectSubRaceProcedure.execute(entity, 5);
	}
}
