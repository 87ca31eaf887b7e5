/*
 * Registers four entity types, ghoul, ranger, rogue and titan, through a DeferredRegister and
 * gives each one a default attribute set. All four are built with the same settings,
 * MobCategory.CREATURE and m_20699_(0.6f, 1.8f), and differ only in factory and name. Because the
 * class subscribes to the mod bus, Forge calls registerAttributes when attribute creation fires.
 */
package mc.sayda.creraces.init;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.entity.GhoulEntity;
import mc.sayda.creraces.entity.RangerEntity;
import mc.sayda.creraces.entity.RogueEntity;
import mc.sayda.creraces.entity.TitanEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CreracesModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, CreracesMod.MODID);
	/**
	 * The string given to m_20712_ is the same as the registry name in each of the four entries.
	 */
	public static final RegistryObject<EntityType<GhoulEntity>> GHOUL = REGISTRY.register("ghoul", () -> EntityType.Builder.m_20704_(GhoulEntity::new, MobCategory.CREATURE).m_20699_(0.6f, 1.8f).m_20712_("ghoul"));
	public static final RegistryObject<EntityType<RangerEntity>> RANGER = REGISTRY.register("ranger", () -> EntityType.Builder.m_20704_(RangerEntity::new, MobCategory.CREATURE).m_20699_(0.6f, 1.8f).m_20712_("ranger"));
	public static final RegistryObject<EntityType<RogueEntity>> ROGUE = REGISTRY.register("rogue", () -> EntityType.Builder.m_20704_(RogueEntity::new, MobCategory.CREATURE).m_20699_(0.6f, 1.8f).m_20712_("rogue"));
	public static final RegistryObject<EntityType<TitanEntity>> TITAN = REGISTRY.register("titan", () -> EntityType.Builder.m_20704_(TitanEntity::new, MobCategory.CREATURE).m_20699_(0.6f, 1.8f).m_20712_("titan"));

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(GHOUL.get(), Mob.m_21552_().m_22265_());
		event.put(RANGER.get(), Mob.m_21552_().m_22265_());
		event.put(ROGUE.get(), Mob.m_21552_().m_22265_());
		event.put(TITAN.get(), Mob.m_21552_().m_22265_());
	}
}
