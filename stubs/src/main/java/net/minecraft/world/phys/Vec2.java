// Stand-in for net.minecraft.world.phys.Vec2: a 2D vector (rotations); nothing here reads its parts.
package net.minecraft.world.phys;

public class Vec2 {
	public Vec2(float x, float y) {
	}
}
