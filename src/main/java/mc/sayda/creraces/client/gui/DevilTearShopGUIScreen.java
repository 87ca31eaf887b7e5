/*
 * Shows a shop panel for one item, built from two textures, translated labels, the player's coin
 * value and three buttons. All drawing and button placement is measured from f_97735_ and
 * f_97736_, and the 176 by 166 values set in the constructor match the size at which the
 * background is drawn. Each button reports a press twice: it sends a DevilTearShopGUIButtonMessage
 * with its id and the menu's x, y and z to the server, and it calls that message's
 * handleButtonAction on the local player at once. Each button is also stored in the menu class's
 * static guistate map.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.DevilTearShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.DevilTearShopGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DevilTearShopGUIScreen extends AbstractContainerScreen<DevilTearShopGUIMenu> {
	/**
	 * This field points at the menu class's static map, so every instance of this screen shares
	 * it, and the entries written in m_7856_ replace any stored there earlier under the same key.
	 */
	private final static HashMap<String, Object> guistate = DevilTearShopGUIMenu.guistate;
	private final Level world;
	/**
	 * These are copied from the menu once and then go into every button message, so each press
	 * refers to the position and player the menu was opened with.
	 */
	private final int x, y, z;
	private final Player entity;
	Button button_next;
	Button button_prev;
	Button button_buy;

	public DevilTearShopGUIScreen(DevilTearShopGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The background drawn below uses exactly 176 by 166, so changing these values without
		// changing that call would leave the texture and the panel size out of step.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// m_280273_ runs before super so that what it draws lies underneath, and m_280072_ runs
		// last so that its output is drawn over everything else.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The shader colour is set to all ones so the textures are not tinted. Blending lets
		// transparent pixels show through, and it is switched off again at the end so drawing that
		// comes later is not affected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/item_shop_gui.png"), this.f_97735_ + 0,
				this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);
		// This 128 by 128 texture starts 26 pixels above the top edge and reaches from x 39 to
		// 167, so it stays inside the 176 width but rises above the panel.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/item_path_gui.png"), this.f_97735_ + 39,
				this.f_97736_ - 26, 0, 0, 128, 128, 128, 128);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here by returning true, so super never sees it; every other key
		// falls through to super.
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
		// The label rows at y -11, -2 and 7 are 9 apart, and their negative values place the text
		// above the origin, in the band covered by the raised texture.
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.devil_tear_shop_gui.label_cost_1400"), 44, 62, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.devil_tear_shop_gui.label_name"), 51, -11, -1, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.devil_tear_shop_gui.label_stats"), 51, 25, -1, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.devil_tear_shop_gui.label_tear_of_the_devil"), 51, -2, -3355444,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.devil_tear_shop_gui.label_5_75_ad"), 51, 34, -3110134, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.devil_tear_shop_gui.label_100_kills"), 51, 7, -3355444, false);
		// The coin value sits on the cost label's row (y 62), to its right at x 105, in the same
		// colour value. It is fetched again on every call, so it follows the player's data while
		// the screen stays open.
		guiGraphics.m_280056_(this.f_96547_, CoinsValueProcedure.execute(entity), 105, 62, -12829636, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.button_next = Button
				.m_253074_(Component.m_237115_("gui.creraces.devil_tear_shop_gui.button_next"), e -> {
					// The message id and the local call's id must match, because the server and
					// the client each run the action for the id they receive.
					CreracesMod.PACKET_HANDLER.sendToServer(new DevilTearShopGUIButtonMessage(0, x, y, z));
					DevilTearShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20).m_253136_();
		guistate.put("button:button_next", this.button_next);
		this.m_142416_(this.button_next);
		// Ids do not follow screen order: next (0) is at y 7, buy (2) at 29 and prev (1) at 52.
		// Changing an id changes which action runs, not where the button sits.
		this.button_prev = Button
				.m_253074_(Component.m_237115_("gui.creraces.devil_tear_shop_gui.button_prev"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new DevilTearShopGUIButtonMessage(1, x, y, z));
					DevilTearShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20).m_253136_();
		guistate.put("button:button_prev", this.button_prev);
		this.m_142416_(this.button_prev);
		this.button_buy = Button
				.m_253074_(Component.m_237115_("gui.creraces.devil_tear_shop_gui.button_buy"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new DevilTearShopGUIButtonMessage(2, x, y, z));
					DevilTearShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
				}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20).m_253136_();
		guistate.put("button:button_buy", this.button_buy);
		this.m_142416_(this.button_buy);
	}
}
