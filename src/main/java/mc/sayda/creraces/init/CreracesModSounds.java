/*
 * Registers four sound events, each created by SoundEvent.m_262824_ from a location whose path
 * repeats its registry name. The location namespace is the literal "creraces", not
 * CreracesMod.MODID, which the register itself uses.
 */
package mc.sayda.creraces.init;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CreracesModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, CreracesMod.MODID);
	/**
	 * Adding a sound needs both a register name and a ResourceLocation path; the two strings are
	 * separate, and nothing checks that they agree.
	 */
	public static final RegistryObject<SoundEvent> PLEASANT_BOPS = REGISTRY.register("pleasant_bops", () -> SoundEvent.m_262824_(new ResourceLocation("creraces", "pleasant_bops")));
	public static final RegistryObject<SoundEvent> UNDERGROUND_CLUB = REGISTRY.register("underground_club", () -> SoundEvent.m_262824_(new ResourceLocation("creraces", "underground_club")));
	public static final RegistryObject<SoundEvent> LOFI_WARCRIMES = REGISTRY.register("lofi_warcrimes", () -> SoundEvent.m_262824_(new ResourceLocation("creraces", "lofi_warcrimes")));
	public static final RegistryObject<SoundEvent> VERMINWAVE = REGISTRY.register("verminwave", () -> SoundEvent.m_262824_(new ResourceLocation("creraces", "verminwave")));
}
