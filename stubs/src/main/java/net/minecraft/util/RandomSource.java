// Stand-in for net.minecraft.util.RandomSource: a random number source (nothing here draws from it).
package net.minecraft.util;

public interface RandomSource {
	static RandomSource m_216327_() {
		return new RandomSource() {
		};
	}
}
