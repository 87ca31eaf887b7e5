// Stand-in for net.minecraft.tags.TagKey: a tag id; members are read from data/<ns>/tags/<dir>/<name>.json on the classpath.
package net.minecraft.tags;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class TagKey<T> {
	private static final Map<String, Set<ResourceLocation>> MEMBERS = new HashMap<>();
	private final ResourceKey<? extends Registry<T>> registry;
	private final ResourceLocation location;

	private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		this.registry = registry;
		this.location = location;
	}

	public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		// A new key each call, where vanilla interns them; equals here still matches by registry
		// and id.
		return new TagKey<>(registry, location);
	}

	// stand-in: is the entry with this id a member of the tag
	public boolean contains(ResourceLocation id) {
		return id != null && members(registry.m_135782_(), location, new HashSet<>()).contains(id);
	}

	// stand-in, for tests: adds an entry to a tag at run time
	public static void addToTag(TagKey<?> tag, ResourceLocation id) {
		synchronized (MEMBERS) {
			members(tag.registry.m_135782_(), tag.location, new HashSet<>());
			MEMBERS.get(tag.registry.m_135782_() + " " + tag.location).add(id);
		}
	}

	private static Set<ResourceLocation> members(ResourceLocation registryName, ResourceLocation tag, Set<String> visiting) {
		if (registryName.equals(new ResourceLocation("block")))
			VanillaBlocks.init();
		String cacheKey = registryName + " " + tag;
		synchronized (MEMBERS) {
			Set<ResourceLocation> cached = MEMBERS.get(cacheKey);
			if (cached != null)
				return cached;
			if (!visiting.add(cacheKey))
				return Set.of();
			Set<ResourceLocation> set = new HashSet<>();
			// Unlike vanilla, which loads tags from data packs on reload, members are read once
			// from the classpath and stay cached for the run.
			MEMBERS.put(cacheKey, set);
			String path = "data/" + tag.m_135827_() + "/tags/" + directory(registryName) + "/" + tag.m_135815_() + ".json";
			ClassLoader loader = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : TagKey.class.getClassLoader();
			try {
				for (URL url : Collections.list(loader.getResources(path))) {
					try (InputStream in = url.openStream()) {
						JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
						if (json.has("replace") && json.get("replace").getAsBoolean())
							set.clear();
						for (JsonElement value : json.getAsJsonArray("values")) {
							// The required flag of an object entry is ignored, so an optional
							// entry is always added, whereas vanilla leaves out optional ids that
							// do not exist.
							String entry = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
							if (entry.startsWith("#"))
								set.addAll(members(registryName, new ResourceLocation(entry.substring(1)), visiting));
							else
								set.add(new ResourceLocation(entry));
						}
					}
				}
			} catch (Exception e) {
				throw new IllegalStateException("Cannot read tag " + path, e);
			}
			return set;
		}
	}

	private static String directory(ResourceLocation registryName) {
		return switch (registryName.toString()) {
			case "minecraft:block" -> "blocks";
			case "minecraft:item" -> "items";
			case "minecraft:entity_type" -> "entity_types";
			case "minecraft:fluid" -> "fluids";
			case "minecraft:game_event" -> "game_events";
			default -> registryName.m_135827_().equals("minecraft") ? registryName.m_135815_() : registryName.m_135827_() + "/" + registryName.m_135815_();
		};
	}

	// Loads Blocks, whose static initialiser puts the vanilla leaves into minecraft:leaves.
	private static final class VanillaBlocks {
		static void init() {
			try {
				Class.forName("net.minecraft.world.level.block.Blocks", true, TagKey.class.getClassLoader());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof TagKey<?> t && t.registry == registry && t.location.equals(location);
	}

	@Override
	public int hashCode() {
		return 31 * registry.hashCode() + location.hashCode();
	}
}
