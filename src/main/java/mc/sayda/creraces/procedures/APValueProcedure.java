/*
 * Returns "AP: " followed by the AP field of the entity's player variables, or an empty string for
 * a null entity; a missing capability shows the fallback's value.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class APValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		CreracesModVariables.PlayerVariables vars = entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables());
		return "AP: " + vars.AP;
	}
}
