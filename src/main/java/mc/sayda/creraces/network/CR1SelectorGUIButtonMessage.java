/*
 * Carries four ints, buttonID and x, y, z, and on receipt turns buttonID into a call to one of two
 * selector procedures. The buffer constructor decodes and buffer encodes. handler queues
 * handleButtonAction with the sending player. registerMessage passes the encoder, decoder and
 * handler to CreracesMod.addNetworkMessage during common setup.
 */
package mc.sayda.creraces.network;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.OpenCR2SelectorGUIProcedure;
import mc.sayda.creraces.procedures.OpenMareSelectorGUIProcedure;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

import java.util.function.Supplier;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CR1SelectorGUIButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Reads fields in the same order that buffer writes them, four ints of 4 bytes each for 16
	 * bytes in all; changing one order without the other would shift values, so x would be read as
	 * buttonID, for example.
	 */
	public CR1SelectorGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public CR1SelectorGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(CR1SelectorGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(CR1SelectorGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// enqueueWork defers the action to the main thread. getSender() gives the sending server
		// player and is null for a message received on the client.
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		context.setPacketHandled(true);
	}

	/**
	 * entity must be non-null, because m_9236_ is called on it first. Ids 0 and 1 both open the
	 * CR2 selector, and ids 3 and 4 both open the Mare selector; id 2 or any other value does
	 * nothing. The if statements are independent but compare against distinct constants, so at
	 * most one procedure runs.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		if (buttonID == 0) {
			OpenCR2SelectorGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {
			OpenCR2SelectorGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {
			OpenMareSelectorGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {
			OpenMareSelectorGUIProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(CR1SelectorGUIButtonMessage.class, CR1SelectorGUIButtonMessage::buffer, CR1SelectorGUIButtonMessage::new, CR1SelectorGUIButtonMessage::handler);
	}
}
