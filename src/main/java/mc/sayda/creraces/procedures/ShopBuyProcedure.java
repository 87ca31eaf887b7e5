/*
 * Sells one item for coins. A Player with at least cost Coin loses cost, and a one-item stack of
 * good is offered to the inventory's m_36054_. If that call returns false, the stack is passed to
 * m_36176_.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ShopBuyProcedure {
	public static void execute(Entity entity, double cost, Item good) {
		if (!(entity instanceof Player _player) || entity.m_9236_().m_5776_())
			return;
		CreracesModVariables.PlayerVariables vars = entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables());
		// Example: with 5 coins, a cost of 5 buys the item. With 4.9 coins, the method returns and
		// nothing changes.
		if (vars.Coin < cost)
			return;
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Coin = capability.Coin - cost;
			capability.syncPlayerVariables(entity);
		});
		ItemStack _setstack = new ItemStack(good);
		if (!_player.m_150109_().m_36054_(_setstack))
			_player.m_36176_(_setstack, false);
	}
}
