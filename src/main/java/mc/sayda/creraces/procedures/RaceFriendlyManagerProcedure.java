/*
 * Stops mobs from targeting a player whose race value matches a rule, but only while the
 * RACEFRIENDLY config option is on. A Forge target-change event enters through
 * onEntitySetsAttackTarget. The private execute then reads the player's IsRace from
 * PLAYER_VARIABLES_CAPABILITY and, for each race rule that matches, tests the mob against a
 * creraces "_friendly" tag; races 1 and 6 also accept a MobType. Each matching Mob goes to
 * stopTargeting, which clears the event's new target when there is an event and otherwise calls
 * m_6710_(null) on the mob itself.
 */
package mc.sayda.creraces.procedures;

import javax.annotation.Nullable;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RaceFriendlyManagerProcedure {
	@SubscribeEvent
	public static void onEntitySetsAttackTarget(LivingChangeTargetEvent event) {
		// The target the mob is switching to is passed as entity and the mob itself as
		// sourceentity. When a race rule matches, the event's new target is cleared.
		execute(event, event.getOriginalTarget(), event.getEntity());
	}

	/**
	 * Entry point for callers outside an event. It passes a null event, so a match ends in the
	 * direct m_6710_(null) call in stopTargeting rather than a change to an event.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		execute(null, entity, sourceentity);
	}

	/**
	 * The race checks below are separate if statements, not an else-if chain, so one call can run
	 * several of them. The capability is fetched again for each check, and when it is absent a new
	 * default PlayerVariables is read instead. Sub-race values such as 9.2 reach both a floor
	 * check and an exact check, as traced at the 9.x rules.
	 */
	private static void execute(@Nullable Event event, Entity entity, Entity sourceentity) {
		// A null target or a null mob ends the call with no change.
		if (entity == null || sourceentity == null)
			return;
		// With RACEFRIENDLY turned off, no rule is checked and every mob keeps the target it
		// chose.
		if ((CreracesCommonConfiguration.RACEFRIENDLY.get()).booleanValue() == true) {
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 1) {
				// Race 1 matches in either of two ways: the mob's m_6095_() result is in the
				// undead_friendly tag, or the mob is a LivingEntity whose m_6336_() is
				// MobType.f_21641_. An entity that is not a LivingEntity can pass only through the
				// tag.
				if (((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_,
						new ResourceLocation("creraces:undead_friendly")))
						|| (sourceentity instanceof LivingEntity _livEnt0
								&& _livEnt0.m_6336_() == MobType.f_21641_))) {
					// Only Mob instances have their target cleared. An entity that passes the test
					// but is not a Mob is left alone, in this branch and in every branch below.
					if (sourceentity instanceof Mob _entity)
						stopTargeting(event, _entity);
				}
			}
			// Race 2 uses exact equality, so a value like 2.5 does not match here. The rules
			// written with Math.floor also accept fractional values.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 2) {
				if ((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_,
						new ResourceLocation("creraces:dwarf_friendly")))) {
					if (sourceentity instanceof Mob _entity)
						stopTargeting(event, _entity);
				}
			}
			// Math.floor makes this rule accept any value from 3 up to but not including 4, for
			// example 3.0 or 3.7.
			if (Math.floor((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 3) {
				if ((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_,
						new ResourceLocation("creraces:dragonborn_friendly")))) {
					if (sourceentity instanceof Mob _entity)
						stopTargeting(event, _entity);
				}
			}
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 4) {
				if ((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_,
						new ResourceLocation("creraces:harpy_friendly")))) {
					if (sourceentity instanceof Mob _entity)
						stopTargeting(event, _entity);
				}
			}
			if (Math.floor((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 5) {
				if ((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_,
						new ResourceLocation("creraces:fairy_friendly")))) {
					if (sourceentity instanceof Mob _entity)
						stopTargeting(event, _entity);
				}
			}
			if (Math.floor((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 6) {
				// Race 6 has the same two-way test as race 1, except that the MobType alternative
				// is f_21644_.
				if (((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_,
						new ResourceLocation("creraces:mermaid_friendly")))
						|| (sourceentity instanceof LivingEntity _livEnt2
								&& _livEnt2.m_6336_() == MobType.f_21644_))) {
					if (sourceentity instanceof Mob _entity)
						stopTargeting(event, _entity);
				}
			}
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 7) {
				if ((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_,
						new ResourceLocation("creraces:elementalist_friendly")))) {
					if (sourceentity instanceof Mob _entity)
						stopTargeting(event, _entity);
				}
			}
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 8) {
				if ((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_,
						new ResourceLocation("creraces:golem_friendly")))) {
					if (sourceentity instanceof Mob _entity)
						stopTargeting(event, _entity);
				}
			}
			// Floor matching here also covers the 9.x sub-races. IsRace 9.2 floors to 9, so the
			// mob is first tested against nymph_friendly; then 9.2 == 9.2 tests it against
			// naiad_friendly too. A mob in either tag is stopped.
			if (Math.floor((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 9) {
				if ((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_,
						new ResourceLocation("creraces:nymph_friendly")))) {
					if (sourceentity instanceof Mob _entity)
						stopTargeting(event, _entity);
				}
			}
			// This compares exactly against the double literal 9.1. A value like 9.15 matches none
			// of the exact 9.x rules but still passes the floor-9 rule above.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 9.1) {
				if ((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_,
						new ResourceLocation("creraces:oread_friendly")))) {
					if (sourceentity instanceof Mob _entity)
						stopTargeting(event, _entity);
				}
			}
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 9.2) {
				if ((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_,
						new ResourceLocation("creraces:naiad_friendly")))) {
					if (sourceentity instanceof Mob _entity)
						stopTargeting(event, _entity);
				}
			}
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 9.3) {
				if ((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_,
						new ResourceLocation("creraces:dryad_friendly")))) {
					if (sourceentity instanceof Mob _entity)
						stopTargeting(event, _entity);
				}
			}
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 9.4) {
				if ((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_,
						new ResourceLocation("creraces:aurai_friendly")))) {
					if (sourceentity instanceof Mob _entity)
						stopTargeting(event, _entity);
				}
			}
			// Same pairing as race 9: IsRace 10.1 floors to 10, so both beastmen_friendly and the
			// wolfmen_friendly rule below apply.
			if (Math.floor((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 10) {
				if ((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_,
						new ResourceLocation("creraces:beastmen_friendly")))) {
					if (sourceentity instanceof Mob _entity)
						stopTargeting(event, _entity);
				}
			}
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 10.1) {
				if ((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_,
						new ResourceLocation("creraces:wolfmen_friendly")))) {
					if (sourceentity instanceof Mob _entity)
						stopTargeting(event, _entity);
				}
			}
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 11) {
				if ((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_,
						new ResourceLocation("creraces:giant_friendly")))) {
					if (sourceentity instanceof Mob _entity)
						stopTargeting(event, _entity);
				}
			}
			// IsRace 12.1 or 12.2 floors to 12, so elves_friendly applies together with
			// elf_friendly or velox_friendly.
			if (Math.floor((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 12) {
				if ((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_,
						new ResourceLocation("creraces:elves_friendly")))) {
					if (sourceentity instanceof Mob _entity)
						stopTargeting(event, _entity);
				}
			}
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 12.1) {
				if ((sourceentity.m_6095_())
						.m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:elf_friendly")))) {
					if (sourceentity instanceof Mob _entity)
						stopTargeting(event, _entity);
				}
			}
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 12.2) {
				if ((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_,
						new ResourceLocation("creraces:velox_friendly")))) {
					if (sourceentity instanceof Mob _entity)
						stopTargeting(event, _entity);
				}
			}
			// IsRace 14.1 or 14.2 floors to 14, so ixies_friendly applies in addition to the
			// pixie_friendly or nixie_friendly rule.
			if (Math.floor((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 14) {
				if ((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_,
						new ResourceLocation("creraces:ixies_friendly")))) {
					if (sourceentity instanceof Mob _entity)
						stopTargeting(event, _entity);
				}
			}
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 14.1) {
				if ((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_,
						new ResourceLocation("creraces:pixie_friendly")))) {
					if (sourceentity instanceof Mob _entity)
						stopTargeting(event, _entity);
				}
			}
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 14.2) {
				if ((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_,
						new ResourceLocation("creraces:nixie_friendly")))) {
					if (sourceentity instanceof Mob _entity)
						stopTargeting(event, _entity);
				}
			}
			// From here on every rule uses exact equality, so only the whole values 15 to 20 match
			// these rules.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 15) {
				if ((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_,
						new ResourceLocation("creraces:troll_friendly")))) {
					if (sourceentity instanceof Mob _entity)
						stopTargeting(event, _entity);
				}
			}
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 16) {
				if ((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_,
						new ResourceLocation("creraces:orc_friendly")))) {
					if (sourceentity instanceof Mob _entity)
						stopTargeting(event, _entity);
				}
			}
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 17) {
				if ((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_,
						new ResourceLocation("creraces:kitsune_friendly")))) {
					if (sourceentity instanceof Mob _entity)
						stopTargeting(event, _entity);
				}
			}
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 18) {
				if ((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_,
						new ResourceLocation("creraces:ratkin_friendly")))) {
					if (sourceentity instanceof Mob _entity)
						stopTargeting(event, _entity);
				}
			}
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 19) {
				if ((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_,
						new ResourceLocation("creraces:slime_friendly")))) {
					if (sourceentity instanceof Mob _entity)
						stopTargeting(event, _entity);
				}
			}
			// Goblins are race 20.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 20) {
				if ((sourceentity.m_6095_())
						.m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:goblin_friendly")))) {
					if (sourceentity instanceof Mob _entity)
						stopTargeting(event, _entity);
				}
			}
		}
	}

	/**
	 * Forge's Mob.setTarget takes the event's new target once the handlers return, so a nested
	 * setTarget(null) alone would be overwritten: inside the event, its new target is cleared.
	 */
	private static void stopTargeting(@Nullable Event event, Mob mob) {
		// From the event handler the event is a LivingChangeTargetEvent, so only its new target is
		// cleared and the mob is not touched here. The null-event path from the public execute
		// takes the else branch instead. When several rules match, each call simply clears the
		// target again.
		if (event instanceof LivingChangeTargetEvent _event)
			_event.setNewTarget(null);
		else
			mob.m_6710_(null);
	}
}
