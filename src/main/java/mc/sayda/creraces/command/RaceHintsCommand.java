/*
 * Registers a no-argument racehints command that passes the invoking source's entity to
 * RaceHintsToggleProcedure.
 */
package mc.sayda.creraces.command;

import mc.sayda.creraces.procedures.RaceHintsToggleProcedure;

import net.minecraft.commands.Commands;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RaceHintsCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("racehints").executes(arguments -> {
			// The entity comes from m_81373_ on the source and goes to the procedure without any
			// check here.
			Entity entity = arguments.getSource().m_81373_();
			RaceHintsToggleProcedure.execute(entity);
			// Returns 0 regardless of the procedure's outcome.
			return 0;
		}));
	}
}
