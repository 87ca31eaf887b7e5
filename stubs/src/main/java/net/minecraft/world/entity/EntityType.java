// Stand-in for net.minecraft.world.entity.EntityType: an entity kind (factory, category, size); vanilla mobs are generic stand-ins registered under their ids.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
	public static final EntityType<Player> f_20532_ = register("player", Builder.<Player>m_20710_(MobCategory.MISC).m_20699_(0.6F, 1.8F), MobType.f_21640_);
	public static final EntityType<ItemEntity> f_20461_ = register("item", Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F), MobType.f_21640_);
	public static final EntityType<VanillaAnimal> f_20557_ = register("cow", Builder.m_20704_(VanillaAnimal::new, MobCategory.CREATURE).m_20699_(0.9F, 1.4F), MobType.f_21640_);

	static {
		// Each group shares one size here, unlike vanilla, where, for example, the sheep is 0.9 by
		// 1.3 and the chicken 0.4 by 0.7.
		for (String id : new String[] {"pig", "sheep", "chicken"})
			register(id, Builder.m_20704_(VanillaAnimal::new, MobCategory.CREATURE).m_20699_(0.9F, 0.9F), MobType.f_21640_);
		for (String id : new String[] {"wolf", "cat"})
			register(id, Builder.m_20704_(VanillaTamable::new, MobCategory.CREATURE).m_20699_(0.6F, 0.85F), MobType.f_21640_);
		for (String id : new String[] {"zombie", "skeleton", "husk", "drowned", "wither_skeleton"})
			register(id, Builder.m_20704_(VanillaMonster::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F), MobType.f_21641_);
		for (String id : new String[] {"creeper", "enderman", "witch"})
			register(id, Builder.m_20704_(VanillaMonster::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F), MobType.f_21640_);
		register("spider", Builder.m_20704_(VanillaMonster::new, MobCategory.MONSTER).m_20699_(1.4F, 0.9F), MobType.f_21642_);
		register("guardian", Builder.m_20704_(VanillaMonster::new, MobCategory.MONSTER).m_20699_(0.85F, 0.85F), MobType.f_21644_);
		// Vanilla spawns cod and salmon as WATER_AMBIENT, not WATER_CREATURE.
		for (String id : new String[] {"squid", "cod", "salmon"})
			register(id, Builder.m_20704_(VanillaMob::new, MobCategory.WATER_CREATURE).m_20699_(0.7F, 0.7F), MobType.f_21644_);
		register("villager", Builder.m_20704_(VanillaMob::new, MobCategory.MISC).m_20699_(0.6F, 1.95F), MobType.f_21640_);
	}

	private final EntityFactory<T> factory;
	private final MobCategory category;
	private final float width, height;
	private MobType mobType = MobType.f_21640_;

	private static <T extends Entity> EntityType<T> register(String id, Builder<T> builder, MobType mobType) {
		EntityType<T> type = builder.m_20712_(id);
		type.mobType = mobType;
		ForgeRegistries.ENTITY_TYPES.registerVanilla(new ResourceLocation("minecraft", id), type);
		return type;
	}

	public EntityType(EntityFactory<T> factory, MobCategory category, float width, float height) {
		this.factory = factory;
		this.category = category;
		this.width = width;
		this.height = height;
	}

	public T m_20615_(Level level) {
		return factory.m_20721_(this, level);
	}

	public boolean m_204039_(TagKey<EntityType<?>> tag) {
		return tag.contains(ForgeRegistries.ENTITY_TYPES.getKey(this));
	}

	public String m_20675_() {
		ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(this);
		// An unregistered type gives "entity.unregistered" here, while vanilla's description id
		// ends in ".unregistered_sadface".
		return id == null ? "entity.unregistered" : "entity." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
	}

	public Component m_20676_() {
		return Component.m_237115_(m_20675_());
	}

	// Stand-in: the mob type of the generic vanilla stand-in entities (UNDEFINED for others).
	public MobType mobType() {
		return mobType;
	}

	@Override
	public String toString() {
		return m_20675_();
	}

	public interface EntityFactory<T extends Entity> {
		T m_20721_(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private final MobCategory category;
		private float width = 0.6F, height = 1.8F;

		private Builder(EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
			this.category = category;
		}

		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory, category);
		}

		public static <T extends Entity> Builder<T> m_20710_(MobCategory category) {
			return new Builder<>((type, level) -> null, category);
		}

		public Builder<T> m_20699_(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		public EntityType<T> m_20712_(String id) {
			// The id is ignored here; vanilla uses it to fetch the entity's data-fixer type.
			return new EntityType<>(factory, category, width, height);
		}
	}

	// Generic stand-ins for vanilla mobs.
	public static class VanillaAnimal extends Animal {
		public VanillaAnimal(EntityType<? extends VanillaAnimal> type, Level level) {
			super(type, level);
		}

		@Override
		public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
			// Breeding gives null here; a vanilla animal returns a new baby of its kind.
			return null;
		}
	}

	public static class VanillaTamable extends TamableAnimal {
		public VanillaTamable(EntityType<? extends VanillaTamable> type, Level level) {
			super(type, level);
		}

		@Override
		public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
			return null;
		}
	}

	public static class VanillaMonster extends Monster {
		public VanillaMonster(EntityType<? extends VanillaMonster> type, Level level) {
			super(type, level);
		}
	}

	public static class VanillaMob extends PathfinderMob {
		public VanillaMob(EntityType<? extends VanillaMob> type, Level level) {
			super(type, level);
		}
	}
}
