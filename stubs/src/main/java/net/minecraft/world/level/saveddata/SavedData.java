// Stand-in for net.minecraft.world.level.saveddata.SavedData: data stored with a level (no disk here, so nothing is marked for saving).
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
	public abstract CompoundTag m_7176_(CompoundTag tag);

	public void m_77762_() {
	}
}
