// Stand-in for net.minecraft.world.damagesource.DamageSource: a hit's damage type, direct entity and causing entity.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSource {
	private final Holder<DamageType> type;
	private final Entity causingEntity;
	private final Entity directEntity;

	public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) {
		this.type = type;
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
	}

	public DamageSource(Holder<DamageType> type, Entity entity) {
		this(type, entity, entity);
	}

	public DamageSource(Holder<DamageType> type) {
		this(type, null, null);
	}

	public Holder<DamageType> m_269150_() {
		return type;
	}

	// The message id of the type: the stand-in registry holds no values, so its key's path.
	public String m_19385_() {
		return ((Holder.Reference<DamageType>) type).m_205785_().m_135782_().m_135815_();
	}

	// The type's tags are read from data/<ns>/tags/damage_type on the classpath, as the other tags are.
	public boolean m_269533_(TagKey<DamageType> tag) {
		return tag.contains(((Holder.Reference<DamageType>) type).m_205785_().m_135782_());
	}

	public Entity m_7639_() {
		return causingEntity;
	}

	public Entity m_7640_() {
		return directEntity;
	}

	public Component m_6157_(LivingEntity killed) {
		String key = "death.attack." + m_19385_();
		Entity attacker = causingEntity == null ? directEntity : causingEntity;
		// Unlike the game, no kill credit and no named-item (.item) variant is used.
		return attacker == null ? Component.m_237110_(key, killed.m_5446_()) : Component.m_237110_(key + ".player", killed.m_5446_(), attacker.m_5446_());
	}
}
