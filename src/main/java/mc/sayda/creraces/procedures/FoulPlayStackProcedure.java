/*
 * Gives the attacker a passive that stacks the FOUL_PLAY effect on hit. Each attack event passes
 * the victim and the damage source's entity into the private execute. An attacker whose capability
 * has IsRace 12.2 and PassiveCooldown 0 first gets PCD set from the VELOXPASSIVE config value. If
 * the target counts as an opponent, the effect is applied and PCD is copied into PassiveCooldown,
 * which closes the gate. Both variable writes go through syncPlayerVariables.
 */
package mc.sayda.creraces.procedures;

import javax.annotation.Nullable;

import mc.sayda.creraces.configuration.VeloxCommonConfiguration;
import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class FoulPlayStackProcedure {
	/**
	 * The source entity comes from m_7639_ on the event's damage source, and may be null; the
	 * private execute then returns at once.
	 */
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
		Entity entity = event.getEntity();
		if (event != null && entity != null) {
			execute(event, entity, event.getSource().m_7639_());
		}
	}

	/**
	 * Entry point for callers that have no event object; it runs the same logic with a null event.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		execute(null, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Both fields are read through orElse, so an entity with no capability is judged on a
		// fresh PlayerVariables instance, while the ifPresent writes below do nothing for it.
		if ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 12.2
				&& (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).PassiveCooldown == 0) {
			{
				// PCD is refreshed on every qualifying attack, even when the team check below
				// rejects the target. The cooldown itself only starts at the end of the method.
				double _setval = (VeloxCommonConfiguration.VELOXPASSIVE.get());
				sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.PCD = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
			}
			// targets either untamed entities of another team, or tamed ones whose owner is on another team
			if (("" + sourceentity).equals("" + entity) == false
					&& (!((entity instanceof TamableAnimal _tamEnt && _tamEnt.m_21824_())
							|| entity.getPersistentData().m_128461_("raceTeam")
									.equals(sourceentity.getPersistentData().m_128461_("raceTeam")))
							^ ((entity instanceof TamableAnimal _tamEnt1 && _tamEnt1.m_21824_())
									&& (entity instanceof TamableAnimal _tamEnt2 ? _tamEnt2.m_269323_() : null) != null
									&& !(entity instanceof TamableAnimal _tamEnt3 ? _tamEnt3.m_269323_()
											: null).getPersistentData()
											.m_128461_("raceTeam")
											.equals(sourceentity.getPersistentData().m_128461_("raceTeam"))))) {
				// A target that already has FOUL_PLAY gets amplifier 1, otherwise amplifier 0.
				// Repeated hits therefore never raise it past 1. In both cases the effect lasts
				// 100 ticks and both boolean flags are true.
				if (entity instanceof LivingEntity _livEnt
						&& _livEnt.m_21023_(CreracesModMobEffects.FOUL_PLAY.get())) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(CreracesModMobEffects.FOUL_PLAY.get(), 100, 1, true, true));
				} else {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(CreracesModMobEffects.FOUL_PLAY.get(), 100, 0, true, true));
				}
				// PassiveCooldown takes the PCD value written above. The IsRace/PassiveCooldown
				// gate stays shut until something returns PassiveCooldown to 0.
				double _setval = (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).PCD;
				sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.PassiveCooldown = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
			}
		}
	}
}
