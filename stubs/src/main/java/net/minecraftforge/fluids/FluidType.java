// Stand-in for net.minecraftforge.fluids.FluidType: the shared properties of a fluid's still and flowing forms.
package net.minecraftforge.fluids;

public class FluidType {
	/**
	 * Properties are ignored.
	 */
	public FluidType(Properties properties) {
	}

	public static final class Properties {
		private Properties() {
		}

		public static Properties create() {
			return new Properties();
		}
	}
}
