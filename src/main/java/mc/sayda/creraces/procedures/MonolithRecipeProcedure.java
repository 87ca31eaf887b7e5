/*
 * Shows a player the monolith crafting layout as four chat lines. The first is a header, followed
 * by the TR, MR and BR rows, each naming three slot contents.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class MonolithRecipeProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Every line is sent only to players and only on the server side, and overlay false puts
		// it in chat. A non-player entity receives nothing.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("Monolith: "), false);
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_(" TR: Limestone / Limestone / Limestone"), false);
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_(" MR: Limestone / None / Limestone"), false);
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_(" BR: Limestone / Lava Bucket / Limestone"), false);
	}
}
