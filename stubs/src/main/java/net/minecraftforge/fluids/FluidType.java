// Stand-in for net.minecraftforge.fluids.FluidType: the shared properties of a fluid's still and flowing forms.
package net.minecraftforge.fluids;

public class FluidType {
	private final String descriptionId;

	public FluidType(Properties properties) {
		this.descriptionId = properties.descriptionId;
	}

	public static final class Properties {
		private String descriptionId;

		private Properties() {
		}

		public static Properties create() {
			return new Properties();
		}

		public Properties descriptionId(String descriptionId) {
			this.descriptionId = descriptionId;
			return this;
		}
	}
}
