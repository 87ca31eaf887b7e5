/*
 * A plain Item with m_41487_(1) and Rarity.COMMON; it adds no behaviour of its own.
 */
package mc.sayda.creraces.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class PlasmaWandItem extends Item {
	public PlasmaWandItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}
}
