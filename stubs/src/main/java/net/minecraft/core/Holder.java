// Stand-in for net.minecraft.core.Holder: a registry entry with its key and bound tag set.
package net.minecraft.core;

import java.util.Collection;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
	T m_203334_();

	Stream<TagKey<T>> m_203616_();

	class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;
		private T value;
		private Set<TagKey<T>> tags = Set.of();

		public Reference(ResourceKey<T> key, T value) {
			this.key = key;
			this.value = value;
		}

		public ResourceKey<T> m_205785_() {
			return key;
		}

		@Override
		public T m_203334_() {
			return value;
		}

		@Override
		public Stream<TagKey<T>> m_203616_() {
			return tags.stream();
		}

		public void m_205769_(Collection<TagKey<T>> newTags) {
			this.tags = Set.copyOf(newTags);
		}

		@Override
		public String toString() {
			return "Reference{" + key + "=" + value + "}";
		}
	}
}
