/*
 * Draws the orc race selection screen on the client and turns its four image buttons into numbered
 * actions. The background pass stacks textures around the panel origin f_97735_/f_97736_, with the
 * wheel layers gated by ShowCloseProcedure and a decoration gated by ShowChristmasProcedure. The
 * label pass writes three groups of translated text rows beside crystal icons. m_7856_ builds the
 * buttons, records each in the static guistate map shared with RaceOrcGUIMenu and registers it. A
 * press sends RaceOrcGUIButtonMessage with an index from 0 to 3 and the menu's x, y, z to the
 * server, and also runs the same action locally for entity.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceOrcGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect16Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceOrcGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceOrcGUIScreen extends AbstractContainerScreen<RaceOrcGUIMenu> {
	/**
	 * Same static map object as RaceOrcGUIMenu.guistate, so every screen instance and the menu see
	 * the same entries; m_7856_ writes the buttons into it.
	 */
	private final static HashMap<String, Object> guistate = RaceOrcGUIMenu.guistate;
	private final Level world;
	/**
	 * Copied from the menu in the constructor and passed unchanged in every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * These stay null until m_7856_ runs, and each call to it replaces them with new instances.
	 */
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceOrcGUIScreen(RaceOrcGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Sets the two size fields to 176 and 166; textures below are placed from f_97735_ and
		// f_97736_, and several, such as the 225x264 border at -24,-47, reach well past that area.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The call before super and the one after it bracket the base drawing, so swapping them
		// changes what ends up drawn on top.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each call gives texture, screen position, texture offset 0,0, drawn size and full
		// texture size; the two sizes match, so each image is drawn whole and unscaled. Later
		// calls paint over earlier ones, so this order of background, border and title sets the
		// layering.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ + -3, this.f_97736_ + -26, 0, 0, 181, 220, 181, 220);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ + -24, this.f_97736_ + -47, 0, 0, 225, 264, 225, 264);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ + -6, this.f_97736_ + -54, 0, 0, 188, 60, 188, 60);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/orc_splash.png"), this.f_97735_ + 10, this.f_97736_ + -27, 0, 0, 158, 206, 158, 206);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/orc_text.png"), this.f_97735_ + 63, this.f_97736_ + -35, 0, 0, 44, 21, 44, 21);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_2.png"), this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		// Crystal icons at x -141 mark the three label groups: their y values -2, 43 and 97 equal
		// the first row of each group drawn by m_280003_.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_all.png"), this.f_97735_ + -141, this.f_97736_ + -2, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -141, this.f_97736_ + 97, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -141, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		// ShowCloseProcedure is called once per layer, ten times per frame, always with the same
		// entity. The wheel frame sits at 183,-31 and the 100x100 layers at 209,-3, which puts
		// them 26 px right of and 28 px below the frame's corner.
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_bg.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_border.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		// The damage, utility, mobility, cc and toughness layers share wheel_gui's spot and are
		// drawn after it, so they paint over it in this order.
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_3_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_1.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_utility_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_1.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_1.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_1_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowChristmasProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ + 10, this.f_97736_ + -65, 0, 0, 151, 42, 151, 42);
		// Blend was enabled at the start of this pass; turning it off here keeps it from carrying
		// into later drawing.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here: m_6915_ is called on the client player and true is
		// returned without passing the key to super. Every other key goes to the base handler.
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

	/**
	 * Positions here carry no f_97735_/f_97736_ offset, unlike the background pass, yet they line
	 * up with the crystals drawn there, so they are relative to the panel origin. Rows are 9 px
	 * apart within a group, with an 18 px step between groups (25 to 43, 79 to 97). Each group
	 * uses one colour value, and the third group's differs from the first two.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Render label page counter
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_orc_gui.label_page_counter"), 75, 205, -1, false);
		// Render label row1 1
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_orc_gui.label_row1_1"), -123, -2, -13369549, false);
		// Render label row2 1
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_orc_gui.label_row2_1"), -123, 7, -13369549, false);
		// Render label row3 1
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_orc_gui.label_row3_1"), -123, 16, -13369549, false);
		// Render label row4 1
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_orc_gui.label_row4_1"), -123, 25, -13369549, false);
		// Render label row1 2
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_orc_gui.label_row1_2"), -123, 43, -13369549, false);
		// Render label row2 2
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_orc_gui.label_row2_2"), -123, 52, -13369549, false);
		// Render label row3 2
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_orc_gui.label_row3_2"), -123, 61, -13369549, false);
		// Render label row4 2
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_orc_gui.label_row4_2"), -123, 70, -13369549, false);
		// Render label row5 2
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_orc_gui.label_row5_2"), -123, 79, -13369549, false);
		// Render label row1 3
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_orc_gui.label_row1_3"), -123, 97, -52429, false);
		// Render label row2 3
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_orc_gui.label_row2_3"), -123, 106, -52429, false);
		// Render label row3 3
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_orc_gui.label_row3_3"), -123, 115, -52429, false);
		// Render label row4 3
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_orc_gui.label_row4_3"), -123, 124, -52429, false);
		// Render label row5 3
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_orc_gui.label_row5_3"), -123, 133, -52429, false);
		// Render label row6 3
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_orc_gui.label_row6_3"), -123, 142, -52429, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Arguments are position, an 86x48 size, texture offset 0,0 and a 48 px vertical step into
		// an 86x96 atlas, so the lower half is the image used when hovered or focused. The press
		// sends index 0 to the server and runs handleButtonAction locally with the same values, so
		// both sides act on one click.
		this.imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -23, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceOrcGUIButtonMessage(0, x, y, z));
					RaceOrcGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		// A put replaces any earlier value under the same key, so after a re-init guistate holds
		// the newest button; m_142416_ then registers it so it is drawn and clickable.
		guistate.put("button:imagebutton_big_arrow_left", this.imagebutton_big_arrow_left);
		this.m_142416_(this.imagebutton_big_arrow_left);
		// Index 1, placed 136 px right of the left arrow (113 minus -23) on the same row.
		this.imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceOrcGUIButtonMessage(1, x, y, z));
					RaceOrcGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", this.imagebutton_big_arrow_right);
		this.m_142416_(this.imagebutton_big_arrow_right);
		// Index 2; a 48x20 button with a 20 px step into a 48x40 atlas.
		this.imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ + -35, 48, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceOrcGUIButtonMessage(2, x, y, z));
					RaceOrcGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_traits_button", this.imagebutton_traits_button);
		this.m_142416_(this.imagebutton_traits_button);
		// Index 3 is gated twice by AllowSelect16Procedure: the override below skips drawing when
		// it returns false, and the press handler checks again, so the hidden button still
		// receives clicks but sends nothing.
		this.imagebutton_info_button = new ImageButton(this.f_97735_ + -40, this.f_97736_ + -35, 49, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
					if (AllowSelect16Procedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceOrcGUIButtonMessage(3, x, y, z));
						RaceOrcGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (AllowSelect16Procedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_info_button", this.imagebutton_info_button);
		this.m_142416_(this.imagebutton_info_button);
	}
}
