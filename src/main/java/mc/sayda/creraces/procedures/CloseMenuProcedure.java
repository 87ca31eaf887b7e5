/*
 * Calls m_6915_ when the entity is a ServerPlayer; any other entity, including null, is ignored.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CloseMenuProcedure {
	public static void execute(Entity entity) {
		if (entity instanceof ServerPlayer _player)
			_player.m_6915_();
	}
}
