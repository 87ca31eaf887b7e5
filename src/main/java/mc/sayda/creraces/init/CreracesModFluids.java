/*
 * Registers the blessed water source and flowing fluids in the fluid registry, and on the client
 * only gives both the same render layer during client setup. These ids sit in a different registry
 * from the fluid type also named "blessed_water", so the shared name does not clash.
 */
package mc.sayda.creraces.init;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.fluid.BlessedWaterFluid;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CreracesModFluids {
	public static final DeferredRegister<Fluid> REGISTRY = DeferredRegister.create(ForgeRegistries.FLUIDS, CreracesMod.MODID);
	/**
	 * Source and flowing variants need separate ids, and get() on either fails until this register
	 * has fired.
	 */
	public static final RegistryObject<FlowingFluid> BLESSED_WATER = REGISTRY.register("blessed_water", () -> new BlessedWaterFluid.Source());
	public static final RegistryObject<FlowingFluid> FLOWING_BLESSED_WATER = REGISTRY.register("flowing_blessed_water", () -> new BlessedWaterFluid.Flowing());

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ClientSideHandler {
		@SubscribeEvent
		public static void clientSetup(FMLClientSetupEvent event) {
			// Client setup comes after registration, so both get() calls resolve, and both
			// variants get the same layer.
			ItemBlockRenderTypes.setRenderLayer(BLESSED_WATER.get(), RenderType.m_110466_());
			ItemBlockRenderTypes.setRenderLayer(FLOWING_BLESSED_WATER.get(), RenderType.m_110466_());
		}
	}
}
