// Stand-in for net.minecraft.client.particle.ParticleRenderType: how a particle sheet is drawn (nothing is drawn here).
package net.minecraft.client.particle;

public interface ParticleRenderType {
	ParticleRenderType f_107431_ = new ParticleRenderType() {
	};
}
