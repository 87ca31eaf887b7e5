// Stand-in for net.minecraft.core.particles.ParticleType: a registered particle type.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
	/**
	 * The flag is ignored here; Minecraft's ParticleType keeps it.
	 */
	protected ParticleType(boolean overrideLimiter) {
	}
}
