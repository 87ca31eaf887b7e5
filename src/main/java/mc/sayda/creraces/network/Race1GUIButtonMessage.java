/*
 * Routes presses from the first race page to the server. There, two buttons switch to the other
 * race pages and nine buttons open the screens of single races. Each message carries a button
 * number and a block position as four ints, which buffer writes and the buffer constructor reads
 * back in the same order. handler defers handleButtonAction to the server's main thread with the
 * sending player. Every branch forwards the world, the coordinates and the player unchanged.
 */
package mc.sayda.creraces.network;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.OpenRace2GUIProcedure;
import mc.sayda.creraces.procedures.OpenRace3GUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceDragonbornGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceDwarfGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceElementalistGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceFairyGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceGolemGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceHarpyGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceHumanGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceMermaidGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceUndeadGUIProcedure;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

import java.util.function.Supplier;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Race1GUIButtonMessage {
	/**
	 * Four final ints set only by the constructors.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Reads follow buffer's write order; changing one side alone would break decoding.
	 */
	public Race1GUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public Race1GUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(Race1GUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(Race1GUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The action waits for the main thread, and the packet is marked handled right away.
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		context.setPacketHandled(true);
	}

	/**
	 * Button numbers 0 to 10 each map to exactly one procedure; any other number, such as 11 or
	 * -1, does nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		// Button 0 goes to the third page and button 1 to the second, while the second page's
		// button 0 leads back to this one.
		if (buttonID == 0) {
			OpenRace3GUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {
			OpenRace2GUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {
			// Buttons 2 to 10 each open one race's screen in a fixed order, from human through
			// golem.
			OpenRaceHumanGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {
			OpenRaceUndeadGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {
			OpenRaceDwarfGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 5) {
			OpenRaceDragonbornGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {
			OpenRaceHarpyGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 7) {
			OpenRaceFairyGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 8) {
			OpenRaceMermaidGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 9) {
			OpenRaceElementalistGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 10) {
			OpenRaceGolemGUIProcedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Runs once during common setup to register the encoder, decoder and handler.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(Race1GUIButtonMessage.class, Race1GUIButtonMessage::buffer, Race1GUIButtonMessage::new, Race1GUIButtonMessage::handler);
	}
}
