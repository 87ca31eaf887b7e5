// Stand-in for net.minecraftforge.network.simple.SimpleChannel: messages are encoded, decoded and handled at once on the other side.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class SimpleChannel {
	private record Codec<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
	}

	private final ResourceLocation name;
	private final Map<Class<?>, Codec<?>> codecs = new HashMap<>();
	private final Map<Integer, Class<?>> ids = new HashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
		if (ids.containsKey(index))
			throw new IllegalStateException("Channel " + name + ": message index " + index + " is already used by " + ids.get(index));
		ids.put(index, messageType);
		codecs.put(messageType, new Codec<>(encoder, decoder, messageConsumer));
	}

	public <M> void sendToServer(M message) {
		Codec<M> codec = codec(message);
		Minecraft mc = Minecraft.m_91087_();
		ServerPlayer sender = mc == null || mc.f_91074_ == null ? null : mc.f_91074_.server();
		if (sender == null)
			return;
		deliver(codec, message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, sender));
	}

	/**
	 * Only the single local client can receive, and only when the target matches it; Forge sends
	 * over the network to every matching connection.
	 */
	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		Codec<M> codec = codec(message);
		Minecraft mc = Minecraft.m_91087_();
		Player client = mc == null ? null : mc.f_91074_;
		if (client == null || !target.reaches(client))
			return;
		deliver(codec, message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null));
	}

	@SuppressWarnings("unchecked")
	private <M> Codec<M> codec(M message) {
		Codec<M> codec = (Codec<M>) codecs.get(message.getClass());
		if (codec == null)
			throw new IllegalArgumentException("Invalid message " + message.getClass().getName());
		return codec;
	}

	/**
	 * Encoding, decoding and handling all happen at once on the calling thread and no packet is
	 * sent, while in Forge the receiving side decodes and handles.
	 */
	private static <M> void deliver(Codec<M> codec, M message, NetworkEvent.Context context) {
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
		codec.encoder().accept(message, buf);
		M received = codec.decoder().apply(buf);
		codec.handler().accept(received, () -> context);
	}
}
