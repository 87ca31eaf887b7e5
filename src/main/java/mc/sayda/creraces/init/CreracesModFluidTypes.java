/*
 * Declares a deferred register for fluid types under the mod id, with one entry, "blessed_water",
 * whose BlessedWaterFluidType is built only once the registry event fires.
 */
package mc.sayda.creraces.init;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.fluid.types.BlessedWaterFluidType;

import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CreracesModFluidTypes {
	public static final DeferredRegister<FluidType> REGISTRY = DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, CreracesMod.MODID);
	public static final RegistryObject<FluidType> BLESSED_WATER_TYPE = REGISTRY.register("blessed_water", () -> new BlessedWaterFluidType());
}
