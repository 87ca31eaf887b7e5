/*
 * Handles an entity that m_21023_ reports as carrying the SOGGY effect, using a towel stack
 * supplied by the caller. Races whose IsRace floors to 5, and race 14, get a wing message and have
 * f_35936_ set on m_150110_() followed by m_6885_(). Every other race gets a plain message. In
 * both cases SOGGY is passed to m_21195_, and m_220157_ is then called on the stack with 20.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class FairyUseTowelProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(CreracesModMobEffects.SOGGY.get())) {
			// Math.floor groups every 5.x value under 5; for example, 5.4 floors to 5. Race 14
			// must match exactly.
			if (Math.floor((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 5
					|| (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 14) {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You dried your wings on the towel"), (true));
				if (entity instanceof Player _player) {
					_player.m_150110_().f_35936_ = true;
					_player.m_6885_();
				}
			} else {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You dried yourself on the towel"), (true));
			}
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(CreracesModMobEffects.SOGGY.get());
			// _setstack is the same object as itemstack, so m_41774_(1) and m_41721_(0) change the
			// caller's stack. Both run only when m_220157_ returns true for amount 20.
			ItemStack _setstack = itemstack;
			if (_setstack.m_220157_((int) 20, RandomSource.m_216327_(), null)) {
				_setstack.m_41774_(1);
				_setstack.m_41721_(0);
			}
		}
	}
}
