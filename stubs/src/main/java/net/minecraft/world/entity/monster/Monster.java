// Stand-in for net.minecraft.world.entity.monster.Monster: a hostile mob; every 10 ticks without a live target it targets its last attacker, else the nearest survival player within 16 blocks.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Monster extends PathfinderMob {
	protected Monster(EntityType<? extends Monster> type, Level level) {
		super(type, level);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (m_9236_().m_5776_() || !m_6084_() || f_19797_ % 10 != 0 || m_5448_() != null && m_5448_().m_6084_())
			return;
		LivingEntity found = m_21188_() != null && m_21188_().m_6084_() ? m_21188_() : null;
		if (found == null) {
			double best = 16.0 * 16.0;
			for (Player player : m_9236_().m_6907_()) {
				double d = m_20280_(player);
				if (player.m_6084_() && !player.m_7500_() && d <= best) {
					best = d;
					found = player;
				}
			}
		}
		if (found != null)
			m_6710_(found);
	}
}
