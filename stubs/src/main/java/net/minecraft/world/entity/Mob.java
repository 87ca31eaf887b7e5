// Stand-in for net.minecraft.world.entity.Mob: a living entity with an attack target (setTarget posts Forge's LivingChangeTargetEvent).
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Mob extends LivingEntity {
	private LivingEntity target;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder m_21552_() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D).m_22266_(Attributes.f_22282_);
	}

	public LivingEntity m_5448_() {
		return target;
	}

	// setTarget as Forge patches it: the event's new target is taken.
	public void m_6710_(LivingEntity target) {
		// Cancelling the event does not keep the old target here, as it does in Forge; the new
		// target is taken anyway.
		LivingChangeTargetEvent event = new LivingChangeTargetEvent(this, target, LivingChangeTargetEvent.LivingTargetType.MOB_TARGET);
		MinecraftForge.EVENT_BUS.post(event);
		if (this.target == event.getNewTarget())
			return;
		this.target = event.getNewTarget();
		if (!m_9236_().m_5776_())
			System.out.println("[target] " + ForgeRegistries.ENTITY_TYPES.getKey(m_6095_()) + " -> " + (this.target == null ? "none" : this.target.m_7755_().getString()));
	}

	@Override
	public InteractionResult m_6096_(Player player, InteractionHand hand) {
		if (!m_6084_())
			return InteractionResult.PASS;
		return m_6071_(player, hand);
	}

	protected InteractionResult m_6071_(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}
}
