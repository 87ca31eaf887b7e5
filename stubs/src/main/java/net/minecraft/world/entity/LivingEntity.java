// Stand-in for net.minecraft.world.entity.LivingEntity: health and death, effects, hand/armour items, item use (eating), attributes.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;

public abstract class LivingEntity extends Entity {
	private final Map<Attribute, AttributeInstance> attributes;
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final NonNullList<ItemStack> handItems = NonNullList.m_122780_(2, ItemStack.f_41583_);
	private final NonNullList<ItemStack> armorItems = NonNullList.m_122780_(4, ItemStack.f_41583_);
	private float health;
	protected boolean f_20890_;
	public int f_20919_;
	protected ItemStack f_20935_ = ItemStack.f_41583_;
	protected int f_20936_;
	private InteractionHand usedHand = InteractionHand.MAIN_HAND;
	private LivingEntity lastHurtByMob;

	@SuppressWarnings("unchecked")
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		AttributeSupplier supplier = DefaultAttributes.m_22297_(type);
		// Falls back to the base builders when the type has no registered supplier; vanilla has no
		// such fallback.
		if (supplier == null)
			supplier = (this instanceof Player ? Player.m_36340_() : this instanceof Mob ? Mob.m_21552_() : m_21183_()).m_22265_();
		this.attributes = supplier.createInstances();
		this.health = m_21233_();
	}

	public static AttributeSupplier.Builder m_21183_() {
		return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
	}

	// ---- attributes ----

	public double m_21133_(Attribute attribute) {
		AttributeInstance instance = attributes.get(attribute);
		return instance == null ? attribute.m_22082_() : instance.m_22135_();
	}

	// ---- health and death ----

	public float m_21223_() {
		return health;
	}

	public void m_21153_(float health) {
		this.health = Math.max(0.0F, Math.min(health, m_21233_()));
	}

	public final float m_21233_() {
		return (float) m_21133_(Attributes.f_22276_);
	}

	public boolean m_21224_() {
		return health <= 0.0F;
	}

	@Override
	public boolean m_6084_() {
		return !m_213877_() && health > 0.0F;
	}

	/**
	 * Always false here; vanilla also checks the invulnerable flag, removal and the
	 * creative-player bypass.
	 */
	public boolean m_6673_(DamageSource source) {
		return false;
	}

	// lastHurt: the amount of the hurt that started the current hurt cooldown.
	protected float f_20898_;

	// hurt: LivingAttackEvent first; server side only; within the hurt cooldown only a
	// bigger amount hurts, by the difference; at 0 health the entity dies.
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// The event's cancellation is ignored here; in Forge a cancelled LivingAttackEvent makes
		// hurt return false.
		MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount));
		if (m_6673_(source) || m_9236_().m_5776_() || m_21224_())
			return false;
		if (source.m_7639_() instanceof LivingEntity attacker)
			lastHurtByMob = attacker;
		// Damage comes straight off health here, without the armour, resistance and absorption
		// that vanilla applies.
		if (f_19802_ > 10) {
			if (amount <= f_20898_)
				return false;
			m_21153_(health - (amount - f_20898_));
		} else {
			f_19802_ = 20;
			m_21153_(health - amount);
		}
		f_20898_ = amount;
		if (m_21224_())
			m_6667_(source);
		return true;
	}

	public LivingEntity m_21188_() {
		return lastHurtByMob;
	}

	/**
	 * Only sets the dead flag here; vanilla also posts Forge's LivingDeathEvent and drops loot and
	 * experience.
	 */
	public void m_6667_(DamageSource source) {
		f_20890_ = true;
	}

	// kill: dies at once from a generic source.
	@Override
	public void m_6074_() {
		m_21153_(0.0F);
		m_6667_(damageSource(DamageTypes.f_268585_));
	}

	// Stand-in helper: a damage source of a vanilla type, without entities.
	public DamageSource damageSource(ResourceKey<DamageType> key) {
		return new DamageSource(m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(key));
	}

	protected void m_6153_() {
		++f_20919_;
		if (f_20919_ >= 20 && !m_9236_().m_5776_() && !(this instanceof Player))
			m_146870_();
	}

	// ---- effects ----

	public boolean m_7292_(MobEffectInstance instance) {
		return m_147207_(instance, null);
	}

	/**
	 * Adds without vanilla's canBeAffected check or Forge's MobEffectEvent, and the source is
	 * ignored.
	 */
	public boolean m_147207_(MobEffectInstance instance, Entity source) {
		MobEffectInstance old = activeEffects.get(instance.m_19544_());
		if (old == null) {
			activeEffects.put(instance.m_19544_(), instance);
			return true;
		}
		return old.m_19558_(instance);
	}

	public boolean m_21023_(MobEffect effect) {
		return activeEffects.containsKey(effect);
	}

	public MobEffectInstance m_21124_(MobEffect effect) {
		return activeEffects.get(effect);
	}

	public MobEffectInstance m_6234_(MobEffect effect) {
		return activeEffects.remove(effect);
	}

	public boolean m_21195_(MobEffect effect) {
		return m_6234_(effect) != null;
	}

	public Collection<MobEffectInstance> m_21220_() {
		return activeEffects.values();
	}

	public Map<MobEffect, MobEffectInstance> m_21221_() {
		return activeEffects;
	}

	// tickEffects: each effect ticks (applyEffectTick when due) and counts down; the server removes expired ones.
	protected void m_21217_() {
		for (Map.Entry<MobEffect, MobEffectInstance> entry : new ArrayList<>(activeEffects.entrySet())) {
			MobEffectInstance instance = entry.getValue();
			if (activeEffects.get(entry.getKey()) != instance)
				continue;
			if (!instance.m_19552_(this, () -> {
			}) && !m_9236_().m_5776_() && activeEffects.get(entry.getKey()) == instance)
				activeEffects.remove(entry.getKey());
		}
	}

	// ---- mob type ----

	public MobType m_6336_() {
		return m_6095_().mobType();
	}

	// ---- equipment ----

	public ItemStack m_6844_(EquipmentSlot slot) {
		return slot.m_20743_() == EquipmentSlot.Type.HAND ? handItems.get(slot.m_20749_()) : armorItems.get(slot.m_20749_());
	}

	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		if (slot.m_20743_() == EquipmentSlot.Type.HAND)
			handItems.set(slot.m_20749_(), stack);
		else
			armorItems.set(slot.m_20749_(), stack);
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public ItemStack m_21205_() {
		return m_6844_(EquipmentSlot.MAINHAND);
	}

	public ItemStack m_21206_() {
		return m_6844_(EquipmentSlot.OFFHAND);
	}

	// ---- using items ----

	public void m_6672_(InteractionHand hand) {
		ItemStack stack = m_21120_(hand);
		// No LivingEntityUseItemEvent.Start is posted here; in Forge that event can change the
		// duration or cancel the use.
		if (!stack.m_41619_() && !m_6117_()) {
			f_20935_ = stack;
			f_20936_ = stack.m_41779_();
			usedHand = hand;
		}
	}

	public boolean m_6117_() {
		return !f_20935_.m_41619_();
	}

	public InteractionHand m_7655_() {
		return usedHand;
	}

	public void m_5810_() {
		f_20935_ = ItemStack.f_41583_;
		f_20936_ = 0;
		usedHand = InteractionHand.MAIN_HAND;
	}

	// completeUsingItem (public in the stand-in so the host can eat to the end): finishUsingItem, then
	// LivingEntityUseItemEvent.Finish with the stack as it was before use; the result replaces the hand's stack.
	public void m_8095_() {
		if (!m_6117_())
			return;
		InteractionHand hand = m_7655_();
		if (!f_20935_.equals(m_21120_(hand))) {
			m_5810_();
			return;
		}
		ItemStack before = f_20935_.m_41777_();
		ItemStack result = f_20935_.m_41671_(m_9236_(), this);
		MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this, before, f_20936_, result));
		if (result != f_20935_)
			m_21008_(hand, result);
		m_5810_();
	}

	// eat: an edible stack loses one item unless the eater is a creative player.
	public ItemStack m_5584_(Level level, ItemStack stack) {
		// Only the count changes here; vanilla also plays the eating sound and applies the food's
		// effects.
		if (stack.m_41720_().m_41472_() && !(this instanceof Player player && player.m_150110_().f_35937_))
			stack.m_41774_(1);
		return stack;
	}

	// ---- tick ----

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (m_21224_())
			m_6153_();
		m_21217_();
		if (m_6117_()) {
			if (!f_20935_.equals(m_21120_(m_7655_())))
				m_5810_();
			else if (--f_20936_ <= 0 && !m_9236_().m_5776_())
				m_8095_();
		}
	}
}
