/*
 * Lists the mod's nine blocks in one DeferredRegister for the Forge block registry, each under a
 * lowercase name in the CreracesMod.MODID namespace. Each entry's supplier creates its block
 * object when the registry is filled, not when this class loads. The RegistryObject fields return
 * the registered block after that.
 */
package mc.sayda.creraces.init;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.block.ItemShopBlock;
import mc.sayda.creraces.block.MortarPestleBlock;
import mc.sayda.creraces.block.RatDenCenterBlock;
import mc.sayda.creraces.block.RunicControlPanelBlock;
import mc.sayda.creraces.block.MonolithClearBlock;
import mc.sayda.creraces.block.MonolithFireBlock;
import mc.sayda.creraces.block.MonolithWaterBlock;
import mc.sayda.creraces.block.MonolithEarthBlock;
import mc.sayda.creraces.block.MonolithAirBlock;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CreracesModBlocks {
	/**
	 * Nothing is registered until REGISTRY is attached to a mod event bus, and calling get() on
	 * any field below before registration throws.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, CreracesMod.MODID);
	/**
	 * Names must be unique within this register, because a duplicate name throws when register is
	 * called; the name becomes the path of the block's id.
	 */
	public static final RegistryObject<Block> ITEM_SHOP = REGISTRY.register("item_shop", () -> new ItemShopBlock());
	public static final RegistryObject<Block> MORTAR_PESTLE = REGISTRY.register("mortar_pestle", () -> new MortarPestleBlock());
	public static final RegistryObject<Block> RAT_DEN_CENTER = REGISTRY.register("rat_den_center", () -> new RatDenCenterBlock());
	public static final RegistryObject<Block> RUNIC_CONTROL_PANEL = REGISTRY.register("runic_control_panel", () -> new RunicControlPanelBlock());
	public static final RegistryObject<Block> MONOLITH_CLEAR = REGISTRY.register("monolith_clear", () -> new MonolithClearBlock());
	public static final RegistryObject<Block> MONOLITH_FIRE = REGISTRY.register("monolith_fire", () -> new MonolithFireBlock());
	public static final RegistryObject<Block> MONOLITH_WATER = REGISTRY.register("monolith_water", () -> new MonolithWaterBlock());
	public static final RegistryObject<Block> MONOLITH_EARTH = REGISTRY.register("monolith_earth", () -> new MonolithEarthBlock());
	public static final RegistryObject<Block> MONOLITH_AIR = REGISTRY.register("monolith_air", () -> new MonolithAirBlock());
}
