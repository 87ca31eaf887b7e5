/*
 * Sends presses from the night fairy info screen to the server, where each of three buttons opens
 * a different screen at the position the client sent. buffer encodes the button number and
 * coordinates as four ints, and the buffer constructor decodes them in the same order. handler
 * queues handleButtonAction on the server's main thread with the sending player.
 */
package mc.sayda.creraces.network;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.OpenNightFairySelectorGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceAutumnFairyGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceWinterFairyGUIProcedure;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

import java.util.function.Supplier;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class NightFairyInfoGUIButtonMessage {
	/**
	 * The button number and a block position, each an int, make up the whole payload.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Must read in the same order that buffer writes, or the button number would pick up a
	 * coordinate.
	 */
	public NightFairyInfoGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public NightFairyInfoGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(NightFairyInfoGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(NightFairyInfoGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// setPacketHandled runs right after the work is queued, before the action itself has run.
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		context.setPacketHandled(true);
	}

	/**
	 * Button 0 opens the night fairy selector, button 1 the autumn fairy screen and button 2 the
	 * winter fairy screen; any other number does nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		if (buttonID == 0) {
			// From the selector, button 0 calls SelectRaceProcedure with the value 5.2.
			OpenNightFairySelectorGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {
			OpenRaceAutumnFairyGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {
			OpenRaceWinterFairyGUIProcedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Runs once during common setup and adds this class to the mod's network messages.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(NightFairyInfoGUIButtonMessage.class, NightFairyInfoGUIButtonMessage::buffer, NightFairyInfoGUIButtonMessage::new, NightFairyInfoGUIButtonMessage::handler);
	}
}
