// Stand-in for net.minecraft.client.player.LocalPlayer: the client's player; closing a container also closes it on the server.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	// Stand-in constructor (the real one takes the Minecraft, the level and the connection).
	public LocalPlayer(ClientLevel level, String name, UUID uuid) {
		super(level, name, uuid);
	}

	// closeContainer: the server player closes its menu (the close message), then the screen closes here.
	@Override
	public void m_6915_() {
		MinecraftServer server = MinecraftServer.current();
		if (server != null) {
			Entity serverPlayer = server.m_129783_().m_8791_(m_20148_());
			if (serverPlayer instanceof ServerPlayer sp)
				sp.m_9230_();
		}
		clientSideCloseContainer();
	}

	// Stand-in name for clientSideCloseContainer: back to the inventory menu, no screen.
	public void clientSideCloseContainer() {
		super.m_6915_();
		Minecraft.m_91087_().m_91152_(null);
	}
}
