/*
 * Tracks, per world, the block positions toggled into a grinding state. execute flips a position
 * on or off, and isGrinding reads it without creating a world entry.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.world.level.LevelAccessor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class MortarPestleGrindProcedure {
	/**
	 * Weak keys let a world's position set be dropped once nothing else refers to that world.
	 */
	private static final Map<LevelAccessor, Set<String>> GRINDING = new WeakHashMap<>();

	public static void execute(LevelAccessor world, double x, double y, double z) {
		Set<String> positions = GRINDING.computeIfAbsent(world, w -> new HashSet<>());
		// Casting truncates toward zero, so x values of -0.5 and 0.5 both give 0 and share one
		// key.
		String key = (int) x + "," + (int) y + "," + (int) z;
		if (!positions.remove(key))
			positions.add(key);
	}

	public static boolean isGrinding(LevelAccessor world, double x, double y, double z) {
		Set<String> positions = GRINDING.get(world);
		return positions != null && positions.contains((int) x + "," + (int) y + "," + (int) z);
	}
}
