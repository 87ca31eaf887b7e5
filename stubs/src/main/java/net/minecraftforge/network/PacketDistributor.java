// Stand-in for net.minecraftforge.network.PacketDistributor: message targets; the one client receives when it plays as a target player.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class PacketDistributor<T> {
	/**
	 * Only PLAYER and ALL exist here; Forge has more targets.
	 */
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(supplier -> {
		ServerPlayer target = supplier.get();
		return client -> client.m_20148_().equals(target.m_20148_());
	});
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>(supplier -> client -> true);

	private final Function<Supplier<T>, Predicate<Player>> targets;

	private PacketDistributor(Function<Supplier<T>, Predicate<Player>> targets) {
		this.targets = targets;
	}

	public PacketTarget with(Supplier<T> input) {
		return new PacketTarget(targets.apply(input));
	}

	public PacketTarget noArg() {
		return new PacketTarget(targets.apply(() -> null));
	}

	public static class PacketTarget {
		private final Predicate<Player> reachesClientOf;

		PacketTarget(Predicate<Player> reachesClientOf) {
			this.reachesClientOf = reachesClientOf;
		}

		// Stand-in: whether the client playing as this (client-side) player is among the targets.
		public boolean reaches(Player clientPlayer) {
			return reachesClientOf.test(clientPlayer);
		}
	}
}
