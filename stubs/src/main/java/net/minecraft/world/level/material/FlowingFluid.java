// Stand-in for net.minecraft.world.level.material.FlowingFluid: a fluid with a still and a flowing form and a LEVEL property.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

public abstract class FlowingFluid extends Fluid {
	public static final IntegerProperty f_75948_ = IntegerProperty.m_61631_("level", 1, 8);

	protected FlowingFluid() {
	}
}
