/*
 * Runs each tick for a tamable entity that has an owner. It first copies the owner's capability
 * raceTeam into the entity's raceTeam NBT tag when the two differ. Then, if the owner's dz no
 * longer equals the entity's stored session value and m_6084_ holds, the entity may drop an
 * essence item and m_6074_ is called on it. Entities that are not TamableAnimal, or have no owner,
 * are left alone.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModItems;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class GhoulOnTickProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;

		// Starts as the empty stack and is replaced only when a tier is present.
		ItemStack essence = ItemStack.f_41583_;
		if ((entity instanceof TamableAnimal _tamEnt0 ? _tamEnt0.m_269323_() : null) != null) {
			// The tag is rewritten only on mismatch, so a matching team costs one comparison per
			// tick.
			if (!(((entity instanceof TamableAnimal _tamEnt1 ? _tamEnt1.m_269323_() : null)
					.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).raceTeam
					.equals(entity.getPersistentData().m_128461_("raceTeam"))))
				entity.getPersistentData()
						.m_128359_("raceTeam",
								(((entity instanceof TamableAnimal _tamEnt2 ? _tamEnt2.m_269323_() : null)
										.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CreracesModVariables.PlayerVariables())).raceTeam));
		}
		if ((entity instanceof TamableAnimal _tamEnt3 ? _tamEnt3.m_269323_() : null) != null) {
			// Both sides are doubles compared exactly. A missing session tag reads as 0.
			if ((((entity instanceof TamableAnimal _tamEnt4 ? _tamEnt4.m_269323_() : null)
					.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).dz != entity.getPersistentData()
							.m_128459_("session"))
					&& (entity.m_6084_())) {
				// A tier of 0 or below, including a missing tag, drops nothing, but m_6074_ still
				// runs.
				if (entity.getPersistentData().m_128459_("tier") > 0) {
					essence = new ItemStack(CreracesModItems.ESSENCE_SUMMON.get());
					// The essence stores type 1 together with the entity's maxhealth and tier
					// tags, so the summon data travels on the item.
					essence.m_41784_().m_128347_("type", 1);
					essence.m_41784_().m_128347_("maxhealth", entity.getPersistentData().m_128459_("maxhealth"));
					essence.m_41784_().m_128347_("tier", entity.getPersistentData().m_128459_("tier"));
					// The item spawns only on a ServerLevel, while m_6074_ below runs whatever the
					// world type.
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), essence);
						entityToSpawn.m_32010_(10);
						entityToSpawn.m_149678_();
						_level.m_7967_(entityToSpawn);
					}
				}
				(entity).m_6074_();
			}
		}
	}
}
