/*
 * Deals one hit of rat venom damage to an entity, scaled by the level of its RAT_VENOM effect. It
 * reads the id stored under the entity's "source" persistent key, looks for a matching entity in
 * the world, and builds a damage source of the generic type with message id "ratvenom". When no
 * entity is found, the source has no attacker; otherwise the found entity is attached so the death
 * message can name it. The world must be a Level, since both branches cast it to one.
 */
package mc.sayda.creraces.procedures;

import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import mc.sayda.creraces.configuration.RatkinCommonConfiguration;
import mc.sayda.creraces.init.CreracesModMobEffects;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RatVenomActiveProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		DamageSource damage = null;
		// The entity that applied the venom is looked up by the UUID stored under "source"
		if (new Object() {
			// Scans every entity of a client or server level for the first whose id string equals
			// the given one; any other world type gives null. A missed match throws from
			// Optional.get and is caught, so no match and any other exception both yield null.
			public Entity get(LevelAccessor _world, String _uuid) {
				try {
					Stream<Entity> _entities;
					if (_world instanceof ClientLevel _level) {
						_entities = StreamSupport.stream(_level.m_104735_().spliterator(), false);
					} else if (_world instanceof ServerLevel _level) {
						_entities = StreamSupport.stream(_level.m_8583_().spliterator(), false);
					} else {
						return null;
					}
					return _entities.filter(_e -> _e.m_20149_().equals(_uuid)).findFirst().get();
				} catch (Exception e) {
					return null;
				}
			}
		}.get(world, entity.getPersistentData().m_128461_("source")) == null) {
			damage = new Object() {
				public DamageSource get(LevelAccessor _world, String _msgID) {
					return new DamageSource(((Level) _world).m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268585_)) {
						@Override
						public Component m_6157_(LivingEntity _livingEntity) {
							return Component.m_237110_("death.attack." + _msgID, _livingEntity.m_5446_());
						}

						@Override
						public String m_19385_() {
							return _msgID;
						}

						// The venom bypasses armour: this damage alone answers to the tag, not the
						// shared generic damage type.
						@Override
						public boolean m_269533_(TagKey<DamageType> _tag) {
							return _tag.equals(DamageTypeTags.f_268490_) || super.m_269533_(_tag);
						}
					};
				}
			}.get(world, "ratvenom");
			if (damage != null) {
				// The amount is 0.2 plus RATVENOM times the current effect amplifier, or 0.2 alone
				// without the effect; with RATVENOM at 0.5 and amplifier 2 that is 0.2 + 1.0 =
				// 1.2.
				entity.m_6469_(damage,
						(float) (0.2 + RatkinCommonConfiguration.RATVENOM.get() * ((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(CreracesModMobEffects.RAT_VENOM.get()))
								? _livEnt.m_21124_(CreracesModMobEffects.RAT_VENOM.get()).m_19564_()
								: 0)));
			}
		} else {
			damage = new Object() {
				public DamageSource get(LevelAccessor _world, String _msgID, Entity _directSource, Entity _indirectSource) {
					return new DamageSource(((Level) _world).m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268585_), _directSource, _indirectSource) {
						@Override
						public Component m_6157_(LivingEntity _livingEntity) {
							// The key depends on what is known of the attacker, taken from one
							// accessor and then the other: death.attack.ratvenom.player.item when
							// a living attacker's non-empty held stack passes m_41788_,
							// death.attack.ratvenom.player with only an attacker, and the bare key
							// with neither.
							Component _attackerName = null;
							Component _entityName = _livingEntity.m_5446_();
							Component _itemName = null;
							Entity _attacker = this.m_7639_();
							ItemStack _itemStack = ItemStack.f_41583_;
							if (_attacker == null)
								_attacker = this.m_7640_();
							if (_attacker != null) {
								_attackerName = _attacker.m_5446_();
								if (_attacker instanceof LivingEntity _livingAttacker)
									_itemStack = _livingAttacker.m_21205_();
							}
							if (!_itemStack.m_41619_() && _itemStack.m_41788_())
								_itemName = _itemStack.m_41611_();
							if (_attacker != null && _itemName != null)
								return Component.m_237110_("death.attack." + _msgID + ".player.item", _entityName, _attackerName, _itemName);
							else if (_attacker != null)
								return Component.m_237110_("death.attack." + _msgID + ".player", _entityName, _attackerName);
							else
								return Component.m_237110_("death.attack." + _msgID, _entityName);
						}

						@Override
						public String m_19385_() {
							return _msgID;
						}

						// The venom bypasses armour: this damage alone answers to the tag, not the
						// shared generic damage type.
						@Override
						public boolean m_269533_(TagKey<DamageType> _tag) {
							return _tag.equals(DamageTypeTags.f_268490_) || super.m_269533_(_tag);
						}
					};
				}
			}.get(world, "ratvenom", new Object() {
				public Entity get(LevelAccessor _world, String _uuid) {
					try {
						Stream<Entity> _entities;
						if (_world instanceof ClientLevel _level) {
							_entities = StreamSupport.stream(_level.m_104735_().spliterator(), false);
						} else if (_world instanceof ServerLevel _level) {
							_entities = StreamSupport.stream(_level.m_8583_().spliterator(), false);
						} else {
							return null;
						}
						return _entities.filter(_e -> _e.m_20149_().equals(_uuid)).findFirst().get();
					} catch (Exception e) {
						return null;
					}
				}
			}.get(world, entity.getPersistentData().m_128461_("source")), null);
			// The amount uses the same formula as the branch without an attacker.
			if (damage != null) {
				entity.m_6469_(damage,
						(float) (0.2 + RatkinCommonConfiguration.RATVENOM.get() * ((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(CreracesModMobEffects.RAT_VENOM.get()))
								? _livEnt.m_21124_(CreracesModMobEffects.RAT_VENOM.get()).m_19564_()
								: 0)));
			}
		}
	}
}
