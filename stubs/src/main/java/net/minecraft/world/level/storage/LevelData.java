// Stand-in for net.minecraft.world.level.storage.LevelData: the level's stored properties.
package net.minecraft.world.level.storage;

import net.minecraft.world.level.GameRules;

public interface LevelData {
	GameRules m_5470_();

	boolean m_6533_();

	boolean m_6534_();

	long m_6793_();

	long m_6792_();
}
