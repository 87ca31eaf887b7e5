/*
 * Holds one double setting, MERMAIDA2, default 400.0, in its own ForgeConfigSpec; the define must
 * come before build() to be included.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class MermaidCommonConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.ConfigValue<Double> MERMAIDA2;
	static {
		MERMAIDA2 = BUILDER.define("MERMAIDA2", 400.0);
		SPEC = BUILDER.build();
	}
}
