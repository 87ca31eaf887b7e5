/*
 * Sends a summon request to one of four essence summon procedures, chosen by the numeric "type"
 * stored on the entity's held item, and tells a player when the type matches none of them.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class EssenceSummonSummonProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity has no held item to read, so nothing is summoned and no message is sent.
		if (entity == null)
			return;
		// Dispatch on the summon "type" stored in the main-hand item's tag
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("type") == 1) {
			// The type is compared as a number, so a stored 1.0 matches here, and each later
			// branch reads the same tag again.
			EssenceGhoulSummonProcedure.execute(world, entity);
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("type") == 2) {
			EssenceRangerSummonProcedure.execute(world, entity);
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("type") == 3) {
			EssenceRogueSummonProcedure.execute(world, entity);
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("type") == 4) {
			EssenceTitanSummonProcedure.execute(world, entity);
		} else {
			// This branch handles any other type value; entities that are not players get no
			// feedback.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Re-summoning failed!"), true);
		}
	}
}
