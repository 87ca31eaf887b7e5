/*
 * Registers a racestring command with one string argument. The argument is written into the
 * invoking entity's player-variables capability, which is then synced.
 */
package mc.sayda.creraces.command;

import mc.sayda.creraces.network.CreracesModVariables;

import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RaceStringCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// StringArgumentType.string() accepts either a single word or a quoted phrase as the
		// argument.
		event.getDispatcher().register(Commands.m_82127_("racestring").then(Commands.m_82129_("entity", StringArgumentType.string()).executes(arguments -> {
			Entity entity = arguments.getSource().m_81373_();
			String _setval = StringArgumentType.getString(arguments, "entity");
			// Without a source entity, nothing is written and the command still returns 0. An
			// entity lacking the capability is skipped by ifPresent.
			if (entity != null)
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.RaceString = _setval;
					// The sync runs after the field is set, so it sees the new value.
					capability.syncPlayerVariables(entity);
				});
			return 0;
		})));
	}
}
