/*
 * Sends a key event for the primary ability to the server and, on release, may run
 * SpringFairyUltimateProcedure for the sending player. The message holds two ints, type and
 * pressedms, which buffer writes and the buffer constructor reads in that order. handler queues
 * pressAction on the server's main thread. Unlike the screen messages, the position used comes
 * from the player's own coordinates, not from the message.
 */
package mc.sayda.creraces.network;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.SpringFairyUltimateProcedure;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

import java.util.function.Supplier;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PrimaryAbilityMessage {
	/**
	 * Fields are package-private and not final, unlike the screen messages; the wire holds them as
	 * two ints, 8 bytes.
	 */
	int type, pressedms;

	/**
	 * Argument order is type and then pressedms, the same order used on the wire.
	 */
	public PrimaryAbilityMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * Must read type before pressedms to match buffer.
	 */
	public PrimaryAbilityMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(PrimaryAbilityMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(PrimaryAbilityMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The sending player from the context becomes the entity for the action.
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		context.setPacketHandled(true);
	}

	/**
	 * x, y and z are doubles read from the player, so the procedure gets the exact position and
	 * not a block position.
	 */
	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.m_9236_();
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		// The key mapping also calls this on the client; the action runs on the server only.
		if (world.m_5776_() || !world.m_46805_(entity.m_20183_()))
			return;
		// The ability fires on the release (type 1); the press (type 0) only starts the hold time.
		if (type == 1) {
			// If the player has no capability data, orElse gives a fresh PlayerVariables, so the
			// checks below see its default values.
			CreracesModVariables.PlayerVariables vars = entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables());
			// Both conditions must hold: the map-wide AllowA1 flag must be on and UltimateCooldown
			// must be exactly 0, so a cooldown of any other value blocks the ability.
			if (CreracesModVariables.MapVariables.get(world).AllowA1 && vars.UltimateCooldown == 0) {
				// Exact double equality means only a stored value of 5.3 passes; for example, 5.2
				// does not reach the procedure.
				if (vars.IsRace == 5.3)
					SpringFairyUltimateProcedure.execute(world, x, y, z, entity);
			}
		}
	}

	/**
	 * Registered once at common setup like the screen messages.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(PrimaryAbilityMessage.class, PrimaryAbilityMessage::buffer, PrimaryAbilityMessage::new, PrimaryAbilityMessage::handler);
	}
}
