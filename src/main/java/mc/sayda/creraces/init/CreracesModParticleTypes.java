/*
 * Declares a deferred register for particle types under the mod id and adds nineteen
 * SimpleParticleType entries, each built only when the registry fires. They cover day, night and
 * seasonal fairy effects, several ability effects, three numbered heart variants and three marker
 * types. The marker types are the only ones constructed with true, and all others pass false.
 * CreracesModParticles reads every entry through get() to attach its client sprite provider, so
 * these registrations must have fired before that event.
 */
package mc.sayda.creraces.init;

import mc.sayda.creraces.CreracesMod;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CreracesModParticleTypes {
	/**
	 * Entries are lazy: the suppliers below run only when this register is attached to a mod event
	 * bus and the registry event fires.
	 */
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, CreracesMod.MODID);
	/**
	 * Each id string becomes the registry path under the mod id and must stay unique within this
	 * register.
	 */
	public static final RegistryObject<SimpleParticleType> DAY_FAIRY_PARTICLES = REGISTRY.register("day_fairy_particles", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> NIGHT_FAIRY_PARTICLES = REGISTRY.register("night_fairy_particles", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> SPRING_FAIRY_PARTICLES = REGISTRY.register("spring_fairy_particles", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> SUMMER_FAIRY_PARTICLES = REGISTRY.register("summer_fairy_particles", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> AUTUMN_FAIRY_PARTICLES = REGISTRY.register("autumn_fairy_particles", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> WINTER_FAIRY_PARTICLES = REGISTRY.register("winter_fairy_particles", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> FEATHERSTORM_VFX = REGISTRY.register("featherstorm_vfx", () -> new SimpleParticleType(false));
	/**
	 * Three separate types rather than one, each with its own id and its own provider class.
	 */
	public static final RegistryObject<SimpleParticleType> PATREON_HEART_1 = REGISTRY.register("patreon_heart_1", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> PATREON_HEART_2 = REGISTRY.register("patreon_heart_2", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> PATREON_HEART_3 = REGISTRY.register("patreon_heart_3", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> LEAF_VFX = REGISTRY.register("leaf_vfx", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> PAW_PRINT_VFX = REGISTRY.register("paw_print_vfx", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> HONEY_VFX = REGISTRY.register("honey_vfx", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> HONEY_GROUND_VFX = REGISTRY.register("honey_ground_vfx", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> RAT_VENOM_VFX = REGISTRY.register("rat_venom_vfx", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> POISON_EMITTER_VFX = REGISTRY.register("poison_emitter_vfx", () -> new SimpleParticleType(false));
	/**
	 * Constructed with true, unlike every type above. The three marker ids share the "marker"
	 * prefix.
	 */
	public static final RegistryObject<SimpleParticleType> MARKER = REGISTRY.register("marker", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> MARKER_MOVE = REGISTRY.register("marker_move", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> MARKER_ATTACK = REGISTRY.register("marker_attack", () -> new SimpleParticleType(true));
}
