// Stand-in for net.minecraftforge.registries.IForgeRegistry: an id -> value registry (vanilla entries and mod entries).
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.Set;

public interface IForgeRegistry<V> extends Iterable<V> {
	ResourceKey<Registry<V>> getRegistryKey();

	ResourceLocation getRegistryName();

	void register(ResourceLocation key, V value);

	// Stand-in: vanilla bootstrap entry (the game's own content), called by the stand-in game classes.
	default void registerVanilla(ResourceLocation key, V value) {
		register(key, value);
	}

	boolean containsKey(ResourceLocation key);

	V getValue(ResourceLocation key);

	ResourceLocation getKey(V value);

	Set<ResourceLocation> getKeys();
}
