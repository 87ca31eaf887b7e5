/*
 * Handles a GUI action that moves an entity to the hole position kept in its player variables (px,
 * py, pz), or shows an error in the screen's label box when none is saved. The guistate map must
 * hold the screen's widgets under keys such as "text:label", and a null entity or map ends the
 * call at once.
 */
package mc.sayda.creraces.procedures;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class RatDenCenterSecondaryProcedure {
	public static void execute(LevelAccessor world, Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		// A stored position of 0, 0, 0 means no hole location has been saved
		if (!(((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).px != 0
				|| ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).py != 0
				|| ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).pz != 0)) {
			// The label is only written when the map holds an EditBox under that key; any other
			// value or a missing key is skipped without error.
			if (guistate.get("text:label") instanceof EditBox _tf) {
				_tf.m_94144_("This hole seems to be missing!");
			}
			// The message is cleared by work queued with a delay of 60, again only if the label is
			// still an EditBox when that work runs.
			CreracesMod.queueServerWork(60, () -> {
				if (guistate.get("text:label") instanceof EditBox _tf) {
					_tf.m_94144_("");
				}
			});
		} else {
			{
				// One non-zero coordinate is enough to count as saved, so a stored position of 0,
				// 64, 0 takes this branch and the entity is sent there unchanged.
				Entity _ent = entity;
				_ent.m_6021_(((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).px,
						((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).py,
						((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).pz);
				// A server player also has the same position passed through its f_8906_ field,
				// together with two values read from the entity itself.
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_(((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).px,
							((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).py,
							((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).pz, _ent.m_146908_(), _ent.m_146909_());
			}
			// m_6915_ is called on the player only after the move has been applied.
			if (entity instanceof Player _player)
				_player.m_6915_();
		}
	}
}
