/*
 * A FluidType built from FluidType.Properties.create() with no settings changed.
 */
package mc.sayda.creraces.fluid.types;

import net.minecraftforge.fluids.FluidType;

public class BlessedWaterFluidType extends FluidType {
	public BlessedWaterFluidType() {
		super(FluidType.Properties.create());
	}
}
