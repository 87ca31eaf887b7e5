// Stand-in for net.minecraft.world.phys.HitResult: where a ray (a click) hit; nothing here reads the place.
package net.minecraft.world.phys;

public abstract class HitResult {
	protected HitResult(Vec3 location) {
	}
}
