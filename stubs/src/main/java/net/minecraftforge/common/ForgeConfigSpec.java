// Stand-in for net.minecraftforge.common.ForgeConfigSpec: config values in memory (get() gives the default until set()).
package net.minecraftforge.common;

public class ForgeConfigSpec {
	private ForgeConfigSpec() {
	}

	public static class Builder {
		/**
		 * The path is ignored and values are never saved; Forge records each path in the built
		 * spec.
		 */
		public <T> ConfigValue<T> define(String path, T defaultValue) {
			return new ConfigValue<>(defaultValue);
		}

		public BooleanValue define(String path, boolean defaultValue) {
			return new BooleanValue(defaultValue);
		}

		public ForgeConfigSpec build() {
			return new ForgeConfigSpec();
		}
	}

	public static class ConfigValue<T> {
		private T value;

		ConfigValue(T defaultValue) {
			this.value = defaultValue;
		}

		public T get() {
			return value;
		}

		public void set(T value) {
			this.value = value;
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(Boolean defaultValue) {
			super(defaultValue);
		}
	}
}
