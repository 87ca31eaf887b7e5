// Stand-in for net.minecraft.client.player.LocalPlayer: the client's player; closing a container also closes it on the server.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	// Stand-in constructor (the real one takes the Minecraft, the level and the connection).
	public LocalPlayer(ClientLevel level, String name, UUID uuid) {
		super(level, name, uuid);
	}

	// closeContainer: the server player closes its menu (the close message), then the screen closes here.
	@Override
	public void m_6915_() {
		ServerPlayer serverPlayer = server();
		if (serverPlayer != null)
			serverPlayer.m_9230_();
		clientSideCloseContainer();
	}

	// Stand-in: the server's player for this same player (the other object of the pair), or null.
	public ServerPlayer server() {
		MinecraftServer server = MinecraftServer.current();
		return server != null && server.m_129783_().m_8791_(m_20148_()) instanceof ServerPlayer sp ? sp : null;
	}

	// Stand-in name for clientSideCloseContainer: back to the inventory menu, no screen.
	public void clientSideCloseContainer() {
		super.m_6915_();
		Minecraft.m_91087_().m_91152_(null);
	}
}
