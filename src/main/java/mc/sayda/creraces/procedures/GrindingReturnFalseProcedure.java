/*
 * Returns true when MortarPestleGrindProcedure does not list that position as grinding in the
 * given world.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.world.level.LevelAccessor;

public class GrindingReturnFalseProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		return !MortarPestleGrindProcedure.isGrinding(world, x, y, z);
	}
}
