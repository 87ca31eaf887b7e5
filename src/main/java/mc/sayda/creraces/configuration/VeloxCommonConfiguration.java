/*
 * Holds one double setting, VELOXPASSIVE, default 40.0, in its own ForgeConfigSpec, built from a
 * builder that no other class here uses.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class VeloxCommonConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.ConfigValue<Double> VELOXPASSIVE;
	static {
		VELOXPASSIVE = BUILDER.define("VELOXPASSIVE", 40.0);
		SPEC = BUILDER.build();
	}
}
