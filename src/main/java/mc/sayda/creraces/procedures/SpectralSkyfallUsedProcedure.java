/*
 * Triggers one small strength-2 explosion at the given point on the server side of a Level. It
 * breaks blocks only when the RACEGRIEFING game rule is on; otherwise it uses NONE and terrain
 * stays intact.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModGameRules;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class SpectralSkyfallUsedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world.m_6106_().m_5470_().m_46207_(CreracesModGameRules.RACEGRIEFING)) {
			if (world instanceof Level _level) {
				if (!_level.m_5776_())
					_level.m_254849_(null, x, (y + 0), z, 2, Level.ExplosionInteraction.BLOCK);
			}
		} else {
			if (world instanceof Level _level) {
				if (!_level.m_5776_())
					_level.m_254849_(null, x, (y + 0), z, 2, Level.ExplosionInteraction.NONE);
			}
		}
	}
}
