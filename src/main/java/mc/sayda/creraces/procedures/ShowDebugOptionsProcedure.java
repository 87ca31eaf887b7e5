/*
 * Returns true for any non-null entity and false only for null.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.world.entity.Entity;

public class ShowDebugOptionsProcedure {
	public static boolean execute(Entity entity) {
		return entity != null;
	}
}
