/*
 * An Item with m_41487_(1) whose m_5812_ answer comes from FireStaffGlowProcedure.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.procedures.FireStaffGlowProcedure;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class FireStaffItem extends Item {
	public FireStaffItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}

	// The glint is drawn on the client only, for the local player's effects.
	@Override
	@OnlyIn(Dist.CLIENT)
	public boolean m_5812_(ItemStack itemstack) {
		// The stack argument is ignored, and the answer depends only on f_91074_ of
		// Minecraft.m_91087_(), so all FireStaffItem stacks get the same answer at a given moment.
		return FireStaffGlowProcedure.execute(Minecraft.m_91087_().f_91074_);
	}
}
