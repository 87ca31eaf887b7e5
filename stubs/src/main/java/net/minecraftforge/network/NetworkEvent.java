// Stand-in for net.minecraftforge.network.NetworkEvent: message-handling context (sender, direction); enqueued work runs at once.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

import javax.annotation.Nullable;
import java.util.concurrent.CompletableFuture;

public class NetworkEvent extends Event {
	public static class Context {
		private final NetworkDirection networkDirection;
		@Nullable
		private final ServerPlayer sender;

		public Context(NetworkDirection networkDirection, @Nullable ServerPlayer sender) {
			this.networkDirection = networkDirection;
			this.sender = sender;
		}

		public NetworkDirection getDirection() {
			return networkDirection;
		}

		/**
		 * Ignored here, while Forge records the flag.
		 */
		public void setPacketHandled(boolean packetHandled) {
		}

		/**
		 * Runs at once on the calling thread, while Forge queues the work for the main thread.
		 */
		public CompletableFuture<Void> enqueueWork(Runnable runnable) {
			runnable.run();
			return CompletableFuture.completedFuture(null);
		}

		@Nullable
		public ServerPlayer getSender() {
			return sender;
		}
	}
}
