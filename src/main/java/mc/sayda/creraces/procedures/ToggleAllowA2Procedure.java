/*
 * Flips the world variable AllowA2 and calls syncData. It does nothing when world.m_5776_() is
 * true, and each get call looks up the world variables again.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.level.LevelAccessor;

public class ToggleAllowA2Procedure {
	public static void execute(LevelAccessor world) {
		if (world.m_5776_())
			return;
		CreracesModVariables.MapVariables.get(world).AllowA2 = !CreracesModVariables.MapVariables.get(world).AllowA2;
		CreracesModVariables.MapVariables.get(world).syncData(world);
	}
}
