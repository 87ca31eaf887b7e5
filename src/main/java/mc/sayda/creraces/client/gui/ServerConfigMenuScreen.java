/*
 * Client-side screen for toggling server-wide options. It draws a 124×198 panel, warning text to
 * its left, the current values of two settings read from the world, and four buttons. Every button
 * sends a ServerConfigMenuButtonMessage carrying its index and the menu's block position to the
 * server, then runs handleButtonAction locally with the same arguments. The indices are 0 save and
 * close, 1 allowa1, 2 allowa2 and 3 custom races. The buttons are also kept in the guistate map
 * shared statically with ServerConfigMenuMenu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.ServerConfigMenuButtonMessage;
import mc.sayda.creraces.procedures.AllowA1ValueProcedure;
import mc.sayda.creraces.procedures.AllowA2ValueProcedure;
import mc.sayda.creraces.world.inventory.ServerConfigMenuMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerConfigMenuScreen extends AbstractContainerScreen<ServerConfigMenuMenu> {
	/**
	 * This is the same static map object as the menu's guistate, shared by every instance of this
	 * screen.
	 */
	private final static HashMap<String, Object> guistate = ServerConfigMenuMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_save_close;
	Button button_allowa1;
	Button button_allowa2;
	Button button_custom_races;

	public ServerConfigMenuScreen(ServerConfigMenuMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// 124×198 is used both as the panel size and as the texture's full size in the background
		// draw, so changing these values also changes the texture dimensions passed to that draw.
		this.f_97726_ = 124;
		this.f_97727_ = 198;
	}

	/**
	 * Built once and shared by every instance of this screen.
	 */
	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/server_config_menu.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The whole texture is drawn at the panel origin, filling exactly f_97726_ by f_97727_.
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is swallowed after calling m_6915_ on f_91074_; every other key is passed
		// to super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The title at x 7 matches the buttons' left margin. The three warning lines at x -118
		// fall left of the panel, and the custom-races caption at x 126 sits just past its
		// 124-pixel width.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.server_config_menu.label_server_config_options"), 7, 5, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.server_config_menu.label_do_not_touch_these"), -118, 5, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.server_config_menu.label_unless_you_know_what"), -118, 14, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.server_config_menu.label_youre_doing_mc"), -118, 23, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.server_config_menu.label_varusecustomraces"), 126, 29, -1, false);
		// The value text at y 83 and 110 sits 6 below the tops of the allowa1 (77) and allowa2
		// (104) buttons, so each value reads beside its button. Both values are read again from
		// the world each time labels are drawn.
		guiGraphics.m_280056_(this.f_96547_, AllowA1ValueProcedure.execute(world), 126, 83, -1, false);
		guiGraphics.m_280056_(this.f_96547_, AllowA2ValueProcedure.execute(world), 126, 110, -1, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// All four buttons are 108×20 at x 7, leaving 9 pixels free on the right of the 124-wide
		// panel. Top to bottom they are custom races (23), allowa1 (77), allowa2 (104) and save
		// and close (167), while the indices follow creation order.
		this.button_save_close = Button.m_253074_(Component.m_237115_("gui.creraces.server_config_menu.button_save_close"), e -> {
			// The packet goes first and the local handler runs second with identical index,
			// position and player, so both sides act on the same button.
			CreracesMod.PACKET_HANDLER.sendToServer(new ServerConfigMenuButtonMessage(0, x, y, z));
			ServerConfigMenuButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 7, this.f_97736_ + 167, 108, 20).m_253136_();
		// Each button is stored under "button:" plus its field name in the shared map; a re-init
		// overwrites the earlier entry.
		guistate.put("button:button_save_close", this.button_save_close);
		this.m_142416_(this.button_save_close);
		this.button_allowa1 = Button.m_253074_(Component.m_237115_("gui.creraces.server_config_menu.button_allowa1"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ServerConfigMenuButtonMessage(1, x, y, z));
			ServerConfigMenuButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 7, this.f_97736_ + 77, 108, 20).m_253136_();
		guistate.put("button:button_allowa1", this.button_allowa1);
		this.m_142416_(this.button_allowa1);
		this.button_allowa2 = Button.m_253074_(Component.m_237115_("gui.creraces.server_config_menu.button_allowa2"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ServerConfigMenuButtonMessage(2, x, y, z));
			ServerConfigMenuButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 7, this.f_97736_ + 104, 108, 20).m_253136_();
		guistate.put("button:button_allowa2", this.button_allowa2);
		this.m_142416_(this.button_allowa2);
		this.button_custom_races = Button.m_253074_(Component.m_237115_("gui.creraces.server_config_menu.button_custom_races"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ServerConfigMenuButtonMessage(3, x, y, z));
			ServerConfigMenuButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + 7, this.f_97736_ + 23, 108, 20).m_253136_();
		guistate.put("button:button_custom_races", this.button_custom_races);
		this.m_142416_(this.button_custom_races);
	}
}
