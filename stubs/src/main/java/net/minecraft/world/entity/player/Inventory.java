// Stand-in for net.minecraft.world.entity.player.Inventory: 36 main slots (0-8 hotbar), 4 armour, 1 offhand.
package net.minecraft.world.entity.player;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
	private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
	public int f_35977_;
	public final Player f_35978_;

	public Inventory(Player player) {
		this.f_35978_ = player;
	}

	public ItemStack m_36056_() {
		return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_;
	}

	public int m_36050_() {
		for (int i = 0; i < f_35974_.size(); i++)
			if (f_35974_.get(i).m_41619_())
				return i;
		return -1;
	}

	private boolean hasRemainingSpaceForItem(ItemStack here, ItemStack stack) {
		return !here.m_41619_() && ItemStack.m_150942_(here, stack) && here.m_41753_() && here.m_41613_() < here.m_41741_() && here.m_41613_() < m_6893_();
	}

	public int m_36062_(ItemStack stack) {
		if (hasRemainingSpaceForItem(m_8020_(f_35977_), stack))
			return f_35977_;
		if (hasRemainingSpaceForItem(m_8020_(40), stack))
			return 40;
		for (int i = 0; i < f_35974_.size(); i++)
			if (hasRemainingSpaceForItem(f_35974_.get(i), stack))
				return i;
		return -1;
	}

	// add: fills matching stacks up to their max size, then empty slots; the given stack shrinks by what was taken.
	// Returns whether anything was taken (false when the inventory is full).
	public boolean m_36054_(ItemStack stack) {
		if (stack.m_41619_())
			return false;
		if (stack.m_41768_()) {
			int slot = m_36050_();
			// With no free slot this returns false even when f_35937_ is set; the real class then
			// empties a damaged stack and returns true. A copy placed here also gets no pick-up
			// animation time, unlike the real one.
			if (slot < 0)
				return false;
			f_35974_.set(slot, stack.m_41777_());
			stack.m_41764_(0);
			return true;
		}
		int before = stack.m_41613_();
		while (!stack.m_41619_()) {
			int slot = m_36062_(stack);
			if (slot < 0)
				slot = m_36050_();
			if (slot < 0)
				break;
			ItemStack here = m_8020_(slot);
			if (here.m_41619_()) {
				here = stack.m_41777_();
				here.m_41764_(0);
				m_6836_(slot, here);
			}
			int move = Math.min(stack.m_41613_(), Math.min(stack.m_41741_(), m_6893_()) - here.m_41613_());
			if (move <= 0)
				break;
			here.m_41769_(move);
			stack.m_41774_(move);
		}
		if (!stack.m_41619_() && f_35978_.m_150110_().f_35937_)
			stack.m_41764_(0);
		return stack.m_41613_() < before;
	}

	// clearOrCountMatchingItems: removes up to maxCount matching items (0 = only count, -1 = all) from this inventory,
	// the given crafting container and the carried stack; returns the number removed or counted.
	public int m_36022_(Predicate<ItemStack> predicate, int maxCount, Container craftSlots) {
		int done = 0;
		boolean countOnly = maxCount == 0;
		for (NonNullList<ItemStack> list : compartments)
			for (int i = 0; i < list.size(); i++)
				done += take(list.get(i), predicate, maxCount, done, countOnly);
		for (int i = 0; i < craftSlots.m_6643_(); i++)
			done += take(craftSlots.m_8020_(i), predicate, maxCount, done, countOnly);
		ItemStack carried = f_35978_.f_36096_.m_142621_();
		done += take(carried, predicate, maxCount, done, countOnly);
		if (carried.m_41619_())
			f_35978_.f_36096_.m_142503_(ItemStack.f_41583_);
		for (NonNullList<ItemStack> list : compartments)
			for (int i = 0; i < list.size(); i++)
				if (list.get(i).m_41619_())
					list.set(i, ItemStack.f_41583_);
		for (int i = 0; i < craftSlots.m_6643_(); i++)
			if (craftSlots.m_8020_(i).m_41619_())
				craftSlots.m_6836_(i, ItemStack.f_41583_);
		return done;
	}

	private static int take(ItemStack stack, Predicate<ItemStack> predicate, int maxCount, int done, boolean countOnly) {
		if (stack.m_41619_() || !predicate.test(stack))
			return 0;
		int n = maxCount < 0 ? stack.m_41613_() : Math.min(maxCount - done, stack.m_41613_());
		if (countOnly)
			return stack.m_41613_();
		if (n > 0)
			stack.m_41774_(n);
		return Math.max(n, 0);
	}

	@Override
	public int m_6643_() {
		return f_35974_.size() + f_35975_.size() + f_35976_.size();
	}

	@Override
	public ItemStack m_8020_(int slot) {
		for (NonNullList<ItemStack> list : compartments) {
			if (slot < list.size())
				return slot >= 0 ? list.get(slot) : ItemStack.f_41583_;
			slot -= list.size();
		}
		return ItemStack.f_41583_;
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) {
		for (NonNullList<ItemStack> list : compartments) {
			if (slot < list.size()) {
				list.set(slot, stack);
				return;
			}
			slot -= list.size();
		}
	}

	@Override
	public ItemStack m_8016_(int slot) {
		ItemStack stack = m_8020_(slot);
		m_6836_(slot, ItemStack.f_41583_);
		return stack;
	}
}
