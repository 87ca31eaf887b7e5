/*
 * Carries a race-screen button press from sender to receiver as four ints: a button number plus x,
 * y and z. The int constructor builds it. buffer writes the four values, and the FriendlyByteBuf
 * constructor reads them back in that same order. handler then queues handleButtonAction, which
 * turns the button number into one Open...GUI procedure call. registerMessage hands the encoder,
 * decoder and handler to CreracesMod during common setup.
 */
package mc.sayda.creraces.network;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.OpenRace1GUIProcedure;
import mc.sayda.creraces.procedures.OpenRace2GUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceGoblinGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceHumanGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceRatkinGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceSlimeGUIProcedure;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

import java.util.function.Supplier;

/**
 * The MOD bus subscription is what lets registerMessage receive FMLCommonSetupEvent; without it
 * the message would never be handed to CreracesMod.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Race3GUIButtonMessage {
	/**
	 * Set only by the constructors and final, so a message cannot change between being built,
	 * written and handled.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Reads must follow the order buffer writes: buttonID, x, y, z. Swapping two reads would, for
	 * example, hand the y value to x.
	 */
	public Race3GUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public Race3GUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Writes exactly four ints, which is what the FriendlyByteBuf constructor expects to read
	 * back.
	 */
	public static void buffer(Race3GUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(Race3GUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The work is queued on the receiving side's main thread rather than run where the packet
		// arrives. The sender is looked up from the context inside that queued task.
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		// Marks the packet handled at once, before the queued work has run.
		context.setPacketHandled(true);
	}

	/**
	 * The ifs are separate but all test the same value, so at most one branch runs. Numbers
	 * outside 0 to 10 do nothing. Buttons 5 through 10 all call OpenRaceHumanGUIProcedure, so a
	 * press of 8 and a press of 5 make the same call.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		if (buttonID == 0) {
			OpenRace2GUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {
			OpenRace1GUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {
			OpenRaceRatkinGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {
			OpenRaceSlimeGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {
			OpenRaceGoblinGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 5) {
			OpenRaceHumanGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {
			OpenRaceHumanGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 7) {
			OpenRaceHumanGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 8) {
			OpenRaceHumanGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 9) {
			OpenRaceHumanGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 10) {
			OpenRaceHumanGUIProcedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * On common setup, passes buffer as encoder, the buffer constructor as decoder and handler to
	 * CreracesMod.addNetworkMessage.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(Race3GUIButtonMessage.class, Race3GUIButtonMessage::buffer, Race3GUIButtonMessage::new, Race3GUIButtonMessage::handler);
	}
}
