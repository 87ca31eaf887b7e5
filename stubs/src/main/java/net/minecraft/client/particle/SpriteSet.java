// Stand-in for net.minecraft.client.particle.SpriteSet: the sprites of a particle type (no textures here).
package net.minecraft.client.particle;

/**
 * No methods here, unlike Minecraft's SpriteSet, which hands out sprites.
 */
public interface SpriteSet {
}
