// Stand-in for net.minecraft.sounds.SoundEvents: registers the vanilla sounds the mod looks up by id.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
	static {
		// Only these five sounds are registered.
		for (String id : new String[]{"item.bucket.fill_fish", "block.note_block.bass", "block.chorus_flower.grow", "block.stone.break", "entity.generic.explode"})
			register(id);
	}

	private static SoundEvent register(String id) {
		ResourceLocation location = new ResourceLocation(id);
		SoundEvent sound = SoundEvent.m_262824_(location);
		ForgeRegistries.SOUND_EVENTS.registerVanilla(location, sound);
		return sound;
	}
}
