/*
 * Defines a fire-resistant crystal item stacking to 64, with UNCOMMON rarity, that reports the
 * eating animation as its use animation.
 */
package mc.sayda.creraces.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;

public class DwarfCrystalItem extends Item {
	public DwarfCrystalItem() {
		super(new Item.Properties().m_41487_(64).m_41486_().m_41497_(Rarity.UNCOMMON));
	}

	@Override
	public UseAnim m_6164_(ItemStack itemstack) {
		return UseAnim.EAT;
	}
}
