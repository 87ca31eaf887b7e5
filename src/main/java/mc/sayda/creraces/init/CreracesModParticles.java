/*
 * Attaches a client-side sprite-set provider to each particle type declared in
 * CreracesModParticleTypes, one line per type, covering all nineteen. It runs on the mod event bus
 * when the provider-registration event fires on the client. Each type is read through get(), which
 * only works after the particle type registry has been filled. Each provider method reference
 * receives the sprite set loaded for its type and returns the factory used to build particles of
 * that type.
 */
package mc.sayda.creraces.init;

import mc.sayda.creraces.client.particle.AutumnFairyParticlesParticle;
import mc.sayda.creraces.client.particle.DayFairyParticlesParticle;
import mc.sayda.creraces.client.particle.FeatherstormVFXParticle;
import mc.sayda.creraces.client.particle.HoneyGroundVFXParticle;
import mc.sayda.creraces.client.particle.HoneyVFXParticle;
import mc.sayda.creraces.client.particle.LeafVFXParticle;
import mc.sayda.creraces.client.particle.MarkerAttackParticle;
import mc.sayda.creraces.client.particle.MarkerMoveParticle;
import mc.sayda.creraces.client.particle.MarkerParticle;
import mc.sayda.creraces.client.particle.NightFairyParticlesParticle;
import mc.sayda.creraces.client.particle.PatreonHeart1Particle;
import mc.sayda.creraces.client.particle.PatreonHeart2Particle;
import mc.sayda.creraces.client.particle.PatreonHeart3Particle;
import mc.sayda.creraces.client.particle.PawPrintVFXParticle;
import mc.sayda.creraces.client.particle.PoisonEmitterVFXParticle;
import mc.sayda.creraces.client.particle.RatVenomVFXParticle;
import mc.sayda.creraces.client.particle.SpringFairyParticlesParticle;
import mc.sayda.creraces.client.particle.SummerFairyParticlesParticle;
import mc.sayda.creraces.client.particle.WinterFairyParticlesParticle;

import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CreracesModParticles {
	/**
	 * Only types given a provider here can be drawn on the client, so a new type in
	 * CreracesModParticleTypes needs a matching line.
	 */
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// The six fairy types each pair with their own particle class, in the same order as their
		// declarations.
		event.registerSpriteSet(CreracesModParticleTypes.DAY_FAIRY_PARTICLES.get(), DayFairyParticlesParticle::provider);
		event.registerSpriteSet(CreracesModParticleTypes.NIGHT_FAIRY_PARTICLES.get(), NightFairyParticlesParticle::provider);
		event.registerSpriteSet(CreracesModParticleTypes.SPRING_FAIRY_PARTICLES.get(), SpringFairyParticlesParticle::provider);
		event.registerSpriteSet(CreracesModParticleTypes.SUMMER_FAIRY_PARTICLES.get(), SummerFairyParticlesParticle::provider);
		event.registerSpriteSet(CreracesModParticleTypes.AUTUMN_FAIRY_PARTICLES.get(), AutumnFairyParticlesParticle::provider);
		event.registerSpriteSet(CreracesModParticleTypes.WINTER_FAIRY_PARTICLES.get(), WinterFairyParticlesParticle::provider);
		event.registerSpriteSet(CreracesModParticleTypes.FEATHERSTORM_VFX.get(), FeatherstormVFXParticle::provider);
		// Each numbered heart type has its own class, so the three can differ in sprites or
		// behaviour independently.
		event.registerSpriteSet(CreracesModParticleTypes.PATREON_HEART_1.get(), PatreonHeart1Particle::provider);
		event.registerSpriteSet(CreracesModParticleTypes.PATREON_HEART_2.get(), PatreonHeart2Particle::provider);
		event.registerSpriteSet(CreracesModParticleTypes.PATREON_HEART_3.get(), PatreonHeart3Particle::provider);
		event.registerSpriteSet(CreracesModParticleTypes.LEAF_VFX.get(), LeafVFXParticle::provider);
		event.registerSpriteSet(CreracesModParticleTypes.PAW_PRINT_VFX.get(), PawPrintVFXParticle::provider);
		event.registerSpriteSet(CreracesModParticleTypes.HONEY_VFX.get(), HoneyVFXParticle::provider);
		event.registerSpriteSet(CreracesModParticleTypes.HONEY_GROUND_VFX.get(), HoneyGroundVFXParticle::provider);
		event.registerSpriteSet(CreracesModParticleTypes.RAT_VENOM_VFX.get(), RatVenomVFXParticle::provider);
		event.registerSpriteSet(CreracesModParticleTypes.POISON_EMITTER_VFX.get(), PoisonEmitterVFXParticle::provider);
		// Marker providers are registered the same way as the rest, whatever flag the types were
		// built with.
		event.registerSpriteSet(CreracesModParticleTypes.MARKER.get(), MarkerParticle::provider);
		event.registerSpriteSet(CreracesModParticleTypes.MARKER_MOVE.get(), MarkerMoveParticle::provider);
		// Last of the nineteen: the lines here match the declarations one to one, so no declared
		// type is left without a provider.
		event.registerSpriteSet(CreracesModParticleTypes.MARKER_ATTACK.get(), MarkerAttackParticle::provider);
	}
}
