// Stand-in for net.minecraft.world.inventory.InventoryMenu: the player's own inventory menu with its 2x2 crafting grid.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu extends AbstractContainerMenu {
	private final CraftingContainer craftSlots = new TransientCraftingContainer(this, 2, 2);
	private final Player owner;

	public InventoryMenu(Inventory inventory, boolean active, Player owner) {
		super(null, 0);
		this.owner = owner;
	}

	public CraftingContainer m_39730_() {
		return craftSlots;
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	@Override
	public ItemStack m_7648_(Player player, int index) {
		// Always empty and moves nothing; the real method shift-moves the slot's stack between the
		// grid, armour and inventory slots.
		return ItemStack.f_41583_;
	}

	@Override
	public void m_6877_(Player player) {
		super.m_6877_(player);
		if (!owner.m_9236_().m_5776_())
			for (int i = 0; i < craftSlots.m_6643_(); i++) {
				ItemStack stack = craftSlots.m_8016_(i);
				if (!stack.m_41619_() && !player.m_150109_().m_36054_(stack))
					player.m_36176_(stack, false);
			}
	}
}
