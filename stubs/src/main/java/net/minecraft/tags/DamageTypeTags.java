// Stand-in for net.minecraft.tags.DamageTypeTags: the one vanilla damage-type tag the mod names (identity only).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public final class DamageTypeTags {
	public static final TagKey<DamageType> f_268490_ = TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("bypasses_armor"));

	private DamageTypeTags() {
	}
}
