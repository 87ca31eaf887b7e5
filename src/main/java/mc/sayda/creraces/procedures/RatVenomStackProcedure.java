/*
 * Listens for living attacks and stacks RAT_VENOM on the target when the attacker is of race id 18
 * with PassiveCooldown at 0. A hit that passes the ally test stores the attacker's id under the
 * target's "source" key, which RatVenomActiveProcedure reads to credit the damage. It then raises
 * the effect by one level, up to a cap of 4, with a fresh 240-tick duration. The public two-entity
 * execute lets other code run the same logic without an event.
 */
package mc.sayda.creraces.procedures;

import javax.annotation.Nullable;

import mc.sayda.creraces.configuration.RatkinCommonConfiguration;
import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RatVenomStackProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
		Entity entity = event.getEntity();
		if (event == null || entity == null)
			return;
		// The attacker is taken from the source's m_7639_ value; when that is null, the inner
		// execute returns without doing anything.
		execute(event, event.getSource(), entity, event.getSource().m_7639_());
	}

	public static void execute(DamageSource damagesource, Entity entity, Entity sourceentity) {
		execute(null, damagesource, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, DamageSource damagesource, Entity entity, Entity sourceentity) {
		if (damagesource == null || entity == null || sourceentity == null)
			return;
		if (((CreracesModVariables.PlayerVariables) sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 18
				&& ((CreracesModVariables.PlayerVariables) sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).PassiveCooldown == 0) {
			// PCD is reset to the RATKINPASSIVE setting on every hit from a qualifying attacker,
			// including hits the ally test later rejects.
			double _setval = RatkinCommonConfiguration.RATKINPASSIVE.get();
			sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.PCD = _setval;
				capability.syncPlayerVariables(sourceentity);
			});
			// Venom only applies to non-allies: untamed entities of another team, or pets whose owner is on another team
			if (!damagesource.m_19385_().equals("ratvenom") && !("" + sourceentity).equals("" + entity)
					&& ((entity instanceof TamableAnimal _tamEnt && _tamEnt.m_21824_())
							|| entity.getPersistentData().m_128461_("raceTeam").equals(sourceentity.getPersistentData().m_128461_("raceTeam"))) == (entity instanceof TamableAnimal _tamEnt1
									&& _tamEnt1.m_21824_() && (entity instanceof TamableAnimal _tamEnt2 ? _tamEnt2.m_269323_() : null) != null
									&& !(entity instanceof TamableAnimal _tamEnt3 ? _tamEnt3.m_269323_() : null).getPersistentData().m_128461_("raceTeam")
											.equals(sourceentity.getPersistentData().m_128461_("raceTeam")))) {
				// In the test above, an untamed target on the attacker's raceTeam gives true ==
				// false and is skipped, an untamed target on another team gives false == false and
				// is hit, and a pet whose owner is on another team gives true == true and is hit.
				// Damage with message id "ratvenom" is excluded, so hits from
				// RatVenomActiveProcedure never add a level, and so are targets whose string form
				// equals the attacker's.
				entity.getPersistentData().m_128359_("source", sourceentity.m_20149_());
				if ((entity instanceof LivingEntity _livEnt13 && _livEnt13.m_21023_(CreracesModMobEffects.RAT_VENOM.get()))) {
					// Below 4 the effect is reapplied at the current amplifier plus one, so
					// amplifier 2 becomes 3, and only this path copies PCD into PassiveCooldown.
					if ((((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(CreracesModMobEffects.RAT_VENOM.get()))
							? _livEnt.m_21124_(CreracesModMobEffects.RAT_VENOM.get()).m_19564_()
							: 0) < 4)) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(CreracesModMobEffects.RAT_VENOM.get(), 240,
									((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(CreracesModMobEffects.RAT_VENOM.get()))
											? _livEnt.m_21124_(CreracesModMobEffects.RAT_VENOM.get()).m_19564_()
											: 0)
											+ 1,
									true, true));
						double _setval1 = ((CreracesModVariables.PlayerVariables) sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).PCD;
						sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.PassiveCooldown = _setval1;
							capability.syncPlayerVariables(sourceentity);
						});
					} else if ((((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(CreracesModMobEffects.RAT_VENOM.get()))
							? _livEnt.m_21124_(CreracesModMobEffects.RAT_VENOM.get()).m_19564_()
							: 0) <= 4)) {
						// This branch is reached only at exactly amplifier 4: the level is kept,
						// the 240-tick duration is renewed and the attacker is told the cap is
						// reached; an amplifier above 4 matches neither branch.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(CreracesModMobEffects.RAT_VENOM.get(), 240,
									(entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(CreracesModMobEffects.RAT_VENOM.get()))
											? _livEnt.m_21124_(CreracesModMobEffects.RAT_VENOM.get()).m_19564_()
											: 0,
									true, true));
						if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Max Rat Venom level reached!"), true);
					}
				} else {
					// A target without the effect starts at amplifier 0.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(CreracesModMobEffects.RAT_VENOM.get(), 240, 0, true, true));
				}
			}
		}
	}
}
