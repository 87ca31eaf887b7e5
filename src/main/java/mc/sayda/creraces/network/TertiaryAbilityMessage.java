/*
 * Places a path through GenerateKitsunePathPlaceProcedure at the player's position when the
 * tertiary key sends type 0 for a player whose IsRace is 17. The client sends type and pressedms
 * as two ints; handler queues pressAction with the sending player, and registerMessage registers
 * the codec and handler during common setup.
 */
package mc.sayda.creraces.network;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.GenerateKitsunePathPlaceProcedure;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

import java.util.function.Supplier;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TertiaryAbilityMessage {
	/**
	 * The wire order is type then pressedms, matching both the buffer constructor and buffer.
	 */
	int type, pressedms;

	public TertiaryAbilityMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public TertiaryAbilityMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(TertiaryAbilityMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(TertiaryAbilityMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.m_9236_();
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		// The key mapping also calls this on the client; the action runs on the server only.
		if (world.m_5776_() || !world.m_46805_(entity.m_20183_()))
			return;
		// Both conditions must hold, and a missing capability falls back to a fresh
		// PlayerVariables for the race test. The procedure receives only the world and the
		// coordinates, not the player.
		if (type == 0 && entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 17)
			GenerateKitsunePathPlaceProcedure.execute(world, x, y, z);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(TertiaryAbilityMessage.class, TertiaryAbilityMessage::buffer, TertiaryAbilityMessage::new, TertiaryAbilityMessage::handler);
	}
}
