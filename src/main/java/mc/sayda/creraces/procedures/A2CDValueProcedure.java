/*
 * Builds the label "A2CD: ", then the A2CD value, then UltimateCooldown2 in parentheses, from the
 * entity's player variables; a null entity gives an empty string.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class A2CDValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// A missing capability falls back to fresh PlayerVariables, so the label still shows that
		// object's field values.
		CreracesModVariables.PlayerVariables vars = entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables());
		return "A2CD: " + vars.A2CD + " (" + vars.UltimateCooldown2 + ")";
	}
}
