// Stand-in for net.minecraft.world.item.TooltipFlag: whether advanced tooltips are on (callers pass e.g. () -> false).
package net.minecraft.world.item;

public interface TooltipFlag {
	boolean m_7050_();
}
