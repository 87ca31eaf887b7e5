/*
 * Carries button presses from the human selector screen to the server and routes each one by its
 * number to a procedure. The client builds the message with the four-int constructor and buffer
 * writes those ints. On the server the decoding constructor reads them back in the same order, and
 * handler queues handleButtonAction on the main thread with the sending player. The x, y and z
 * values reach only the procedures that take a world position; the rest get just the player.
 */
package mc.sayda.creraces.network;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.NumpadInputProcedure;
import mc.sayda.creraces.procedures.NumpadSubmitProcedure;
import mc.sayda.creraces.procedures.OpenDebugMenuProcedure;
import mc.sayda.creraces.procedures.OpenMareSelectorGUIProcedure;
import mc.sayda.creraces.procedures.SecretNumpadToggleProcedure;
import mc.sayda.creraces.procedures.SelectRaceProcedure;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

import java.util.function.Supplier;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class HumanSelectorGUIButtonMessage {
	/**
	 * All four values travel as plain 32-bit ints, so every message is 16 bytes.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Reads must follow the write order in buffer exactly; swapping two reads would, for example,
	 * hand the x value over as the button number.
	 */
	public HumanSelectorGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public HumanSelectorGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(HumanSelectorGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * enqueueWork moves the action onto the server's main thread so procedures can change world
	 * state, and the player comes from the network context rather than from the message.
	 */
	public static void handler(HumanSelectorGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		context.setPacketHandled(true);
	}

	/**
	 * Each branch is a separate if, but one buttonID can match only one of them; numbers with no
	 * branch, such as 1, 6, 13 or 14, do nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		if (buttonID == 0) {
			OpenMareSelectorGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {
			SelectRaceProcedure.execute(entity, 0);
		}
		if (buttonID == 3) {
			OpenDebugMenuProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {
			SecretNumpadToggleProcedure.execute(entity);
		}
		if (buttonID == 5) {
			OpenMareSelectorGUIProcedure.execute(world, x, y, z, entity);
		}
		// Buttons 7 to 12 each pass one fixed letter to NumpadInputProcedure, while button 15
		// calls NumpadSubmitProcedure with only the player.
		if (buttonID == 7) {
			NumpadInputProcedure.execute(entity, "U");
		}
		if (buttonID == 8) {
			NumpadInputProcedure.execute(entity, "R");
		}
		if (buttonID == 9) {
			NumpadInputProcedure.execute(entity, "L");
		}
		if (buttonID == 10) {
			NumpadInputProcedure.execute(entity, "D");
		}
		if (buttonID == 11) {
			NumpadInputProcedure.execute(entity, "B");
		}
		if (buttonID == 12) {
			NumpadInputProcedure.execute(entity, "A");
		}
		if (buttonID == 15) {
			NumpadSubmitProcedure.execute(entity);
		}
	}

	/**
	 * Runs once on the mod event bus during common setup and registers this class's encoder,
	 * decoder and handler together.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(HumanSelectorGUIButtonMessage.class, HumanSelectorGUIButtonMessage::buffer, HumanSelectorGUIButtonMessage::new, HumanSelectorGUIButtonMessage::handler);
	}
}
