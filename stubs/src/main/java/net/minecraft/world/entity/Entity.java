// Stand-in for net.minecraft.world.entity.Entity: an entity in a level (id, UUID, position, name, persistent data, Forge capabilities).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements CommandSource {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	// Seeded, so that UUIDs repeat from run to run.
	private static final Random UUID_RANDOM = new Random(20231);
	private final EntityType<?> type;
	private final int id = ENTITY_COUNTER.incrementAndGet();
	protected UUID f_19820_;
	private final Level level;
	private double x, y, z;
	private float yRot, xRot;
	public int f_19797_;
	// invulnerableTime: ticks left of the hurt cooldown; a new hurt within its first half only adds the difference.
	public int f_19802_;
	private boolean removed;
	private boolean shiftKeyDown;
	private Component customName;
	private CompoundTag persistentData;
	private final List<ICapabilityProvider> capabilities = new ArrayList<>();

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		synchronized (UUID_RANDOM) {
			long most = UUID_RANDOM.nextLong() & -61441L | 16384L;
			long least = UUID_RANDOM.nextLong() & 4611686018427387903L | Long.MIN_VALUE;
			this.f_19820_ = new UUID(most, least);
		}
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<Entity>(Entity.class, this);
		MinecraftForge.EVENT_BUS.post(event);
		for (ICapabilityProvider provider : event.getCapabilities().values())
			capabilities.add(provider);
	}

	// ---- Forge ----

	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		for (ICapabilityProvider provider : capabilities) {
			LazyOptional<T> found = provider.getCapability(cap, side);
			if (found != null && found.isPresent())
				return found;
		}
		return LazyOptional.empty();
	}

	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	// ---- identity ----

	public EntityType<?> m_6095_() {
		return type;
	}

	public Level m_9236_() {
		return level;
	}

	public UUID m_20148_() {
		return f_19820_;
	}

	public void m_20084_(UUID uuid) {
		this.f_19820_ = uuid;
	}

	public String m_20149_() {
		return f_19820_.toString();
	}

	public MinecraftServer m_20194_() {
		return level.m_7654_();
	}

	// ---- names ----

	public Component m_7755_() {
		return customName != null ? customName : m_6095_().m_20676_();
	}

	/**
	 * The plain name only, unlike vanilla, which adds team formatting and a hover event showing
	 * the entity.
	 */
	public Component m_5446_() {
		return m_7755_();
	}

	public boolean m_8077_() {
		return customName != null;
	}

	// ---- position ----

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public Vec3 m_20182_() {
		return new Vec3(x, y, z);
	}

	public BlockPos m_20183_() {
		return BlockPos.m_274561_(x, y, z);
	}

	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		m_6034_(x, y, z);
		this.yRot = yRot;
		this.xRot = xRot;
	}

	public void m_6021_(double x, double y, double z) {
		m_7678_(x, y, z, yRot, xRot);
	}

	public float m_146908_() {
		return yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public Vec2 m_20155_() {
		return new Vec2(xRot, yRot);
	}

	public double m_20238_(Vec3 v) {
		double dx = x - v.f_82479_, dy = y - v.f_82480_, dz = z - v.f_82481_;
		return dx * dx + dy * dy + dz * dz;
	}

	public double m_20280_(Entity other) {
		return m_20238_(other.m_20182_());
	}

	// ---- state ----

	public boolean m_6144_() {
		return shiftKeyDown;
	}

	public void m_20260_(boolean shiftKeyDown) {
		this.shiftKeyDown = shiftKeyDown;
	}

	// In water: the block at the entity's feet is water.
	public boolean m_20069_() {
		// Only the block at the feet is checked, unlike vanilla, which tracks fluid touching the
		// entity's box each tick, so partial submersion and waterlogged blocks differ.
		return level.m_8055_(m_20183_()).m_60713_(Blocks.f_49990_);
	}

	public boolean m_20071_() {
		return m_20069_() || level.m_46758_(m_20183_());
	}

	public boolean m_213877_() {
		return removed;
	}

	public boolean m_6084_() {
		return !removed;
	}

	// discard: removed from its level's entity list.
	public void m_146870_() {
		removed = true;
		level.entities().remove(this);
	}

	public void m_6074_() {
		m_146870_();
	}

	// Forge: brings a removed entity back (used on the old player object when it is cloned).
	public void revive() {
		removed = false;
	}

	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	public InteractionResult m_6096_(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	public void m_8119_() {
		// tickCount is raised inside tick here, whereas vanilla's server level raises it before
		// calling tick, so an override that skips super stops the count in this stub.
		f_19797_++;
		if (f_19802_ > 0)
			f_19802_--;
	}

	// ---- commands ----

	public CommandSourceStack m_20203_() {
		return new CommandSourceStack(this, m_20182_(), m_20155_(), level instanceof ServerLevel serverLevel ? serverLevel : null, m_8088_(), m_7755_().getString(), m_5446_(), m_20194_(), this);
	}

	protected int m_8088_() {
		return 0;
	}

	@Override
	public void m_213846_(Component message) {
	}

	@Override
	public boolean m_7028_() {
		return false;
	}

	@Override
	public String toString() {
		String level = this.level == null ? "~NULL~" : this.level.m_5776_() ? "ClientLevel" : "ServerLevel[" + this.level.m_46472_().m_135782_().m_135815_() + "]";
		return String.format(java.util.Locale.ROOT, "%s['%s'/%d, l='%s', x=%.2f, y=%.2f, z=%.2f]", getClass().getSimpleName(), m_7755_().getString(), id, level, x, y, z);
	}
}
