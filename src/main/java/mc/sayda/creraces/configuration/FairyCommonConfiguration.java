/*
 * Holds one double setting, SPRINGFAIRYA1, default 600.0, in its own ForgeConfigSpec, built once
 * at class initialisation after the define.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class FairyCommonConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.ConfigValue<Double> SPRINGFAIRYA1;
	static {
		SPRINGFAIRYA1 = BUILDER.define("SPRINGFAIRYA1", 600.0);
		SPEC = BUILDER.build();
	}
}
