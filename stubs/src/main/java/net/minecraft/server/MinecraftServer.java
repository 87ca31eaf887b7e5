// Stand-in for net.minecraft.server.MinecraftServer: the integrated server: one overworld, its commands, the tick loop and player joins.
package net.minecraft.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;

import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class MinecraftServer {
	private static volatile MinecraftServer current;
	private final ServerLevel overworld;
	private final Commands commands;
	private int tickCount;

	public MinecraftServer() {
		ForgeRegistries.bootstrap();
		current = this;
		this.overworld = new ServerLevel(this, Level.f_46428_);
		this.commands = new Commands();
	}

	// stand-in: the running server, or null
	public static MinecraftServer current() {
		return current;
	}

	public ServerLevel m_129783_() {
		return overworld;
	}

	/**
	 * Only the overworld exists; the game's server also returns the nether and the end here.
	 */
	public ServerLevel m_129880_(ResourceKey<Level> dimension) {
		return dimension == Level.f_46428_ ? overworld : null;
	}

	public Commands m_129892_() {
		return commands;
	}

	// stand-in: one server tick (server tick events, entity ticks with player tick events around each player's tick)
	public void tickServer() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		tickCount++;
		overworld.advanceTime();
		for (Entity entity : new ArrayList<>(overworld.entities())) {
			if (!overworld.entities().contains(entity))
				continue;
			if (entity instanceof Player player) {
				MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
				entity.m_8119_();
				MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
			} else {
				entity.m_8119_();
			}
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	// stand-in: a player joins: created, placed on the grass at the origin, logged-in event fired
	public ServerPlayer joinPlayer(String name) {
		UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		ServerPlayer player = new ServerPlayer(this, overworld, name, uuid);
		player.m_6034_(0.5, Level.GROUND_Y + 1, 0.5);
		overworld.m_7967_(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}
}
