// Stand-in for net.minecraft.server.network.ServerGamePacketListenerImpl: a player's connection; teleport moves the server player and the matching client player.
package net.minecraft.server.network;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	public ServerPlayer f_9743_;

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.f_9743_ = player;
	}

	public void m_9774_(double x, double y, double z, float yRot, float xRot) {
		f_9743_.m_7678_(x, y, z, yRot, xRot);
		LocalPlayer client = f_9743_.client();
		if (client != null)
			client.m_7678_(x, y, z, yRot, xRot);
	}
}
