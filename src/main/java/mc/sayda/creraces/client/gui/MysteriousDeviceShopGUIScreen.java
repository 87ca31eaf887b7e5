/*
 * Client-side shop screen for a MysteriousDeviceShopGUIMenu. It copies the menu's block position
 * and player, then draws two textures, a set of translated labels and the player's current coin
 * value. It also adds three buttons. Each button click sends a
 * MysteriousDeviceShopGUIButtonMessage to the server and also runs that message's
 * handleButtonAction locally, using a fixed id (0 next, 1 prev, 2 buy) and the stored x, y, z.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.MysteriousDeviceShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.MysteriousDeviceShopGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MysteriousDeviceShopGUIScreen extends AbstractContainerScreen<MysteriousDeviceShopGUIMenu> {
	/**
	 * This is the same HashMap instance as the menu's static guistate, not a copy, so buttons put
	 * here can be seen through MysteriousDeviceShopGUIMenu.guistate.
	 */
	private static final HashMap<String, Object> guistate = MysteriousDeviceShopGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_next;
	Button button_prev;
	Button button_buy;

	public MysteriousDeviceShopGUIScreen(MysteriousDeviceShopGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// 176 by 166 matches the size the main background texture is drawn at in m_7286_.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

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
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/item_shop_gui.png"), this.f_97735_ + 0,
				this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);
		// The second texture is drawn 128 pixels square, 39 to the right of the panel origin and
		// 26 above it, so it sticks out above the top edge of the background.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/item_path_gui.png"), this.f_97735_ + 39,
				this.f_97736_ + -26, 0, 0, 128, 128, 128, 128);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here: the method calls m_6915_ on the client's f_91074_ and
		// returns true, so the superclass never sees that key.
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
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mysterious_device_shop_gui.label_cost_860"), 44, 62,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mysterious_device_shop_gui.label_name"), 51, -11, -1,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mysterious_device_shop_gui.label_stats"), 51, 16, -1,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mysterious_device_shop_gui.label_mysterious_device"), 51,
				-2, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mysterious_device_shop_gui.label_30_ad"), 51, 25, -3110134,
				false);
		// CoinsValueProcedure is re-run on every call, so the shown value follows the player's
		// coins live. It sits on the same row (y 62) and in the same colour as the cost label at x
		// 44.
		guiGraphics.m_280056_(this.f_96547_, CoinsValueProcedure.execute(entity), 105, 62, -12829636, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		button_next = Button.m_253074_(Component.m_237115_("gui.creraces.mysterious_device_shop_gui.button_next"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new MysteriousDeviceShopGUIButtonMessage(0, x, y, z));
			// Running handleButtonAction locally with the same id as the packet makes the action
			// happen on this side as well as on the server.
			MysteriousDeviceShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20).m_253136_();
		// The keys are fixed strings, so if m_7856_ runs again, the new button replaces the old
		// entry instead of adding a second one.
		guistate.put("button:button_next", button_next);
		this.m_142416_(button_next);
		button_prev = Button.m_253074_(Component.m_237115_("gui.creraces.mysterious_device_shop_gui.button_prev"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new MysteriousDeviceShopGUIButtonMessage(1, x, y, z));
			MysteriousDeviceShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20).m_253136_();
		guistate.put("button:button_prev", button_prev);
		this.m_142416_(button_prev);
		// Buy has id 2 but sits at y 29, between next (y 7) and prev (y 52), so the on-screen
		// order differs from the id order.
		button_buy = Button.m_253074_(Component.m_237115_("gui.creraces.mysterious_device_shop_gui.button_buy"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new MysteriousDeviceShopGUIButtonMessage(2, x, y, z));
			MysteriousDeviceShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20).m_253136_();
		guistate.put("button:button_buy", button_buy);
		this.m_142416_(button_buy);
	}
}
