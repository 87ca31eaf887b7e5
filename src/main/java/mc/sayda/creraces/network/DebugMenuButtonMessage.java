/*
 * Routes presses on the debug menu screen to server-side procedures that act on the sending
 * player. The chosen ID travels with a block position as four ints and is read back in the same
 * order. handleButtonAction runs on the main thread after handler queues it, and registerMessage
 * adds the message to the channel during common setup.
 */
package mc.sayda.creraces.network;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.ButtonPosToggleProcedure;
import mc.sayda.creraces.procedures.DebugCooldownResetProcedure;
import mc.sayda.creraces.procedures.DebugPointsProcedure;
import mc.sayda.creraces.procedures.DebugPointsResetProcedure;
import mc.sayda.creraces.procedures.DebugRankUpProcedure;
import mc.sayda.creraces.procedures.OpenMenuGUIProcedure;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

import java.util.function.Supplier;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class DebugMenuButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Decodes ID, x, y and z in the order that buffer writes them.
	 */
	public DebugMenuButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public DebugMenuButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(DebugMenuButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * The press only takes effect once the queued work runs, but the packet is marked handled
	 * right away.
	 */
	public static void handler(DebugMenuButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		context.setPacketHandled(true);
	}

	/**
	 * IDs 0 to 4 each run one procedure that takes only the player: 0 DebugCooldownResetProcedure,
	 * 1 DebugRankUpProcedure, 2 ButtonPosToggleProcedure, 3 DebugPointsProcedure and 4
	 * DebugPointsResetProcedure. ID 5 opens the menu screen at the press position, and an ID
	 * outside 0 to 5 does nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		if (buttonID == 0) {
			DebugCooldownResetProcedure.execute(entity);
		}
		if (buttonID == 1) {
			DebugRankUpProcedure.execute(entity);
		}
		if (buttonID == 2) {
			ButtonPosToggleProcedure.execute(entity);
		}
		if (buttonID == 3) {
			DebugPointsProcedure.execute(entity);
		}
		if (buttonID == 4) {
			DebugPointsResetProcedure.execute(entity);
		}
		if (buttonID == 5) {
			OpenMenuGUIProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(DebugMenuButtonMessage.class, DebugMenuButtonMessage::buffer, DebugMenuButtonMessage::new, DebugMenuButtonMessage::handler);
	}
}
