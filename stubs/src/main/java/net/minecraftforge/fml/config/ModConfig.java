// Stand-in for net.minecraftforge.fml.config.ModConfig: a registered config (type, file name); nothing is read from disk.
package net.minecraftforge.fml.config;

public class ModConfig {
	public enum Type {
		COMMON, CLIENT, SERVER
	}

	private final Type type;
	private final String fileName;
	private final String modId;

	/**
	 * Holds no spec, unlike Forge's ModConfig.
	 */
	public ModConfig(Type type, String modId, String fileName) {
		this.type = type;
		this.modId = modId;
		this.fileName = fileName;
	}

	public Type getType() {
		return type;
	}

	public String getFileName() {
		return fileName;
	}

	public String getModId() {
		return modId;
	}
}
