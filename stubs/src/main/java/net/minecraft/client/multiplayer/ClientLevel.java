// Stand-in for net.minecraft.client.multiplayer.ClientLevel: the client's copy of the world; blocks, weather and rules read the running server's overworld (as if synced), client entities are its own.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
	public ClientLevel() {
		super(Level.f_46428_, true);
	}

	/**
	 * Unlike Minecraft, whose client level keeps its own network-synced copy of the world, this
	 * stub reads the running server's overworld directly.
	 */
	private static Level synced() {
		MinecraftServer server = MinecraftServer.current();
		return server == null ? null : server.m_129783_();
	}

	public Iterable<Entity> m_104735_() {
		return new ArrayList<>(entities());
	}

	@Override
	protected BlockState defaultState(BlockPos pos) {
		Level server = synced();
		return server != null ? server.m_8055_(pos) : super.defaultState(pos);
	}

	@Override
	public boolean m_45527_(BlockPos pos) {
		Level server = synced();
		return server != null ? server.m_45527_(pos) : super.m_45527_(pos);
	}

	@Override
	public boolean m_46471_() {
		Level server = synced();
		return server != null ? server.m_46471_() : raining;
	}

	@Override
	public GameRules m_46469_() {
		Level server = synced();
		return server != null ? server.m_46469_() : super.m_46469_();
	}
}
