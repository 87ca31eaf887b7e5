/*
 * Holds two double settings in their own ForgeConfigSpec: RATKINPASSIVE, default 20.0, and
 * RATVENOM, default 0.5. Both are defined on the same builder before SPEC is built, so SPEC
 * includes both.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class RatkinCommonConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.ConfigValue<Double> RATKINPASSIVE;
	public static final ForgeConfigSpec.ConfigValue<Double> RATVENOM;
	static {
		RATKINPASSIVE = BUILDER.define("RATKINPASSIVE", 20.0);
		RATVENOM = BUILDER.define("RATVENOM", 0.5);
		SPEC = BUILDER.build();
	}
}
