/*
 * Declares five client key bindings and turns their state changes into ability and info messages.
 * Each binding overrides m_7249_ to detect edges. On a new press it sends a message built with (0,
 * 0) to the server and also runs that message's pressAction locally. The primary and secondary
 * bindings also time how long the key was held and send (1, held milliseconds) on release, keeping
 * the press time in two static fields. registerKeyMappings hands all five to the game on the mod
 * bus, and KeyEventListener on the game bus calls m_90859_ on each of them every client tick while
 * f_91080_ is null.
 */
package mc.sayda.creraces.init;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.PrimaryAbilityMessage;
import mc.sayda.creraces.network.RaceInfoMessage;
import mc.sayda.creraces.network.SecondaryAbilityMessage;
import mc.sayda.creraces.network.SwapMessage;
import mc.sayda.creraces.network.TertiaryAbilityMessage;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CreracesModKeyMappings {
	/**
	 * Default key code 82 in the mod's key category. isDownOld holds the last seen state, so
	 * repeated calls with the same value send nothing.
	 */
	public static final KeyMapping PRIMARY_ABILITY = new KeyMapping("key.creraces.primary_ability", 82, "key.categories.creraces") {
		private boolean isDownOld = false;
		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			// Press edge, from false to true. Example: calls with false, true, true send a single
			// (0, 0) message, on the second call.
			if (this.isDownOld != isDown && isDown) {
				CreracesMod.PACKET_HANDLER.sendToServer(new PrimaryAbilityMessage(0, 0));
				PrimaryAbilityMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				// Set after the press is sent, so the release branch measures from this press.
				PRIMARY_ABILITY_LASTPRESS = System.currentTimeMillis();
			}
			if (this.isDownOld != isDown && !isDown) {
				// Held time in milliseconds. For example, pressed at 10000 and released at 10750
				// gives dt 750. The long difference is cast to int, which only wraps for holds of
				// about 24.8 days or more.
				int dt = (int) (System.currentTimeMillis() - PRIMARY_ABILITY_LASTPRESS);
				CreracesMod.PACKET_HANDLER.sendToServer(new PrimaryAbilityMessage(1, dt));
				PrimaryAbilityMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			// Stored on every call, so the next call compares against this one.
			this.isDownOld = isDown;
		}
	};
	public static final KeyMapping SECONDARY_ABILITY = new KeyMapping("key.creraces.secondary_ability", 71, "key.categories.creraces") {
		private boolean isDownOld = false;
		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				CreracesMod.PACKET_HANDLER.sendToServer(new SecondaryAbilityMessage(0, 0));
				SecondaryAbilityMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				SECONDARY_ABILITY_LASTPRESS = System.currentTimeMillis();
			}
			if (this.isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - SECONDARY_ABILITY_LASTPRESS);
				CreracesMod.PACKET_HANDLER.sendToServer(new SecondaryAbilityMessage(1, dt));
				SecondaryAbilityMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			this.isDownOld = isDown;
		}
	};
	/**
	 * Race info, swap and tertiary only act on the press edge, so releasing these keys sends
	 * nothing.
	 */
	public static final KeyMapping RACE_INFO = new KeyMapping("key.creraces.race_info", 73, "key.categories.creraces") {
		private boolean isDownOld = false;
		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceInfoMessage(0, 0));
				RaceInfoMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};
	public static final KeyMapping SWAP = new KeyMapping("key.creraces.swap", 88, "key.categories.creraces") {
		private boolean isDownOld = false;
		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				CreracesMod.PACKET_HANDLER.sendToServer(new SwapMessage(0, 0));
				SwapMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};
	public static final KeyMapping TERTIARY_ABILITY = new KeyMapping("key.creraces.tertiary_ability", 75, "key.categories.creraces") {
		private boolean isDownOld = false;
		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				CreracesMod.PACKET_HANDLER.sendToServer(new TertiaryAbilityMessage(0, 0));
				TertiaryAbilityMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};
	/**
	 * Shared by each binding's press and release branches, and written only on the press edge.
	 */
	private static long PRIMARY_ABILITY_LASTPRESS = 0;
	private static long SECONDARY_ABILITY_LASTPRESS = 0;

	/**
	 * Only mappings passed to this event are registered with the game's key handling.
	 */
	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(PRIMARY_ABILITY);
		event.register(SECONDARY_ABILITY);
		event.register(RACE_INFO);
		event.register(SWAP);
		event.register(TERTIARY_ABILITY);
	}

	/**
	 * No bus is given, so this listener sits on the game event bus, where tick events are posted,
	 * unlike the outer class on the mod bus.
	 */
	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			// While that field is non-null, the tick does nothing.
			if (Minecraft.m_91087_().f_91080_ == null) {
				PRIMARY_ABILITY.m_90859_();
				SECONDARY_ABILITY.m_90859_();
				RACE_INFO.m_90859_();
				SWAP.m_90859_();
				TERTIARY_ABILITY.m_90859_();
			}
		}
	}
}
