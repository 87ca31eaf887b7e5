/*
 * Draws the dragonborn page of a race selection screen and turns its four image buttons into
 * numbered actions. The constructor copies the world, position and player from the menu, and the
 * button callbacks reuse those copies, so every action carries the position the menu was opened
 * at. Each frame the background method stacks textures in call order and the label method writes
 * translated text rows. Button setup stores each button in the menu's shared guistate map as well
 * as registering it with the screen. Several draws and the info button depend on procedure checks
 * that run again on every frame.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceDragonbornGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect3Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceDragonbornGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceDragonbornGUIScreen extends AbstractContainerScreen<RaceDragonbornGUIMenu> {
	/**
	 * A static map owned by the menu class and shared by all instances of this screen; a later
	 * setup overwrites the earlier entries under the same keys.
	 */
	private final static HashMap<String, Object> guistate = RaceDragonbornGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceDragonbornGUIScreen(RaceDragonbornGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Sets a fixed panel size of 176 by 166. Every draw and button position below is an offset
		// from f_97735_ and f_97736_, so artwork larger than this, such as the border at -24, -47,
		// extends past the panel.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// This call runs before the parent's drawing, so whatever it paints lies underneath; the
		// call after the parent runs last and sits on top.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The colour reset and blending are set before the draws so that transparent textures mix
		// with what is beneath them; blending is switched off at the end so later drawing is not
		// affected.
		RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each texture covers the ones drawn before it. Width and height equal the texture size,
		// so each image is drawn whole at one-to-one scale; for example, the 181 by 220 background
		// starts 3 left of and 26 above the panel corner.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ + -3, this.f_97736_ + -26, 0f, 0f, 181, 220, 181, 220);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ + -24, this.f_97736_ + -47, 0f, 0f, 225, 264, 225, 264);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/dragonborn_splash.png"), this.f_97735_ + -21, this.f_97736_ + -12, 0f, 0f, 200, 200, 200, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ + -6, this.f_97736_ + -54, 0f, 0f, 188, 60, 188, 60);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/dragonborn_text.png"), this.f_97735_ + 13, this.f_97736_ + -35, 0f, 0f, 145, 20, 145, 20);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_2.png"), this.f_97735_ + 41, this.f_97736_ + 179, 0f, 0f, 93, 12, 93, 12);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_red_bot.png"), this.f_97735_ + -141, this.f_97736_ + 43, 0f, 0f, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_red.png"), this.f_97735_ + -141, this.f_97736_ + -2, 0f, 0f, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -141, this.f_97736_ + 97, 0f, 0f, 16, 16, 16, 16);
		// This is drawn at the same offset as crystal_red_bot (-141, 43) and after it, so it is
		// layered over that image.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_green_top.png"), this.f_97735_ + -141, this.f_97736_ + 43, 0f, 0f, 16, 16, 16, 16);
		// The nine wheel layers share one condition, but each calls ShowCloseProcedure separately,
		// so the check runs nine times per frame. The first three layers cover one 150 by 150
		// area; the rest cover a 100 by 100 area inset by 26 and 28.
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_bg.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0f, 0f, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_border.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0f, 0f, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0f, 0f, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0f, 0f, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_3.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0f, 0f, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_utility_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0f, 0f, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0f, 0f, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_1.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0f, 0f, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0f, 0f, 100, 100, 100, 100);
		// This check takes no player argument, and the decoration is drawn last so it overlays the
		// title area at 10, -65.
		if (ShowChristmasProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ + 10, this.f_97736_ + -65, 0f, 0f, 151, 42, 151, 42);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 calls m_6915_ on f_91074_ instead of passing the key to the parent, and
		// returns true to mark the key handled; all other keys fall through to the parent.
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
		// The rows form three colour groups starting at y -2, 43 and 97, matching the offsets of
		// the crystal icons. Text starts at x -123, 2 pixels right of the icons, which begin at
		// -141 and are 16 wide.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dragonborn_gui.label_page_counter"), 75, 205, -1, false);
		// Rows within a group are 9 apart, and an 18 step separates groups; for example, row4_1 is
		// at 25 and row1_2 at 43, then row5_2 is at 79 and row1_3 at 97.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dragonborn_gui.label_row1_1"), -123, -2, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dragonborn_gui.label_row2_1"), -123, 7, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dragonborn_gui.label_row3_1"), -123, 16, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dragonborn_gui.label_row4_1"), -123, 25, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dragonborn_gui.label_row1_2"), -123, 43, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dragonborn_gui.label_row2_2"), -123, 52, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dragonborn_gui.label_row3_2"), -123, 61, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dragonborn_gui.label_row4_2"), -123, 70, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dragonborn_gui.label_row5_2"), -123, 79, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dragonborn_gui.label_row1_3"), -123, 97, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dragonborn_gui.label_row2_3"), -123, 106, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dragonborn_gui.label_row3_3"), -123, 115, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dragonborn_gui.label_row4_3"), -123, 124, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dragonborn_gui.label_row5_3"), -123, 133, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dragonborn_gui.label_row6_3"), -123, 142, -52429, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		// The parent setup runs first. Button positions are read from f_97735_ and f_97736_ at
		// this moment, so every run of this method builds new buttons and replaces their guistate
		// entries.
		super.m_7856_();
		// Builds an 86 by 48 button whose texture starts at 0,0. The 96-pixel-tall texture holds
		// two 48-pixel states stacked vertically, and the 48 passed as the vertical step selects
		// the lower one.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -23, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			// Each click sends its number (0 left arrow, 1 right arrow, 2 traits, 3 info) with the
			// menu position to the server, and also runs the same handler on the client with the
			// same values.
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceDragonbornGUIButtonMessage(0, x, y, z));
			RaceDragonbornGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceDragonbornGUIButtonMessage(1, x, y, z));
			RaceDragonbornGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ + -35, 48, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceDragonbornGUIButtonMessage(2, x, y, z));
			RaceDragonbornGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		// The info button is gated twice by AllowSelect3Procedure: the click does nothing unless
		// the check passes, and the overridden draw below skips drawing under the same check.
		imagebutton_info_button = new ImageButton(this.f_97735_ + -40, this.f_97736_ + -35, 49, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
			if (AllowSelect3Procedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceDragonbornGUIButtonMessage(3, x, y, z));
				RaceDragonbornGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (AllowSelect3Procedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		// The button is stored and registered even while hidden; whether it shows is decided on
		// each frame, not here.
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
