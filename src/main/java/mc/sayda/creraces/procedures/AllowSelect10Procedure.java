/*
 * Allows selection without any race, or when IsRace floors to 10 and no sub-race is set.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.world.entity.Entity;

public class AllowSelect10Procedure {
	public static boolean execute(Entity entity) {
		return AllowSelectSubRaceProcedure.execute(entity, 10);
	}
}
