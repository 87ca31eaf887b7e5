// Stand-in for net.minecraftforge.network.NetworkHooks: opens a menu on the server and its screen on the client, with extra data.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import java.util.function.Consumer;

public class NetworkHooks {
	private static final Logger LOGGER = LogManager.getLogger();
	private static int containerCounter;

	public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
		openScreen(player, containerSupplier, buf -> buf.m_130064_(pos));
	}

	public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
		if (player.m_9236_().m_5776_())
			return;
		if (player.f_36096_ != player.f_36095_)
			player.m_6915_();
		// One counter shared by all players, unlike Forge's per-player counter, though it still
		// cycles through 1 to 100.
		containerCounter = containerCounter % 100 + 1;
		int openContainerId = containerCounter;
		FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
		extraDataWriter.accept(extraData);
		// There is no size check here, while Forge throws when the extra data is empty or over
		// 32600 bytes.
		byte[] data = new byte[extraData.unwrap().readableBytes()];
		extraData.unwrap().getBytes(extraData.unwrap().readerIndex(), data);
		AbstractContainerMenu menu = containerSupplier.m_7208_(openContainerId, player.m_150109_(), player);
		if (menu == null)
			return;
		MenuType<?> type = menu.m_6772_();
		Component title = containerSupplier.m_5446_();
		// Forge sends an open packet, calls initMenu and posts PlayerContainerEvent.Open, while
		// this stub only opens the local client screen directly.
		player.f_36096_ = menu;
		openClientScreen(player, type, openContainerId, title, new FriendlyByteBuf(Unpooled.wrappedBuffer(data)));
	}

	// The client side of the open-container message: the menu from the same extra data, then the registered screen.
	private static <T extends AbstractContainerMenu> void openClientScreen(ServerPlayer serverPlayer, MenuType<T> type, int windowId, Component title, FriendlyByteBuf extraData) {
		Minecraft mc = Minecraft.m_91087_();
		Player client = serverPlayer.client();
		if (client == null)
			return;
		MenuScreens.getScreenFactory(type, mc, windowId, title).ifPresentOrElse(factory -> {
			T menu = type.create(windowId, client.m_150109_(), extraData);
			Screen screen = factory.m_96214_(menu, client.m_150109_(), title);
			client.f_36096_ = ((MenuAccess<?>) screen).m_6262_();
			mc.m_91152_(screen);
		}, () -> LOGGER.warn("Failed to create screen for menu type: {}", type));
	}
}
