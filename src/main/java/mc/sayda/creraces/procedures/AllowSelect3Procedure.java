/*
 * Allows selection only while the player's HasRace flag is false, through AllowSelectProcedure.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.world.entity.Entity;

public class AllowSelect3Procedure {
	public static boolean execute(Entity entity) {
		return AllowSelectProcedure.execute(entity);
	}
}
