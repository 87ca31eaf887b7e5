// Stand-in for net.minecraftforge.fml.ModLoadingContext: the active mod's context; registerConfig records the config.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

import java.util.ArrayList;
import java.util.List;

public class ModLoadingContext {
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();
	private final List<ModConfig> configs = new ArrayList<>();
	String activeModId = "minecraft";

	public static ModLoadingContext get() {
		return INSTANCE;
	}

	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
		// Unlike Forge, the spec is ignored here.
		configs.add(new ModConfig(type, activeModId, fileName));
	}

	// Stand-in: the configs registered so far.
	public List<ModConfig> getConfigs() {
		return configs;
	}
}
