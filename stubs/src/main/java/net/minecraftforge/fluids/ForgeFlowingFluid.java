// Stand-in for net.minecraftforge.fluids.ForgeFlowingFluid: a mod fluid made of suppliers (type, still, flowing).
package net.minecraftforge.fluids;

import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;

import java.util.function.Supplier;

public abstract class ForgeFlowingFluid extends FlowingFluid {
	/**
	 * Ignores properties; Forge keeps the suppliers.
	 */
	protected ForgeFlowingFluid(Properties properties) {
	}

	public static class Properties {
		public Properties(Supplier<? extends FluidType> fluidType, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) {
		}
	}
}
