/*
 * Registers a no-argument racegui command that passes the invoking source's entity to
 * RaceGUIOverlayCommandProcedure.
 */
package mc.sayda.creraces.command;

import mc.sayda.creraces.procedures.RaceGUIOverlayCommandProcedure;

import net.minecraft.commands.Commands;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RaceGUICommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("racegui").executes(arguments -> {
			// If the source has no entity, the value passed on is whatever m_81373_ returns for
			// that source.
			Entity entity = arguments.getSource().m_81373_();
			RaceGUIOverlayCommandProcedure.execute(entity);
			// Returns 0 whatever the procedure did.
			return 0;
		}));
	}
}
