/*
 * Moves a server player to the stored rat den position, centred on the block and one block above
 * it. The same position and the player's current rotation are passed on through f_8906_.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class RatDenCenterPrimaryProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (!(entity instanceof ServerPlayer _player))
			return;
		CreracesModVariables.MapVariables mapVars = CreracesModVariables.MapVariables.get(world);
		// When all three stored coordinates are zero, no den is set, so a den placed exactly at 0,
		// 0, 0 cannot be reached.
		if (mapVars.ratdenX == 0 && mapVars.ratdenY == 0 && mapVars.ratdenZ == 0)
			return;
		// Example: a den at 10, 64, -5 puts the player at 10.5, 65, -4.5.
		double x = mapVars.ratdenX + 0.5;
		double y = mapVars.ratdenY + 1;
		double z = mapVars.ratdenZ + 0.5;
		_player.m_6021_(x, y, z);
		_player.f_8906_.m_9774_(x, y, z, _player.m_146908_(), _player.m_146909_());
		_player.m_6915_();
	}
}
