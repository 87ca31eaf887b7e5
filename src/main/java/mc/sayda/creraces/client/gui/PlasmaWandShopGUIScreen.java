/*
 * Displays a shop page for the plasma wand: a panel texture with an item frame, name, stats and
 * cost labels, the player's current coin value, and three buttons stacked on the left. The block
 * position and player are copied from the menu at construction. Each button sends a
 * PlasmaWandShopGUIButtonMessage with its id (0 next, 1 previous, 2 buy) and the stored
 * coordinates to the server, then runs handleButtonAction locally with the same arguments. What
 * each id does is therefore decided by that message class.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.PlasmaWandShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.PlasmaWandShopGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class PlasmaWandShopGUIScreen extends AbstractContainerScreen<PlasmaWandShopGUIMenu> {
	/**
	 * This is the menu's static map, shared by every screen instance, and each initialisation
	 * overwrites the three button entries.
	 */
	private final static HashMap<String, Object> guistate = PlasmaWandShopGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_next;
	Button button_prev;
	Button button_buy;

	public PlasmaWandShopGUIScreen(PlasmaWandShopGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These match the 176 by 166 texture drawn at offset 0,0, so the panel image fills the
		// centred box exactly.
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
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/item_shop_gui.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);
		// The 128 px frame starts 26 px above the panel, and the name labels at y -11 and -2 sit
		// in that overhang.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/item_path_gui.png"), this.f_97735_ + 39, this.f_97736_ - 26, 0, 0, 128, 128, 128, 128);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the GLFW Escape key. It closes the menu through the client player and consumes
		// the key.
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
		// The cost label and the coin value share y 62 and colour, so they read as one row, with
		// the coins at x 105.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.plasma_wand_shop_gui.label_cost_700"), 44, 62, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.plasma_wand_shop_gui.label_name"), 51, -11, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.plasma_wand_shop_gui.label_stats"), 51, 16, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.plasma_wand_shop_gui.label_plasma_wand"), 51, -2, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.plasma_wand_shop_gui.label_25_ap"), 51, 25, -11579212, false);
		// Called every frame with the player, so the shown amount follows changes while the shop
		// is open. The returned string is drawn as-is, not translated.
		guiGraphics.m_280056_(this.f_96547_, CoinsValueProcedure.execute(entity), 105, 62, -12829636, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		button_next = Button.m_253074_(Component.m_237115_("gui.creraces.plasma_wand_shop_gui.button_next"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new PlasmaWandShopGUIButtonMessage(0, x, y, z));
			PlasmaWandShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20).m_253136_();
		guistate.put("button:button_next", button_next);
		this.m_142416_(button_next);
		button_prev = Button.m_253074_(Component.m_237115_("gui.creraces.plasma_wand_shop_gui.button_prev"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new PlasmaWandShopGUIButtonMessage(1, x, y, z));
			PlasmaWandShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20).m_253136_();
		guistate.put("button:button_prev", button_prev);
		this.m_142416_(button_prev);
		// Buy is built last but placed at y+29, between next (+7) and previous (+52). With 20 px
		// tall buttons, that leaves gaps of 2 and 3 px.
		button_buy = Button.m_253074_(Component.m_237115_("gui.creraces.plasma_wand_shop_gui.button_buy"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new PlasmaWandShopGUIButtonMessage(2, x, y, z));
			PlasmaWandShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20).m_253136_();
		guistate.put("button:button_buy", button_buy);
		this.m_142416_(button_buy);
	}
}
