// Stand-in for net.minecraft.world.level.Explosion: the record of one explosion.
package net.minecraft.world.level;

public class Explosion {
}
