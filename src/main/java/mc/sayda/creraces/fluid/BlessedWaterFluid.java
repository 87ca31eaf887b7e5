/*
 * Defines source and flowing variants of one fluid that share a single
 * ForgeFlowingFluid.Properties. The properties hold suppliers, so the fluid type and both fluids
 * are looked up from their registry objects only when they are used, not when this class loads.
 */
package mc.sayda.creraces.fluid;

import mc.sayda.creraces.init.CreracesModFluidTypes;
import mc.sayda.creraces.init.CreracesModFluids;

import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.fluids.ForgeFlowingFluid;

public abstract class BlessedWaterFluid extends ForgeFlowingFluid {
	public static final ForgeFlowingFluid.Properties PROPERTIES = new ForgeFlowingFluid.Properties(() -> CreracesModFluidTypes.BLESSED_WATER_TYPE.get(), () -> CreracesModFluids.BLESSED_WATER.get(),
			() -> CreracesModFluids.FLOWING_BLESSED_WATER.get());

	/**
	 * Private, so the nested Source and Flowing are the only subclasses; their implicit
	 * constructors call this one.
	 */
	private BlessedWaterFluid() {
		super(PROPERTIES);
	}

	public static class Source extends BlessedWaterFluid {
		public int m_7430_(FluidState state) {
			return 8;
		}

		public boolean m_7444_(FluidState state) {
			return true;
		}
	}

	public static class Flowing extends BlessedWaterFluid {
		protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) {
			super.m_7180_(builder);
			// Adds the f_75948_ property to the Flowing state definition so that m_7430_ below can
			// read it back; reading a property that the definition lacks throws.
			builder.m_61104_(f_75948_);
		}

		public int m_7430_(FluidState state) {
			return state.m_61143_(f_75948_);
		}

		public boolean m_7444_(FluidState state) {
			return false;
		}
	}
}
