/*
 * Lists eight mob effects in one DeferredRegister for the Forge mob effect registry, each under a
 * lowercase name in the CreracesMod.MODID namespace. Each supplier constructs its effect when the
 * registry is filled, and the RegistryObject fields return the registered effect after that.
 */
package mc.sayda.creraces.init;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.potion.RatVenomMobEffect;
import mc.sayda.creraces.potion.SoggyMobEffect;
import mc.sayda.creraces.potion.FoulPlayMobEffect;
import mc.sayda.creraces.potion.RootedMobEffect;
import mc.sayda.creraces.potion.FireElementEffectMobEffect;
import mc.sayda.creraces.potion.BoilingMobEffect;
import mc.sayda.creraces.potion.StunnedMobEffect;
import mc.sayda.creraces.potion.FeatherstormMobEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CreracesModMobEffects {
	/**
	 * Until REGISTRY is attached to a mod event bus and registration has run, get() on the fields
	 * below throws.
	 */
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, CreracesMod.MODID);
	/**
	 * A name used twice in this register throws when register is called; each name here is
	 * distinct.
	 */
	public static final RegistryObject<MobEffect> RAT_VENOM = REGISTRY.register("rat_venom", () -> new RatVenomMobEffect());
	public static final RegistryObject<MobEffect> SOGGY = REGISTRY.register("soggy", () -> new SoggyMobEffect());
	public static final RegistryObject<MobEffect> FOUL_PLAY = REGISTRY.register("foul_play", () -> new FoulPlayMobEffect());
	public static final RegistryObject<MobEffect> ROOTED = REGISTRY.register("rooted", () -> new RootedMobEffect());
	public static final RegistryObject<MobEffect> FIRE_ELEMENT_EFFECT = REGISTRY.register("fire_element_effect", () -> new FireElementEffectMobEffect());
	public static final RegistryObject<MobEffect> BOILING = REGISTRY.register("boiling", () -> new BoilingMobEffect());
	public static final RegistryObject<MobEffect> STUNNED = REGISTRY.register("stunned", () -> new StunnedMobEffect());
	public static final RegistryObject<MobEffect> FEATHERSTORM = REGISTRY.register("featherstorm", () -> new FeatherstormMobEffect());
}
