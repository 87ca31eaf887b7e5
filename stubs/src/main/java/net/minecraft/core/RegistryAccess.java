// Stand-in for net.minecraft.core.RegistryAccess: one shared set of registries (data-driven ones such as damage types).
package net.minecraft.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface RegistryAccess {
	RegistryAccess SHARED = new RegistryAccess() {
		private final Map<ResourceLocation, MappedRegistry<?>> registries = new ConcurrentHashMap<>();

		@Override
		@SuppressWarnings({"unchecked", "rawtypes"})
		public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
			// Any key yields a registry, made on first request, where Minecraft's method throws
			// when the registry is absent.
			return (Registry<E>) registries.computeIfAbsent(key.m_135782_(), id -> new MappedRegistry((ResourceKey) key));
		}
	};

	<E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key);
}
