/*
 * Builds the client-side screen for the CR2 selector menu from a CR2SelectorGUIMenu, whose world,
 * block position and player it copies. It draws CR2 textures and six translated labels under
 * cr_2_selector_gui keys, and adds six buttons. Five of the buttons carry ids 0 to 4. A press on
 * one of these sends a CR2SelectorGUIButtonMessage to the server through
 * CreracesMod.PACKET_HANDLER and then calls CR2SelectorGUIButtonMessage.handleButtonAction on the
 * client with the same id and coordinates. ShowFarProcedure gates ids 0 and 3, ShowCloseProcedure
 * gates ids 1 and 4, and id 2 has no gate. Every button is also put into the static guistate map
 * taken from the menu class.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.CR2SelectorGUIButtonMessage;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowFarProcedure;
import mc.sayda.creraces.world.inventory.CR2SelectorGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CR2SelectorGUIScreen extends AbstractContainerScreen<CR2SelectorGUIMenu> {
	/**
	 * This map is CR2SelectorGUIMenu.guistate itself, not a copy, so all instances of this screen
	 * and the menu class share it. Rerunning m_7856_ overwrites each "button:" entry with the
	 * newly built button.
	 */
	private static final HashMap<String, Object> guistate = CR2SelectorGUIMenu.guistate;

	private final Level world;
	/**
	 * These coordinates are taken from the menu once and passed unchanged into every
	 * CR2SelectorGUIButtonMessage and every handleButtonAction call.
	 */
	private final int x, y, z;
	/**
	 * Each gated button's draw and press hand this player to ShowFarProcedure or
	 * ShowCloseProcedure.
	 */
	final Player entity;

	Button button_empty;
	Button button_empty1;
	Button button_select;
	Button button_empty2;
	Button button_empty3;
	Button button_empty4;

	public CR2SelectorGUIScreen(CR2SelectorGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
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
		// The shader colour is forced to full white and opaque, and the default blend function is
		// set, before the textures are passed. disableBlend at the end keeps this blend state from
		// leaking into whatever draws next.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Draw order is tablet, cr2 title, cr2 splash, then difficulty strip, each placed relative
		// to f_97735_ and f_97736_. For example, with f_97735_ = 150 and f_97736_ = 40, the title
		// starts at (35, 14) and the difficulty strip at (40, 191).
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ - 119,
				this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/cr2_text.png"), this.f_97735_ - 115,
				this.f_97736_ - 26, 0, 0, 144, 42, 144, 42);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/cr2_splash.png"), this.f_97735_ - 2,
				this.f_97736_ - 20, 0, 0, 200, 200, 200, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_0.png"), this.f_97735_ - 110,
				this.f_97736_ + 151, 0, 0, 93, 12, 93, 12);
		// The decoration depends on ShowChristmasProcedure at each call, not on state stored in
		// the screen. It shares the tablet's x offset of -119 but starts 22 higher.
		if (ShowChristmasProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"),
					this.f_97735_ - 119, this.f_97736_ - 51, 0, 0, 151, 42, 151, 42);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Only key code 256 is intercepted. It triggers m_6915_ on f_96541_.f_91074_ and reports
		// the key as handled by returning true, while any other key reaches super.m_7933_.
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
		// The labels use fixed coordinates with no f_97735_ or f_97736_ offset. The five lines at
		// x = -110 run at y = 16, 25, 34, 43 and 52, nine apart, and the info label is placed
		// separately at (6, 133).
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.cr_2_selector_gui.label_this_is_custom_race_2s"), -110, 16, -16777216,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.cr_2_selector_gui.label_template_follow_the"), -110, 25, -16777216,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.cr_2_selector_gui.label_guide_provided_in_the"), -110, 34, -16777216,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.cr_2_selector_gui.label_discord_server_to_set"), -110, 43, -16777216,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.cr_2_selector_gui.label_one_up"), -110,
				52, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.cr_2_selector_gui.label_info"), 6, 133,
				-16777216, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		// The superclass init runs before any button is built. Each button then reads f_97735_ and
		// f_97736_ once, so its position is fixed at creation.
		super.m_7856_();
		// Two separate ShowFarProcedure checks guard this button. One in the press lambda stops a
		// press from sending id 0 while the check is false, and one in the anonymous subclass's
		// m_88315_ skips the inherited call. The network send always comes before the local
		// handleButtonAction call.
		button_empty = Button
				.m_253074_(Component.m_237115_("gui.creraces.cr_2_selector_gui.button_empty"), e -> {
					if (ShowFarProcedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new CR2SelectorGUIButtonMessage(0, x, y, z));
						CR2SelectorGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
					}
				}).m_252987_(this.f_97735_ - 119, this.f_97736_ + 178, 30, 20).build(builder -> new Button(builder) {
					@Override
					public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float ticks) {
						if (ShowFarProcedure.execute(entity))
							super.m_88315_(guiGraphics, mouseX, mouseY, ticks);
					}
				});
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		// Id 1 is gated by ShowCloseProcedure in both its press lambda and its draw override, at x
		// offset +24 with width 35.
		button_empty1 = Button
				.m_253074_(Component.m_237115_("gui.creraces.cr_2_selector_gui.button_empty1"), e -> {
					if (ShowCloseProcedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new CR2SelectorGUIButtonMessage(1, x, y, z));
						CR2SelectorGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
					}
				}).m_252987_(this.f_97735_ + 24, this.f_97736_ + 178, 35, 20).build(builder -> new Button(builder) {
					@Override
					public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float ticks) {
						if (ShowCloseProcedure.execute(entity))
							super.m_88315_(guiGraphics, mouseX, mouseY, ticks);
					}
				});
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
		// The select button, id 2, is built plainly with m_253136_ and has no gate, so each press
		// sends its message without any procedure check.
		button_select = Button
				.m_253074_(Component.m_237115_("gui.creraces.cr_2_selector_gui.button_select"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new CR2SelectorGUIButtonMessage(2, x, y, z));
					CR2SelectorGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
				}).m_252987_(this.f_97735_ + 60, this.f_97736_ + 178, 55, 20).m_253136_();
		guistate.put("button:button_select", button_select);
		this.m_142416_(button_select);
		// Id 3 carries the same ShowFarProcedure gate as id 0, mirrored to the far right at offset
		// +267 against id 0's -119. With f_97735_ = 150 the two sit at x = 417 and x = 31.
		button_empty2 = Button
				.m_253074_(Component.m_237115_("gui.creraces.cr_2_selector_gui.button_empty2"), e -> {
					if (ShowFarProcedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new CR2SelectorGUIButtonMessage(3, x, y, z));
						CR2SelectorGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}).m_252987_(this.f_97735_ + 267, this.f_97736_ + 178, 30, 20).build(builder -> new Button(builder) {
					@Override
					public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float ticks) {
						if (ShowFarProcedure.execute(entity))
							super.m_88315_(guiGraphics, mouseX, mouseY, ticks);
					}
				});
		guistate.put("button:button_empty2", button_empty2);
		this.m_142416_(button_empty2);
		// Id 4 is guarded by ShowCloseProcedure in the same way as id 1. Its x offset of +116
		// follows directly after the select button's span from +60 to +115.
		button_empty3 = Button
				.m_253074_(Component.m_237115_("gui.creraces.cr_2_selector_gui.button_empty3"), e -> {
					if (ShowCloseProcedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new CR2SelectorGUIButtonMessage(4, x, y, z));
						CR2SelectorGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
					}
				}).m_252987_(this.f_97735_ + 116, this.f_97736_ + 178, 35, 20).build(builder -> new Button(builder) {
					@Override
					public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float ticks) {
						if (ShowCloseProcedure.execute(entity))
							super.m_88315_(guiGraphics, mouseX, mouseY, ticks);
					}
				});
		guistate.put("button:button_empty3", button_empty3);
		this.m_142416_(button_empty3);
		button_empty4 = Button
				.m_253074_(Component.m_237115_("gui.creraces.cr_2_selector_gui.button_empty4"), e -> {
				}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 142, 18, 20).m_253136_();
		guistate.put("button:button_empty4", button_empty4);
		this.m_142416_(button_empty4);
	}
}
