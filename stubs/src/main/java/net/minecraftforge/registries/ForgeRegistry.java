// Stand-in for net.minecraftforge.registries.ForgeRegistry: insertion-ordered id <-> value maps; unknown ids give the default entry.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final ResourceKey<Registry<V>> key;
	private final ResourceLocation defaultKey;
	// Keyed by the id's text so that lookups do not depend on ResourceLocation.equals.
	private final Map<String, V> byName = new LinkedHashMap<>();
	private final Map<String, ResourceLocation> ids = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

	ForgeRegistry(ResourceKey<Registry<V>> key, ResourceLocation defaultKey) {
		this.key = key;
		this.defaultKey = defaultKey;
	}

	@Override
	public ResourceKey<Registry<V>> getRegistryKey() {
		return key;
	}

	@Override
	public ResourceLocation getRegistryName() {
		return key.m_135782_();
	}

	/**
	 * A repeated id silently replaces the earlier value here, while Forge rejects one name
	 * registered twice with different values.
	 */
	@Override
	public synchronized void register(ResourceLocation key, V value) {
		String name = key.toString();
		byName.put(name, value);
		ids.put(name, key);
		byValue.put(value, key);
	}

	@Override
	public boolean containsKey(ResourceLocation key) {
		ForgeRegistries.bootstrap();
		return key != null && byName.containsKey(key.toString());
	}

	@Override
	public V getValue(ResourceLocation key) {
		ForgeRegistries.bootstrap();
		V value = key == null ? null : byName.get(key.toString());
		return value != null || defaultKey == null ? value : byName.get(defaultKey.toString());
	}

	@Override
	public ResourceLocation getKey(V value) {
		ResourceLocation id = byValue.get(value);
		return id != null ? id : defaultKey;
	}

	@Override
	public Set<ResourceLocation> getKeys() {
		ForgeRegistries.bootstrap();
		return Collections.unmodifiableSet(new LinkedHashSet<>(ids.values()));
	}

	@Override
	public Iterator<V> iterator() {
		ForgeRegistries.bootstrap();
		return Collections.unmodifiableCollection(byName.values()).iterator();
	}
}
