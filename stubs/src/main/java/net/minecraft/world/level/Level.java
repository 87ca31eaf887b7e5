// Stand-in for net.minecraft.world.level.Level: one dimension: flat blocks (stone below 63, grass at 63, air above; set blocks override), entities, weather, time, rules.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
	public static final int GROUND_Y = 63;
	public final RandomSource f_46441_ = RandomSource.m_216327_();
	public final boolean f_46443_;
	private final ResourceKey<Level> dimension;
	private final List<Entity> entities = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final GameRules gameRules = new GameRules();
	protected boolean raining;
	protected long gameTime;
	private final Map<BlockPos, Long> records = new HashMap<>();
	private final LevelData levelData = new LevelData() {
		public GameRules m_5470_() {
			return Level.this.m_46469_();
		}

	};

	protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
		this.dimension = dimension;
		this.f_46443_ = isClientSide;
	}

	// stand-in: the live entity list of this level (Level.m_7967_ adds, discard removes)
	public List<Entity> entities() {
		return entities;
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	@Override
	public boolean m_5776_() {
		return f_46443_;
	}

	public MinecraftServer m_7654_() {
		return null;
	}

	@Override
	public RegistryAccess m_9598_() {
		return RegistryAccess.SHARED;
	}

	@Override
	public LevelData m_6106_() {
		return levelData;
	}

	public GameRules m_46469_() {
		return gameRules;
	}

	public boolean m_46471_() {
		return raining;
	}

	public boolean m_46758_(BlockPos pos) {
		return m_46471_() && m_45527_(pos);
	}

	// stand-in: advances the game clock by one tick; a jukebox's record stops when its length has played
	public void advanceTime() {
		gameTime++;
		records.entrySet().removeIf(e -> {
			if (e.getValue() > gameTime)
				return false;
			System.out.println("[sound] record stopped at " + e.getKey().m_123341_() + " " + e.getKey().m_123342_() + " " + e.getKey().m_123343_());
			return true;
		});
	}

	// stand-in: a jukebox at pos starts a record of the given length (the jukebox block entity's part)
	public void playRecord(BlockPos pos, SoundEvent sound, int lengthInTicks) {
		m_5594_(null, pos, sound, SoundSource.RECORDS, 4.0F, 1.0F);
		records.put(pos, gameTime + lengthInTicks);
	}

	// ---- blocks ----

	@Override
	public BlockState m_8055_(BlockPos pos) {
		BlockState state = blocks.get(pos);
		return state != null ? state : defaultState(pos);
	}

	protected BlockState defaultState(BlockPos pos) {
		if (pos.m_123342_() < GROUND_Y)
			return Blocks.f_50069_.m_49966_();
		if (pos.m_123342_() == GROUND_Y)
			return Blocks.f_50440_.m_49966_();
		return Blocks.f_50016_.m_49966_();
	}

	/**
	 * In this stub the sky is blocked only by non-air blocks that were set higher in the same
	 * column; Minecraft compares the position's sky light.
	 */
	public boolean m_45527_(BlockPos pos) {
		if (pos.m_123342_() < GROUND_Y)
			return false;
		for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
			BlockPos p = e.getKey();
			if (p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_() && p.m_123342_() > pos.m_123342_() && !e.getValue().m_60795_())
				return false;
		}
		return true;
	}

	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		// Flags are ignored here, and the result is true even when the state does not change;
		// Minecraft returns false in that case and updates neighbours.
		blocks.put(pos, state);
		return true;
	}

	public boolean m_46597_(BlockPos pos, BlockState state) {
		return m_7731_(pos, state, 3);
	}

	public boolean m_7471_(BlockPos pos, boolean isMoving) {
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}

	// destroyBlock: the mod breaks blocks without drops only, so no drop is made here.
	@Override
	public boolean m_46961_(BlockPos pos, boolean drop) {
		if (m_8055_(pos).m_60795_())
			return false;
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}

	public boolean m_46805_(BlockPos pos) {
		// Every position counts as loaded in this stub.
		return true;
	}

	// ---- entities ----

	public boolean m_7967_(Entity entity) {
		if (!entities.contains(entity))
			entities.add(entity);
		// Returns true even for an entity that is already listed; Minecraft returns false for an
		// entity whose UUID is already known.
		return true;
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity e : new ArrayList<>(entities))
			if (type.isInstance(e) && box.m_82390_(e.m_20182_()) && filter.test(type.cast(e)))
				found.add(type.cast(e));
		return found;
	}

	public List<? extends Player> m_6907_() {
		List<Player> players = new ArrayList<>();
		for (Entity e : entities)
			if (e instanceof Player p)
				players.add(p);
		return players;
	}

	// ---- recorded effects ----

	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		if (!f_46443_ || player != null)
			recordSound(sound);
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		if (f_46443_)
			recordSound(sound);
	}

	protected static void recordSound(SoundEvent sound) {
		if (sound == null)
			throw new NullPointerException("sound event is null (not registered?)");
		System.out.println("[sound] " + sound.m_11660_());
	}

	protected static void recordParticles(ParticleOptions particle, int count) {
		System.out.println("[particles] " + ForgeRegistries.PARTICLE_TYPES.getKey(particle.m_6012_()) + " x " + count);
	}

	public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
		System.out.println("[explosion] " + x + " " + y + " " + z + " " + radius + " " + interaction);
		Explosion explosion = new Explosion();
		if (f_46443_)
			return explosion;
		if (interaction != ExplosionInteraction.NONE) {
			// Here blocks are removed in a sphere a quarter of the radius across; Minecraft casts
			// rays that blast resistance weakens.
			double r = radius / 4.0;
			int reach = (int) Math.ceil(r);
			BlockPos centre = BlockPos.m_274561_(x, y, z);
			for (int dx = -reach; dx <= reach; dx++)
				for (int dy = -reach; dy <= reach; dy++)
					for (int dz = -reach; dz <= reach; dz++) {
						BlockPos p = centre.m_7918_(dx, dy, dz);
						double cx = p.m_123341_() + 0.5 - x, cy = p.m_123342_() + 0.5 - y, cz = p.m_123343_() + 0.5 - z;
						if ((p.equals(centre) || cx * cx + cy * cy + cz * cz <= r * r) && !m_8055_(p).m_60795_())
							m_7731_(p, Blocks.f_50016_.m_49966_(), 3);
					}
		}
		double reach = radius * 2.0;
		DamageSource damage = new DamageSource(m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268585_));
		for (Entity e : new ArrayList<>(entities)) {
			if (!(e instanceof LivingEntity living))
				continue;
			double ex = e.m_20185_() - x, ey = e.m_20186_() - y, ez = e.m_20189_() - z;
			double dist = Math.sqrt(ex * ex + ey * ey + ez * ez);
			if (dist > reach)
				continue;
			// This is Minecraft's damage formula using the doubled radius, but without the share
			// of the entity the blast can see, and no knockback follows.
			double impact = 1.0 - dist / reach;
			living.m_6469_(damage, (int) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
		}
		return explosion;
	}

	public enum ExplosionInteraction {
		NONE, BLOCK, MOB, TNT
	}
}
