// Stand-in for net.minecraft.client.Minecraft: the client (local player, client level, open screen) with its tick.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
	/** Stand-in: the fixed GUI size every screen is opened at. */
	public static final int WIDTH = 427, HEIGHT = 240;
	private static Minecraft instance = new Minecraft();
	public LocalPlayer f_91074_;
	public ClientLevel f_91073_;
	public Screen f_91080_;
	public final Font f_91062_ = new Font();

	public static Minecraft m_91087_() {
		return instance;
	}

	/** Stand-in: a fresh client for a new world. */
	public static void reset() {
		instance = new Minecraft();
	}

	public void m_91152_(Screen screen) {
		Screen old = this.f_91080_;
		if (old != null && screen != old)
			old.m_7379_();
		this.f_91080_ = screen;
		// A null screen only closes here, where the real client may open the title or death screen
		// instead.
		if (screen != null) {
			KeyMapping.releaseAll();
			System.out.println("[screen] opened " + screen.getClass().getSimpleName());
			screen.m_6575_(this, WIDTH, HEIGHT);
		} else if (old != null) {
			System.out.println("[screen] closed");
		}
	}

	/** Stand-in for one client tick: ClientTickEvent START, the open screen's tick, ClientTickEvent END. */
	public void tickClient() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		if (this.f_91080_ != null)
			this.f_91080_.m_86600_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}
}
