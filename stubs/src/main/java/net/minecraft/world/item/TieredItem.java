// Stand-in for net.minecraft.world.item.TieredItem: an item made of a tier (its durability is the tier's uses).
package net.minecraft.world.item;

public class TieredItem extends Item {
	public TieredItem(Tier tier, Item.Properties properties) {
		super(properties.m_41499_(tier.m_6609_()));
	}
}
