// Stand-in for net.minecraft.world.level.GameRules: registered rule keys (static) and one level's rule values.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.server.MinecraftServer;

public class GameRules {
	private static final Map<String, Key<?>> KEYS = new LinkedHashMap<>();
	private static final Map<Key<?>, Type<?>> TYPES = new HashMap<>();
	private final Map<Key<?>, Value<?>> rules = new HashMap<>();

	public static synchronized <T extends Value<T>> Key<T> m_46189_(String name, Category category, Type<T> type) {
		Key<T> key = new Key<>(name, category);
		if (KEYS.containsKey(name))
			throw new IllegalStateException("Duplicate game rule registration for " + name);
		KEYS.put(name, key);
		TYPES.put(key, type);
		return key;
	}

	// stand-in: every registered key, in registration order
	public static synchronized List<Key<?>> keys() {
		return new ArrayList<>(KEYS.values());
	}

	// stand-in: the key registered under a rule name, or null
	public static synchronized Key<?> byName(String name) {
		return KEYS.get(name);
	}

	@SuppressWarnings("unchecked")
	public synchronized <T extends Value<T>> T m_46170_(Key<T> key) {
		// In this stub a value is built from its type's factory on first read; Minecraft's
		// GameRules fills every registered rule when constructed, and a read only looks up the
		// map.
		return (T) rules.computeIfAbsent(key, k -> ((Type<T>) TYPES.get(k)).factory.apply((Type<T>) TYPES.get(k)));
	}

	public boolean m_46207_(Key<BooleanValue> key) {
		return m_46170_(key).m_46223_();
	}

	public enum Category {
		PLAYER, MOBS, SPAWNING, DROPS, UPDATES, CHAT, MISC
	}

	public static final class Key<T extends Value<T>> {
		private final String id;
		private final Category category;

		Key(String id, Category category) {
			this.id = id;
			this.category = category;
		}

		public String m_46328_() {
			return id;
		}

		@Override
		public String toString() {
			return id;
		}
	}

	public static class Type<T extends Value<T>> {
		private final Function<Type<T>, T> factory;

		Type(Function<Type<T>, T> factory) {
			this.factory = factory;
		}
	}

	public abstract static class Value<T extends Value<T>> {
		protected final Type<T> type;

		protected Value(Type<T> type) {
			this.type = type;
		}

		// stand-in: sets the value from command text
		public abstract void setFromString(String text, MinecraftServer server);

		public abstract String m_5831_();

		@Override
		public String toString() {
			return m_5831_();
		}
	}

	public static class BooleanValue extends Value<BooleanValue> {
		private boolean value;

		public BooleanValue(Type<BooleanValue> type, boolean value) {
			super(type);
			this.value = value;
		}

		public static Type<BooleanValue> m_46250_(boolean defaultValue) {
			return new Type<>(type -> new BooleanValue(type, defaultValue));
		}

		public boolean m_46223_() {
			return value;
		}

		public void m_46246_(boolean value, MinecraftServer server) {
			// The server is ignored here; Minecraft's set runs the rule's change callback with it.
			this.value = value;
		}

		@Override
		public void setFromString(String text, MinecraftServer server) {
			m_46246_(Boolean.parseBoolean(text), server);
		}

		@Override
		public String m_5831_() {
			return Boolean.toString(value);
		}
	}
}
