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

	@Override
	public ResourceKey<? extends Registry<T>> m_123023_() {
		return key;
	}

	public synchronized Holder.Reference<T> m_255290_(ResourceKey<T> entryKey, T value) {
		Holder.Reference<T> ref = m_246971_(entryKey);
		ref.bindValue(value);
		return ref;
	}

	// Entries are created on first request: the stand-in has no data packs, so every key asked for exists.
	@Override
	public synchronized Holder.Reference<T> m_246971_(ResourceKey<T> entryKey) {
		return byId.computeIfAbsent(entryKey.m_135782_(), id -> new Holder.Reference<>(entryKey, null));
	}

	@Override
	public synchronized ResourceLocation m_7981_(T value) {
		for (Holder.Reference<T> ref : byId.values())
			if (ref.m_203334_() == value)
				return ref.m_205785_().m_135782_();
		return null;
	}

	@Override
	public synchronized T m_7745_(ResourceLocation id) {
		Holder.Reference<T> ref = byId.get(id);
		return ref == null ? null : ref.m_203334_();
	}
}
