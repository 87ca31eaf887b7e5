// Stand-in for net.minecraft.core.Registry: id <-> entry lookup with holders.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
	ResourceKey<? extends Registry<T>> m_123023_();

	Holder.Reference<T> m_246971_(ResourceKey<T> key);

	ResourceLocation m_7981_(T value);

	T m_7745_(ResourceLocation id);
}
