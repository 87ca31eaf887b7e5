/*
 * Routes presses from the Velox race screen to actions on the receiving side. Buttons 0 and 1 open
 * the Elf and Ixies screens with the packet's position, 2 runs ButtonPosToggleProcedure, and 3
 * calls SelectRaceProcedure with 12.2. The codec writes and reads id, x, y, z in one fixed order,
 * the handler queues the dispatch onto the main thread, and registerMessage registers everything
 * during common setup.
 */
package mc.sayda.creraces.network;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.ButtonPosToggleProcedure;
import mc.sayda.creraces.procedures.OpenRaceElfGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceIxiesGUIProcedure;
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
public class RaceVeloxGUIButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Decoding order must mirror buffer: id, x, y, z.
	 */
	public RaceVeloxGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public RaceVeloxGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(RaceVeloxGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * Defers the work to the main thread with enqueueWork and reports the packet handled without
	 * waiting for it.
	 */
	public static void handler(RaceVeloxGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		context.setPacketHandled(true);
	}

	/**
	 * Only the two screen-opening branches use x, y, z. The value 12.2 passed on button 3 is a
	 * double, like the other fractional race values. Ids beyond 3 fall through all checks.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		if (buttonID == 0) {
			OpenRaceElfGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {
			OpenRaceIxiesGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {
			ButtonPosToggleProcedure.execute(entity);
		}
		if (buttonID == 3) {
			SelectRaceProcedure.execute(entity, 12.2);
		}
	}

	/**
	 * Registers the message at common setup by passing its encoder, decoder and handler to
	 * CreracesMod.addNetworkMessage.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(RaceVeloxGUIButtonMessage.class, RaceVeloxGUIButtonMessage::buffer, RaceVeloxGUIButtonMessage::new, RaceVeloxGUIButtonMessage::handler);
	}
}
