// Stand-in for net.minecraft.core.MappedRegistry: the map-backed registry used by RegistryAccess.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();

	public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	// Entries are created on first request: the stand-in has no data packs, so every key asked for exists.
	@Override
	public synchronized Holder.Reference<T> m_246971_(ResourceKey<T> entryKey) {
		return byId.computeIfAbsent(entryKey.m_135782_(), id -> new Holder.Reference<>(entryKey));
	}
}
