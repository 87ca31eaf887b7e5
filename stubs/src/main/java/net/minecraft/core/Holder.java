// Stand-in for net.minecraft.core.Holder: a registry entry with its key and bound tag set (no value: the stand-in has no data packs).
package net.minecraft.core;

import java.util.Collection;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
	class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;
		private Set<TagKey<T>> tags = Set.of();

		public Reference(ResourceKey<T> key) {
			this.key = key;
		}

		public ResourceKey<T> m_205785_() {
			return key;
		}

		public Stream<TagKey<T>> m_203616_() {
			return tags.stream();
		}

		public void m_205769_(Collection<TagKey<T>> newTags) {
			this.tags = Set.copyOf(newTags);
		}
	}
}
