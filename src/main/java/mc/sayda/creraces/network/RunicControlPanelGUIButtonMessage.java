/*
 * Turns presses on a runic control panel keypad into updates of its shared GUI state. Buttons 0
 * through 8 each call RunicKeypadProcedure with a one-character digit string, and button 9 calls
 * RunicClearProcedure. Both procedures receive the world and RunicControlPanelGUIMenu.guistate, a
 * static field the menu and this handler share. Decoding, encoding, main-thread queuing and
 * setup-time registration follow the four-int pattern of the other button messages.
 */
package mc.sayda.creraces.network;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.RunicClearProcedure;
import mc.sayda.creraces.procedures.RunicKeypadProcedure;
import mc.sayda.creraces.world.inventory.RunicControlPanelGUIMenu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

import java.util.function.Supplier;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RunicControlPanelGUIButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Reads id, x, y, z in the same order buffer writes them.
	 */
	public RunicControlPanelGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public RunicControlPanelGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(RunicControlPanelGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * Keypad input edits the shared guistate, so it runs on the main thread via enqueueWork rather
	 * than on the network thread.
	 */
	public static void handler(RunicControlPanelGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		context.setPacketHandled(true);
	}

	/**
	 * Each digit button sends the digit one higher than its id: id 4 passes "5", id 8 passes "9".
	 * No button sends "0". Id 9 clears instead of entering a digit, and any id above 9 does
	 * nothing. The position fields are never used. Because guistate is static, every branch reads
	 * whatever that field holds when the task runs.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		if (buttonID == 0) {
			RunicKeypadProcedure.execute(world, RunicControlPanelGUIMenu.guistate, "1");
		}
		if (buttonID == 1) {
			RunicKeypadProcedure.execute(world, RunicControlPanelGUIMenu.guistate, "2");
		}
		if (buttonID == 2) {
			RunicKeypadProcedure.execute(world, RunicControlPanelGUIMenu.guistate, "3");
		}
		if (buttonID == 3) {
			RunicKeypadProcedure.execute(world, RunicControlPanelGUIMenu.guistate, "4");
		}
		if (buttonID == 4) {
			RunicKeypadProcedure.execute(world, RunicControlPanelGUIMenu.guistate, "5");
		}
		if (buttonID == 5) {
			RunicKeypadProcedure.execute(world, RunicControlPanelGUIMenu.guistate, "6");
		}
		if (buttonID == 6) {
			RunicKeypadProcedure.execute(world, RunicControlPanelGUIMenu.guistate, "7");
		}
		if (buttonID == 7) {
			RunicKeypadProcedure.execute(world, RunicControlPanelGUIMenu.guistate, "8");
		}
		if (buttonID == 8) {
			RunicKeypadProcedure.execute(world, RunicControlPanelGUIMenu.guistate, "9");
		}
		if (buttonID == 9) {
			RunicClearProcedure.execute(world, RunicControlPanelGUIMenu.guistate);
		}
	}

	/**
	 * Registers the message at common setup, by passing its encoder, decoder and handler to
	 * CreracesMod.addNetworkMessage.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(RunicControlPanelGUIButtonMessage.class, RunicControlPanelGUIButtonMessage::buffer, RunicControlPanelGUIButtonMessage::new, RunicControlPanelGUIButtonMessage::handler);
	}
}
