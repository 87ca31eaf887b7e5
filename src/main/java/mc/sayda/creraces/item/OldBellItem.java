/*
 * Defines a plain item with no behavior of its own, stacking to 16 with COMMON rarity.
 */
package mc.sayda.creraces.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class OldBellItem extends Item {
	public OldBellItem() {
		super(new Item.Properties().m_41487_(16).m_41497_(Rarity.COMMON));
	}
}
