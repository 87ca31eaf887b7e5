/*
 * For a player, sets f_35936_ on the object from m_150110_() to true and then calls m_6885_(). On
 * a server level it also sends ten particles of the given type one block above the position,
 * spread 0.5 on each axis at speed 0.1.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class MakeFairyFormProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, SimpleParticleType particle) {
		if (entity == null)
			return;
		if (entity instanceof Player _player) {
			_player.m_150110_().f_35936_ = true;
			_player.m_6885_();
		}
		if (world instanceof ServerLevel _level)
			_level.m_8767_(particle, x, y + 1, z, 10, 0.5, 0.5, 0.5, 0.1);
	}
}
