// Stand-in for net.minecraft.client.particle.Particle: the base of a client particle (nothing is drawn or moved here).
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
	/**
	 * Position is dropped here, unlike Minecraft's Particle, which stores it.
	 */
	protected Particle(ClientLevel level, double x, double y, double z) {
	}

	public Particle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		this(level, x, y, z);
	}

	public abstract ParticleRenderType m_7556_();
}
