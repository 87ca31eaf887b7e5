/*
 * Builds a welcome menu that draws a background, a border and a logo, shows three translated text
 * rows and offers three buttons. Each button click sends a MenuGUIButtonMessage to the server
 * through CreracesMod.PACKET_HANDLER with the button's index and the container's x, y, z. The same
 * click also calls handleButtonAction directly with the same arguments. The buttons are stored in
 * a static map shared with MenuGUIMenu. The block position and player copied from the container in
 * the constructor are what every click passes on.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.MenuGUIButtonMessage;
import mc.sayda.creraces.world.inventory.MenuGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MenuGUIScreen extends AbstractContainerScreen<MenuGUIMenu> {
	/**
	 * This is the same static map object as MenuGUIMenu.guistate, not a copy. Entries put here are
	 * therefore seen by any code that reads that map, and each run of m_7856_ replaces the three
	 * button entries under the same keys.
	 */
	private final static HashMap<String, Object> guistate = MenuGUIMenu.guistate;
	private final Level world;
	/**
	 * Set once from the container and never changed, so every button message carries the position
	 * the menu was opened with.
	 */
	private final int x, y, z;
	private final Player entity;
	Button button_start_your_adventure1;
	Button button_debug;
	Button button_extras;

	public MenuGUIScreen(MenuGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These are set right after super so the methods below see 176 and 166 when they read
		// these fields.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The call before super is drawn first and the call after it is drawn last, so whatever
		// m_280072_ draws lies over the container content.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The images are drawn in order, so later ones cover earlier ones where they overlap;
		// blending lets their transparent pixels show what lies beneath. For example, the border
		// starts 24 left of f_97735_ and is 225 wide, so it ends 201 to the right, while the
		// background starts 3 left, is 181 wide and ends at 178.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ - 3, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ - 24, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/welcome_logo.png"), this.f_97735_ + 3, this.f_97736_ - 18, 0, 0, 168, 73, 168, 73);
		// Blending is turned off again so drawing after this method is not blended by this state.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key 256 is consumed here: the call on f_96541_.f_91074_ runs, true is returned and super
		// never sees that key. All other keys are passed on.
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
		// The three rows share x 20 and sit 9 apart (61, 70, 79); their text comes from
		// translation keys, not fixed strings.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.menu_gui.label_row1"), 20, 61, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.menu_gui.label_row2"), 20, 70, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.menu_gui.label_row3"), 20, 79, -16777216, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Index 0 identifies this button both in the message and in the direct handleButtonAction
		// call, so both must keep the same number. The start button sits at +97 below the top
		// edge, and the other two share the +124 row.
		button_start_your_adventure1 = Button.m_253074_(Component.m_237115_("gui.creraces.menu_gui.button_start_your_adventure1"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new MenuGUIButtonMessage(0, x, y, z));
			MenuGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 21, this.f_97736_ + 97, 133, 20).m_253136_();
		// The key is "button:" followed by the field name; code that reads this button from the
		// map depends on that exact string.
		guistate.put("button:button_start_your_adventure1", button_start_your_adventure1);
		this.m_142416_(button_start_your_adventure1);
		button_debug = Button.m_253074_(Component.m_237115_("gui.creraces.menu_gui.button_debug"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new MenuGUIButtonMessage(1, x, y, z));
			MenuGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 21, this.f_97736_ + 124, 63, 20).m_253136_();
		guistate.put("button:button_debug", button_debug);
		this.m_142416_(button_debug);
		// Index 2 is sent for this button; its offset of +93 puts it to the right of the debug
		// button on the same row.
		button_extras = Button.m_253074_(Component.m_237115_("gui.creraces.menu_gui.button_extras"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new MenuGUIButtonMessage(2, x, y, z));
			MenuGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 93, this.f_97736_ + 124, 61, 20).m_253136_();
		guistate.put("button:button_extras", button_extras);
		this.m_142416_(button_extras);
	}
}
