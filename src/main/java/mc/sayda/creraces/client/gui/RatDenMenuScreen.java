/*
 * Client-side screen for a den menu: a 176 by 154 panel with one text field and eight buttons.
 * Three of the buttons send their index and the menu's x, y, z to the server and to the local
 * handleButtonAction; the other five have handlers that do nothing. The text field is created in
 * m_7856_ and then used by the drawing, key and tick methods, so those rely on m_7856_ having run
 * first. Every widget is put in the guistate map shared with RatDenMenuMenu, keyed by "text:" or
 * "button:" plus the field name.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RatDenMenuButtonMessage;
import mc.sayda.creraces.world.inventory.RatDenMenuMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RatDenMenuScreen extends AbstractContainerScreen<RatDenMenuMenu> {
	private final static HashMap<String, Object> guistate = RatDenMenuMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	EditBox label;
	Button button_remove_den;
	Button button_primary;
	Button button_secondary_hole;
	Button button_empty;
	Button button_empty1;
	Button button_empty2;
	Button button_empty3;
	Button button_empty4;

	public RatDenMenuScreen(RatDenMenuMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 154;
	}

	/**
	 * Single image for the whole panel; m_7286_ draws it at f_97726_ by f_97727_ (176 by 154),
	 * used as both drawn size and texture size.
	 */
	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/rat_den_menu.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		// The text field is drawn here by hand after the inherited pass; m_7856_ adds it through
		// m_7787_, not through m_142416_ as it does for the buttons.
		label.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// Checked after the escape test, so escape still closes the screen while the field has
		// focus. Any other key goes to the focused field, and its result is returned without
		// reaching the inherited handler.
		if (label.m_93696_())
			return label.m_7933_(key, b, c);
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		// Forwards each tick to the text field; label must already exist, which m_7856_ ensures.
		label.m_94120_();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.rat_den_menu.label_rat_den_center"), 5, 5, -12829636, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		label = new EditBox(this.f_96547_, this.f_97735_ + 6, this.f_97736_ + 19, 162, 20, Component.m_237115_("gui.creraces.rat_den_menu.label"));
		label.m_94199_(32767);
		guistate.put("text:label", label);
		this.m_7787_(this.label);
		// Buttons form a grid with 9-pixel gaps. The left column is at x 6 and 99 wide (ending at
		// 105); the right column is at x 114 and 54 wide (ending at 168); the rows are at y 46, 73
		// and 100, 27 apart. The bottom row at y 127 splits into 81 pixels at x 6 and 72 pixels at
		// x 96, which also ends at 168.
		button_remove_den = Button.m_253074_(Component.m_237115_("gui.creraces.rat_den_menu.button_remove_den"), e -> {
			// Index 0 goes to the server and to the local handler with the same x, y, z; buttons 1
			// and 2 follow the same pattern with their own index.
			CreracesMod.PACKET_HANDLER.sendToServer(new RatDenMenuButtonMessage(0, x, y, z));
			RatDenMenuButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 127, 81, 20).m_253136_();
		guistate.put("button:button_remove_den", button_remove_den);
		this.m_142416_(button_remove_den);
		button_primary = Button.m_253074_(Component.m_237115_("gui.creraces.rat_den_menu.button_primary"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RatDenMenuButtonMessage(1, x, y, z));
			RatDenMenuButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 46, 99, 20).m_253136_();
		guistate.put("button:button_primary", button_primary);
		this.m_142416_(button_primary);
		button_secondary_hole = Button.m_253074_(Component.m_237115_("gui.creraces.rat_den_menu.button_secondary_hole"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RatDenMenuButtonMessage(2, x, y, z));
			RatDenMenuButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 73, 99, 20).m_253136_();
		guistate.put("button:button_secondary_hole", button_secondary_hole);
		this.m_142416_(button_secondary_hole);
		// Empty handler: pressing this button, or any of the four below, sends no message and runs
		// no action.
		button_empty = Button.m_253074_(Component.m_237115_("gui.creraces.rat_den_menu.button_empty"), e -> {
		}).m_252987_(this.f_97735_ + 114, this.f_97736_ + 46, 54, 20).m_253136_();
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		button_empty1 = Button.m_253074_(Component.m_237115_("gui.creraces.rat_den_menu.button_empty1"), e -> {
		}).m_252987_(this.f_97735_ + 114, this.f_97736_ + 73, 54, 20).m_253136_();
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
		button_empty2 = Button.m_253074_(Component.m_237115_("gui.creraces.rat_den_menu.button_empty2"), e -> {
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 100, 99, 20).m_253136_();
		guistate.put("button:button_empty2", button_empty2);
		this.m_142416_(button_empty2);
		button_empty3 = Button.m_253074_(Component.m_237115_("gui.creraces.rat_den_menu.button_empty3"), e -> {
		}).m_252987_(this.f_97735_ + 114, this.f_97736_ + 100, 54, 20).m_253136_();
		guistate.put("button:button_empty3", button_empty3);
		this.m_142416_(button_empty3);
		button_empty4 = Button.m_253074_(Component.m_237115_("gui.creraces.rat_den_menu.button_empty4"), e -> {
		}).m_252987_(this.f_97735_ + 96, this.f_97736_ + 127, 72, 20).m_253136_();
		guistate.put("button:button_empty4", button_empty4);
		this.m_142416_(button_empty4);
	}
}
