// Stand-in for net.minecraft.world.inventory.MenuType: a menu kind with the factory that builds its menus on either side.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
	public interface MenuSupplier<T extends AbstractContainerMenu> {
		T m_39994_(int containerId, Inventory inventory);
	}

	private final MenuSupplier<T> constructor;

	// Stand-in constructor (the real one also takes a FeatureFlagSet).
	public MenuType(MenuSupplier<T> constructor) {
		this.constructor = constructor;
	}

	public T m_39985_(int containerId, Inventory inventory) {
		return constructor.m_39994_(containerId, inventory);
	}

	// Forge IForgeMenuType.create: builds the client menu from the extra data the server sent.
	@SuppressWarnings("unchecked")
	public T create(int windowId, Inventory inventory, FriendlyByteBuf extraData) {
		if (constructor instanceof IContainerFactory<?> factory)
			return (T) factory.create(windowId, inventory, extraData);
		return m_39985_(windowId, inventory);
	}
}
