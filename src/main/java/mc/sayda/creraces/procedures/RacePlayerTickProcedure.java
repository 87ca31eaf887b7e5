/*
 * Runs for each player on the server at the end of every tick. It counts down three cooldowns,
 * copies the player's raceTeam into persistent data and runs race-specific checks. Each cooldown
 * stops at zero. Variables are synced only while at least one cooldown is not zero, so a player
 * with all three at zero causes no sync.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RacePlayerTickProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Keeping only the END phase on the SERVER side gives one countdown step per tick; without
		// the filter, the client side and both phases would each take a step.
		if (event.phase == TickEvent.Phase.END && event.side == LogicalSide.SERVER)
			execute(event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			// Example: cooldowns 3, 0, 0 become 2, 0, 0 and one sync is sent. Cooldowns 0, 0, 0
			// are left unchanged and nothing is synced.
			if (capability.PassiveCooldown != 0 || capability.UltimateCooldown != 0 || capability.UltimateCooldown2 != 0) {
				capability.PassiveCooldown = Math.max(0, capability.PassiveCooldown - 1);
				capability.UltimateCooldown = Math.max(0, capability.UltimateCooldown - 1);
				capability.UltimateCooldown2 = Math.max(0, capability.UltimateCooldown2 - 1);
				capability.syncPlayerVariables(entity);
			}
		});
		// The passives and summons compare the persistent raceTeam; the player's own is kept in its variables.
		entity.getPersistentData().m_128359_("raceTeam", (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
		// Only IsRace 11 runs the template procedure. The capability is read again here and falls
		// back to defaults when it is absent.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 11)
			GiantAYTemplateProcedure.execute(world, x, y, z);
		// An entity that is not living passes ItemStack.f_41583_ instead of a held item, so both
		// allow checks always get a stack.
		ItemStack mainhand = entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_;
		GiantAllowProcedure.execute(world, entity, mainhand);
		MermaidAllowProcedure.execute(world, entity, mainhand);
	}
}
