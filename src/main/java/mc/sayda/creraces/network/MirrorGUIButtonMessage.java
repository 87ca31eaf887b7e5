/*
 * Sends presses from the mirror screen to the server, where one button closes the menu and seven
 * buttons each set a style number on the sending player. buffer writes the message as four ints
 * and the buffer constructor reads them back in the same order. handler then runs
 * handleButtonAction on the server's main thread. No branch here passes the world or the
 * coordinates on; every procedure gets only the player.
 */
package mc.sayda.creraces.network;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.CloseMenuProcedure;
import mc.sayda.creraces.procedures.MirrorSetStyleProcedure;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

import java.util.function.Supplier;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MirrorGUIButtonMessage {
	/**
	 * The coordinates are sent and decoded like the button number, but no branch here forwards
	 * them.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Decodes the four ints in the order buffer wrote them.
	 */
	public MirrorGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public MirrorGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(MirrorGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(MirrorGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The sender is resolved from the network context when the queued work runs on the main
		// thread.
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		context.setPacketHandled(true);
	}

	/**
	 * Buttons 1 to 6 pass a style equal to their own number, while button 7 passes style 0; for
	 * example, button 4 sets style 4 and button 7 sets style 0.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		// Button 0 closes the menu and sets no style.
		if (buttonID == 0) {
			CloseMenuProcedure.execute(entity);
		}
		if (buttonID == 1) {
			MirrorSetStyleProcedure.execute(entity, 1);
		}
		if (buttonID == 2) {
			MirrorSetStyleProcedure.execute(entity, 2);
		}
		if (buttonID == 3) {
			MirrorSetStyleProcedure.execute(entity, 3);
		}
		if (buttonID == 4) {
			MirrorSetStyleProcedure.execute(entity, 4);
		}
		if (buttonID == 5) {
			MirrorSetStyleProcedure.execute(entity, 5);
		}
		if (buttonID == 6) {
			MirrorSetStyleProcedure.execute(entity, 6);
		}
		if (buttonID == 7) {
			MirrorSetStyleProcedure.execute(entity, 0);
		}
	}

	/**
	 * Runs once at common setup to register the encoder, decoder and handler.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(MirrorGUIButtonMessage.class, MirrorGUIButtonMessage::buffer, MirrorGUIButtonMessage::new, MirrorGUIButtonMessage::handler);
	}
}
