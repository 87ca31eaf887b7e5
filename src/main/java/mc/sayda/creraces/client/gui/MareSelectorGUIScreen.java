/*
 * Shows the mare selection screen: one stone tablet with translated description lines, a
 * difficulty texture, and six buttons placed on and below it. Whether a button is drawn is decided
 * every frame by a procedure run on the player. ShowFarProcedure gates the two outer buttons,
 * ShowCloseProcedure the two beside the select button, and AllowSelectProcedure the select button,
 * while one small button is always shown. A press on a gated button rechecks the same procedure,
 * then sends a MareSelectorGUIButtonMessage with its id and the menu position to the server and
 * runs the same handler on the client. Every button is also stored in the menu's static guistate
 * map.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.MareSelectorGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowFarProcedure;
import mc.sayda.creraces.world.inventory.MareSelectorGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MareSelectorGUIScreen extends AbstractContainerScreen<MareSelectorGUIMenu> {
	/**
	 * Static map shared with MareSelectorGUIMenu. Init puts each of the six buttons here under a
	 * fixed key, replacing any entries from earlier openings.
	 */
	private static final HashMap<String, Object> guistate = MareSelectorGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	final Player entity;
	Button button_empty;
	Button button_empty1;
	Button button_select;
	Button button_empty2;
	Button button_empty3;
	Button button_empty4;

	public MareSelectorGUIScreen(MareSelectorGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Fixed 176 by 166 size. Buttons are placed as far out as x +267 and y +178 relative to
		// f_97735_ and f_97736_, which is outside this size.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The background is drawn first, then the super call draws over it, then the pass that
		// takes the mouse position draws on top.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Blending is on only for the blits below, so transparent texture areas show the screen
		// behind. It is switched off before the method returns.
		RenderSystem.setShaderColor(1, 1, 1, 1);

		RenderSystem.enableBlend();

		RenderSystem.defaultBlendFunc();

		// A single 151 by 200 tablet at (-119, -29), the same placement as the left tablet of the
		// info screen, so the description lines at x -110 fall on it.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ - 119, this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/mare_text.png"), this.f_97735_ - 107, this.f_97736_ - 30, 0, 0, 0, 0, 0, 0);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/mare_splash.png"), this.f_97735_ + 24, this.f_97736_ - 20, 0, 0, 0, 0, 0, 0);

		// Difficulty strip, 93 by 12, at (-110, 151). It sits below the description text, which
		// ends at y 124, and inside the tablet, which reaches y 171.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_0.png"), this.f_97735_ - 110, this.f_97736_ + 151, 0, 0, 93, 12, 93, 12);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 closes the container through the client player and consumes the key. Any
		// other key goes to super.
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
		// Description lines start at x -110 and are spaced 9 pixels apart, running from y 25 to 79
		// and then from 97 to 124. The 18 pixel jump from 79 to 97 leaves one blank line between
		// the two paragraphs, and the order of the calls differs from the order on screen.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_selector_gui.label_the_mare_are_the_very"), -110, 25, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_selector_gui.label_info"), 6, 133, -16777216, false);

		// Title line drawn at (-57, -25), just inside the tablet's top edge at y -29.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_selector_gui.label_code_7711"), -57, -25, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_selector_gui.label_culmination_of_peoples"), -110, 34, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_selector_gui.label_that_comes_to_life"), -110, 79, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_selector_gui.label_to_become_powerful_enough"), -110, 52, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_selector_gui.label_to_manifestin_the_physical"), -110, 61, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_selector_gui.label_realm_litteral_nightmares"), -110, 70, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_selector_gui.label_the_mare_cannot_survive"), -110, 97, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_selector_gui.label_on_its_own_for_long_and"), -110, 106, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_selector_gui.label_thus_requires_a_host_to"), -110, 115, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_selector_gui.label_leech_off"), -110, 124, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_selector_gui.label_nightmares_that_happened"), -110, 43, -16777216, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		// Super runs before the buttons are built so f_97735_ and f_97736_ hold their values when
		// the button positions are computed.
		super.m_7856_();
		// The click handler checks ShowFarProcedure again because the subclass below only skips
		// drawing when the procedure is false. It does not stop the button from receiving presses,
		// so this check is what keeps a hidden button from sending id 0.
		this.button_empty = Button.m_253074_(Component.m_237115_("gui.creraces.mare_selector_gui.button_empty"), e -> {
			if (ShowFarProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new MareSelectorGUIButtonMessage(0, x, y, z));
				MareSelectorGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).m_252987_(this.f_97735_ - 119, this.f_97736_ + 178, 30, 20).build(builder -> new Button(builder) {
			// An anonymous subclass that overrides only the draw method. When ShowFarProcedure
			// returns false nothing is drawn, and because the test repeats every frame, the button
			// appears and disappears as the player's state changes.
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowFarProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		// Same pattern as button_empty, but with id 1, placed at x +267 on the far right to mirror
		// the left button at -119.
		this.button_empty1 = Button.m_253074_(Component.m_237115_("gui.creraces.mare_selector_gui.button_empty1"), e -> {
			if (ShowFarProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new MareSelectorGUIButtonMessage(1, x, y, z));
				MareSelectorGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 267, this.f_97736_ + 178, 30, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowFarProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
		// Drawn only while AllowSelectProcedure returns true, and that check runs every frame.
		this.button_select = Button.m_253074_(Component.m_237115_("gui.creraces.mare_selector_gui.button_select"), e -> {
		}).m_252987_(this.f_97735_ + 60, this.f_97736_ + 178, 55, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (AllowSelectProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_select", button_select);
		this.m_142416_(button_select);
		// The only button with no procedure check: it is always drawn and every press sends id 3.
		// It is 18 pixels wide at (6, 142), inside the tablet area rather than in the bottom row.
		this.button_empty2 = Button.m_253074_(Component.m_237115_("gui.creraces.mare_selector_gui.button_empty2"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new MareSelectorGUIButtonMessage(3, x, y, z));
			MareSelectorGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 142, 18, 20).m_253136_();
		guistate.put("button:button_empty2", button_empty2);
		this.m_142416_(button_empty2);
		// Ids 4 and 5 use ShowCloseProcedure both for drawing and for the press check. They sit at
		// x 24 and 116 with width 35, so 24 + 35 = 59 ends just before the 55 wide select button
		// at x 60, and 60 + 55 = 115 ends just before 116.
		this.button_empty3 = Button.m_253074_(Component.m_237115_("gui.creraces.mare_selector_gui.button_empty3"), e -> {
			if (ShowCloseProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new MareSelectorGUIButtonMessage(4, x, y, z));
				MareSelectorGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 24, this.f_97736_ + 178, 35, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowCloseProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_empty3", button_empty3);
		this.m_142416_(button_empty3);
		// A press sends id 5 only while ShowCloseProcedure holds, the same condition that decides
		// whether it is drawn.
		this.button_empty4 = Button.m_253074_(Component.m_237115_("gui.creraces.mare_selector_gui.button_empty4"), e -> {
			if (ShowCloseProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new MareSelectorGUIButtonMessage(5, x, y, z));
				MareSelectorGUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 116, this.f_97736_ + 178, 35, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowCloseProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_empty4", button_empty4);
		this.m_142416_(button_empty4);
	}
}
