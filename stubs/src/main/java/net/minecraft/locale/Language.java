// Stand-in for net.minecraft.locale.Language: en_us texts from assets/creraces/lang/en_us.json (gson); missing keys return the key.
package net.minecraft.locale;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class Language {
	private static Language instance;
	private final Map<String, String> texts;

	private Language(Map<String, String> texts) {
		this.texts = texts;
	}

	public static synchronized Language getInstance() {
		if (instance == null)
			instance = new Language(load("assets/creraces/lang/en_us.json"));
		return instance;
	}

	private static Map<String, String> load(String path) {
		Map<String, String> map = new HashMap<>();
		ClassLoader loader = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : Language.class.getClassLoader();
		try (InputStream in = loader.getResourceAsStream(path)) {
			if (in != null) {
				JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
				for (Map.Entry<String, JsonElement> e : json.entrySet())
					map.put(e.getKey(), e.getValue().getAsString());
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read " + path, e);
		}
		return map;
	}

	public String getOrDefault(String key) {
		return texts.getOrDefault(key, key);
	}
}
