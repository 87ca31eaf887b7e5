// Stand-in for net.minecraft.world.entity.item.ItemEntity: a dropped item stack lying in the world (no pick-up, no despawn).
package net.minecraft.world.entity.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.f_41583_;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
		super(type, level);
	}

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this(EntityType.f_20461_, level);
		m_6034_(x, y, z);
		m_32045_(stack);
	}

	public ItemStack m_32055_() {
		return item;
	}

	public void m_32045_(ItemStack stack) {
		this.item = stack;
	}

	/**
	 * Does nothing here; vanilla sets the delay before the item can be picked up.
	 */
	public void m_32010_(int delay) {
	}

	public void m_149678_() {
	}

	@Override
	public Component m_7755_() {
		return m_8077_() ? super.m_7755_() : Component.m_237115_(item.m_41720_().m_5671_(item));
	}
}
