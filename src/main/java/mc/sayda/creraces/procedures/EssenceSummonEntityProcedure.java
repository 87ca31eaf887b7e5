/*
 * Spawns a tamable summon of the given type next to a player on a server level. It marks the
 * summon with data from the player's variables and from the held essence item. The player's dz
 * becomes the summon's "session", the essence tag's tier and maxhealth are copied under the same
 * keys, and raceTeam is stored as a string.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class EssenceSummonEntityProcedure {
	public static void execute(LevelAccessor world, Entity entity, EntityType<? extends TamableAnimal> type) {
		// A non-server level or a non-player entity ends the call before anything is created or
		// spent.
		if (!(world instanceof ServerLevel _level) || !(entity instanceof Player _player))
			return;
		ItemStack essence = _player.m_21205_();
		CreracesModVariables.PlayerVariables vars = entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables());
		TamableAnimal summon = type.m_20615_(_level);
		// If the type cannot create an entity, the call returns before the essence stack is
		// touched.
		if (summon == null)
			return;
		summon.m_6034_(entity.m_20185_() + 1, entity.m_20186_(), entity.m_20189_());
		summon.m_21828_(_player);
		summon.getPersistentData().m_128347_("session", vars.dz);
		summon.getPersistentData().m_128347_("tier", essence.m_41784_().m_128459_("tier"));
		summon.getPersistentData().m_128347_("maxhealth", essence.m_41784_().m_128459_("maxhealth"));
		summon.getPersistentData().m_128359_("raceTeam", vars.raceTeam);
		_level.m_7967_(summon);
		essence.m_41774_(1);
	}
}
