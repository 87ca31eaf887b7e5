/*
 * Sets off nine strength-16 explosions in a 3×3 grid around the given point, spaced 5 blocks apart
 * on x and z at one height, so the blasts cover roughly a 10×10 square. The RACEGRIEFING game rule
 * picks the interaction mode once for all nine: BLOCK when it is on, NONE when it is off. Apart
 * from that mode the two branches are identical. Each blast is created only on the server side of
 * a Level, and any other LevelAccessor gets nothing.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModGameRules;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class SpectralSkyfallEffectProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Both branches list the same nine offsets in the same order, so a change to the pattern
		// has to be made in both or the griefing and non-griefing versions will drift apart.
		if (world.m_6106_().m_5470_().m_46207_(CreracesModGameRules.RACEGRIEFING)) {
			if (world instanceof Level _level) {
				// Only a server-side Level creates the explosion; on a client the call is skipped.
				if (!_level.m_5776_())
					_level.m_254849_(null, x, y, z, 16, Level.ExplosionInteraction.BLOCK);
			}
			// Corners come first: with x = 100 and z = 200 this blast lands at (105, 205), and the
			// next three at (95, 195), (105, 195) and (95, 205).
			if (world instanceof Level _level) {
				if (!_level.m_5776_())
					_level.m_254849_(null, (x + 5), (y), (z + 5), 16, Level.ExplosionInteraction.BLOCK);
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_())
					_level.m_254849_(null, (x - 5), (y), (z - 5), 16, Level.ExplosionInteraction.BLOCK);
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_())
					_level.m_254849_(null, (x + 5), (y), (z - 5), 16, Level.ExplosionInteraction.BLOCK);
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_())
					_level.m_254849_(null, (x - 5), (y), (z + 5), 16, Level.ExplosionInteraction.BLOCK);
			}
			// The edge midpoints follow, where "- 0" and "+ 0" keep that axis at the centre, for
			// example (105, 200) here.
			if (world instanceof Level _level) {
				if (!_level.m_5776_())
					_level.m_254849_(null, (x + 5), (y), (z - 0), 16, Level.ExplosionInteraction.BLOCK);
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_())
					_level.m_254849_(null, (x + 0), (y), (z + 5), 16, Level.ExplosionInteraction.BLOCK);
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_())
					_level.m_254849_(null, (x - 5), (y), (z + 0), 16, Level.ExplosionInteraction.BLOCK);
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_())
					_level.m_254849_(null, (x - 0), (y), (z - 5), 16, Level.ExplosionInteraction.BLOCK);
			}
		} else {
			// The same radius of 16 is used, but NONE leaves blocks intact, so only the blast
			// itself, without terrain damage, remains.
			if (world instanceof Level _level) {
				if (!_level.m_5776_())
					_level.m_254849_(null, x, y, z, 16, Level.ExplosionInteraction.NONE);
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_())
					_level.m_254849_(null, (x + 5), (y), (z + 5), 16, Level.ExplosionInteraction.NONE);
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_())
					_level.m_254849_(null, (x - 5), (y), (z - 5), 16, Level.ExplosionInteraction.NONE);
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_())
					_level.m_254849_(null, (x + 5), (y), (z - 5), 16, Level.ExplosionInteraction.NONE);
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_())
					_level.m_254849_(null, (x - 5), (y), (z + 5), 16, Level.ExplosionInteraction.NONE);
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_())
					_level.m_254849_(null, (x + 5), (y), (z - 0), 16, Level.ExplosionInteraction.NONE);
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_())
					_level.m_254849_(null, (x + 0), (y), (z + 5), 16, Level.ExplosionInteraction.NONE);
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_())
					_level.m_254849_(null, (x - 5), (y), (z + 0), 16, Level.ExplosionInteraction.NONE);
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_())
					_level.m_254849_(null, (x - 0), (y), (z - 5), 16, Level.ExplosionInteraction.NONE);
			}
		}
	}
}
