package mc.sayda.creraces.procedures;

import javax.annotation.Nullable;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RaceHungerModifierProcedure {
	/**
	 * Runs after an entity finishes using an item. The null checks stop the delegate from running
	 * without an entity.
	 */
	@SubscribeEvent
	public static void onUseItemFinish(LivingEntityUseItemEvent.Finish event) {
		if (event == null || event.getEntity() == null) {
			return;
		}
		execute(event, event.getEntity(), event.getItem());
	}

	/**
	 * Entry point for callers that have no event. The itemstack must be non-null, because it is
	 * dereferenced without a check.
	 */
	public static void execute(Entity entity, ItemStack itemstack) {
		execute(null, entity, itemstack);
	}

	private static void execute(@Nullable Event event, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Only items whose m_41720_().m_41472_() is true, held by races that floor to 5 or 14,
		// qualify. Sub-values such as 14.1 or 14.2 also pass.
		if (itemstack.m_41720_().m_41472_() && (Math.floor((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 5
				|| Math.floor((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 14)) {
			// Adds the item's m_38745_ value to the player's current saturation (m_38722_). For
			// example, 2.0 current plus 1.2 from the item gives 3.2. Non-players are skipped.
			if (entity instanceof Player _player)
				_player.m_36324_().m_38717_(((entity instanceof Player _plr ? _plr.m_36324_().m_38722_() : 0)) + ((itemstack.m_41720_().m_41472_()) ? itemstack.m_41720_().m_41473_().m_38745_() : 0.0F));
			// Same idea for the food level: the current m_38702_ plus the item's m_38744_, cast to
			// int. For example, 12 + 4 gives 16. The sum is passed to m_38705_ with no clamping in
			// this code.
			if (entity instanceof Player _player)
				_player.m_36324_().m_38705_((int) (((entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0.0F)) + ((itemstack.m_41720_().m_41472_()) ? itemstack.m_41720_().m_41473_().m_38744_() : 0)));
		}
	}
}
