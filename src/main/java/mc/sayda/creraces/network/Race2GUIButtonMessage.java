/*
 * Routes presses from the second race page to the server. Buttons 0 and 1 switch to the first and
 * third race pages, and buttons 2 to 10 open the screen of a single race. The message is four ints
 * that buffer writes and the buffer constructor reads in the same order. handler queues
 * handleButtonAction on the server's main thread with the sending player, and each branch forwards
 * the world, the coordinates and the player unchanged.
 */
package mc.sayda.creraces.network;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.OpenRace1GUIProcedure;
import mc.sayda.creraces.procedures.OpenRace3GUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceBeastmenGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceElvesGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceGiantGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceIxiesGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceKitsuneGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceNymphGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceOrcGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceTrollGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceVeloxGUIProcedure;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

import java.util.function.Supplier;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Race2GUIButtonMessage {
	/**
	 * Button number followed by a block position, each one int.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Decodes in buffer's order: button, x, y, z.
	 */
	public Race2GUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public Race2GUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(Race2GUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(Race2GUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The queued work resolves the sender and runs on the main thread, so screens open from
		// the right thread.
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		context.setPacketHandled(true);
	}

	/**
	 * Each number from 0 to 10 matches one branch; any number outside that range does nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		// Button 0 returns to the first page, whose own button 1 leads here, so the two pages link
		// both ways.
		if (buttonID == 0) {
			OpenRace1GUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {
			OpenRace3GUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {
			// Buttons 2 to 10 open single race screens, from nymph through kitsune.
			OpenRaceNymphGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {
			OpenRaceBeastmenGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {
			OpenRaceGiantGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 5) {
			OpenRaceElvesGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {
			OpenRaceVeloxGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 7) {
			OpenRaceIxiesGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 8) {
			OpenRaceTrollGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 9) {
			OpenRaceOrcGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 10) {
			OpenRaceKitsuneGUIProcedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Registered once on the mod bus at common setup.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(Race2GUIButtonMessage.class, Race2GUIButtonMessage::buffer, Race2GUIButtonMessage::new, Race2GUIButtonMessage::handler);
	}
}
