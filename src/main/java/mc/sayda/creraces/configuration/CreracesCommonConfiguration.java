/*
 * Declares twenty-four boolean settings on one ForgeConfigSpec.Builder, all defaulting to true,
 * and builds them into SPEC when the class initialises. Two are general switches, RACEFRIENDLY and
 * EXPERIMENTAL, and twenty-two are SHOW flags, one per name. Callers read a setting through its
 * ConfigValue field, while SPEC describes the whole set. Fields and define calls come in matching
 * pairs, so adding a setting means a new field plus a define call placed before the build.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class CreracesCommonConfiguration {
	/**
	 * Declared with an initializer above the static block, so Java has already created it when the
	 * block runs; moving it below the block would leave it null there.
	 */
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	/**
	 * Each ConfigValue field is final and assigned exactly once in the static block below, before
	 * SPEC is built.
	 */
	public static final ForgeConfigSpec.ConfigValue<Boolean> RACEFRIENDLY;
	public static final ForgeConfigSpec.ConfigValue<Boolean> EXPERIMENTAL;
	public static final ForgeConfigSpec.ConfigValue<Boolean> SHOWHUMAN;
	public static final ForgeConfigSpec.ConfigValue<Boolean> SHOWUNDEAD;
	public static final ForgeConfigSpec.ConfigValue<Boolean> SHOWDWARF;
	public static final ForgeConfigSpec.ConfigValue<Boolean> SHOWDRAGONBORN;
	public static final ForgeConfigSpec.ConfigValue<Boolean> SHOWHARPY;
	public static final ForgeConfigSpec.ConfigValue<Boolean> SHOWFAIRIES;
	public static final ForgeConfigSpec.ConfigValue<Boolean> SHOWMERMAID;
	public static final ForgeConfigSpec.ConfigValue<Boolean> SHOWELEMENTALIST;
	public static final ForgeConfigSpec.ConfigValue<Boolean> SHOWGOLEM;
	public static final ForgeConfigSpec.ConfigValue<Boolean> SHOWNYMPHS;
	public static final ForgeConfigSpec.ConfigValue<Boolean> SHOWBEASTMEN;
	public static final ForgeConfigSpec.ConfigValue<Boolean> SHOWGIANT;
	public static final ForgeConfigSpec.ConfigValue<Boolean> SHOWELF;
	public static final ForgeConfigSpec.ConfigValue<Boolean> SHOWVELOX;
	public static final ForgeConfigSpec.ConfigValue<Boolean> SHOWIXIES;
	public static final ForgeConfigSpec.ConfigValue<Boolean> SHOWTROLL;
	public static final ForgeConfigSpec.ConfigValue<Boolean> SHOWORC;
	public static final ForgeConfigSpec.ConfigValue<Boolean> SHOWKITSUNE;
	public static final ForgeConfigSpec.ConfigValue<Boolean> SHOWRATKIN;
	public static final ForgeConfigSpec.ConfigValue<Boolean> SHOWSLIME;
	public static final ForgeConfigSpec.ConfigValue<Boolean> SHOWGOBLIN;
	public static final ForgeConfigSpec.ConfigValue<Boolean> SHOWCENSORBAR;
	static {
		// The key string is the entry's name in the config file and matches the field name;
		// renaming it leaves any value stored under the old key unread.
		RACEFRIENDLY = BUILDER.define("RACEFRIENDLY", true);
		EXPERIMENTAL = BUILDER.define("EXPERIMENTAL", true);
		SHOWHUMAN = BUILDER.define("SHOWHUMAN", true);
		SHOWUNDEAD = BUILDER.define("SHOWUNDEAD", true);
		SHOWDWARF = BUILDER.define("SHOWDWARF", true);
		SHOWDRAGONBORN = BUILDER.define("SHOWDRAGONBORN", true);
		SHOWHARPY = BUILDER.define("SHOWHARPY", true);
		SHOWFAIRIES = BUILDER.define("SHOWFAIRIES", true);
		SHOWMERMAID = BUILDER.define("SHOWMERMAID", true);
		SHOWELEMENTALIST = BUILDER.define("SHOWELEMENTALIST", true);
		SHOWGOLEM = BUILDER.define("SHOWGOLEM", true);
		SHOWNYMPHS = BUILDER.define("SHOWNYMPHS", true);
		SHOWBEASTMEN = BUILDER.define("SHOWBEASTMEN", true);
		SHOWGIANT = BUILDER.define("SHOWGIANT", true);
		SHOWELF = BUILDER.define("SHOWELF", true);
		SHOWVELOX = BUILDER.define("SHOWVELOX", true);
		SHOWIXIES = BUILDER.define("SHOWIXIES", true);
		SHOWTROLL = BUILDER.define("SHOWTROLL", true);
		SHOWORC = BUILDER.define("SHOWORC", true);
		SHOWKITSUNE = BUILDER.define("SHOWKITSUNE", true);
		SHOWRATKIN = BUILDER.define("SHOWRATKIN", true);
		SHOWSLIME = BUILDER.define("SHOWSLIME", true);
		SHOWGOBLIN = BUILDER.define("SHOWGOBLIN", true);
		SHOWCENSORBAR = BUILDER.define("SHOWCENSORBAR", true);
		// build() comes last so that SPEC covers all twenty-four definitions; a define placed
		// after this line would not be part of SPEC.
		SPEC = BUILDER.build();
	}
}
