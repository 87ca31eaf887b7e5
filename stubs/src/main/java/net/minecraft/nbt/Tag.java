// Stand-in for net.minecraft.nbt.Tag: a value of NBT data (here only CompoundTag is a Tag).
package net.minecraft.nbt;

public interface Tag {
	Tag m_6426_();
}
