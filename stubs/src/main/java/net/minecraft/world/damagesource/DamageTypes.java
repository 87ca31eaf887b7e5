// Stand-in for net.minecraft.world.damagesource.DamageTypes: keys of the vanilla damage types.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface DamageTypes {
	ResourceKey<DamageType> f_268585_ = key("generic");
	// A vanilla type the mod names only by this SRG name; which one it is is not known, so its id is opaque.
	ResourceKey<DamageType> f_268613_ = key("f_268613_");
	ResourceKey<DamageType> f_268464_ = key("player");

	private static ResourceKey<DamageType> key(String id) {
		return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(id));
	}
}
