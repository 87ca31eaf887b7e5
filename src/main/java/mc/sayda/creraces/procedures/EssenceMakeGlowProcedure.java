/*
 * Returns true when the stack's "tier" or "raceID" value is above zero; zero or negative values
 * both count as unset.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.world.item.ItemStack;

public class EssenceMakeGlowProcedure {
	public static boolean execute(ItemStack itemstack) {
		return itemstack.m_41784_().m_128459_("tier") > 0 || itemstack.m_41784_().m_128459_("raceID") > 0;
	}
}
