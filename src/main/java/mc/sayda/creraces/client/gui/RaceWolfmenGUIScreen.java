/*
 * Client-side screen for one race entry of a selection menu. It layers fixed textures and
 * translated label rows around a 176 by 166 panel, adds a wheel of stat images and a seasonal
 * decoration when their procedures return true, and wires four image buttons. Each button press
 * sends a RaceWolfmenGUIButtonMessage to the server with the button index and the menu's x, y, z,
 * then runs the same action locally through handleButtonAction. The world, coordinates and player
 * are copied from the RaceWolfmenGUIMenu in the constructor. The buttons are stored in the
 * guistate map the menu class also holds, keyed by "button:" plus the field name.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceWolfmenGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect10Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceWolfmenGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceWolfmenGUIScreen extends AbstractContainerScreen<RaceWolfmenGUIMenu> {
	/**
	 * Static and the same map object as RaceWolfmenGUIMenu.guistate, so every instance of this
	 * screen writes into it, and m_7856_ replaces the entries under the same keys each time it
	 * runs.
	 */
	private final static HashMap<String, Object> guistate = RaceWolfmenGUIMenu.guistate;
	private final Level world;
	/**
	 * Block coordinates taken from the menu and forwarded unchanged in every button message and
	 * local handleButtonAction call.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceWolfmenGUIScreen(RaceWolfmenGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size is fixed at 176 by 166, but many textures in m_7286_ sit at negative offsets
		// or beyond these bounds, so the art spills outside the panel.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Three passes in a fixed order, so each later one draws over the earlier: m_280273_, then
		// the inherited drawing, then m_280072_ with the mouse position.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white and turns on the default blend so transparent pixels
		// show what lies beneath; blend is turned off again at the end of the method so the state
		// does not carry into later drawing.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Draw order sets the stacking: background, border, splash art, title, name and difficulty
		// images come first, then the crystal icons, then the wheel layers, with the decoration
		// last on top. Each call passes the same width and height as both drawn size and texture
		// size, so every image is drawn whole at its natural size.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ + -3, this.f_97736_ + -26, 0, 0, 181, 220, 181, 220);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ + -24, this.f_97736_ + -47, 0, 0, 225, 264, 225, 264);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/beastmen_splash.png"), this.f_97735_ + -16, this.f_97736_ + -3, 0, 0, 200, 180, 200, 180);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ + -6, this.f_97736_ + -54, 0, 0, 188, 60, 188, 60);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/beastmen_text.png"), this.f_97735_ + 26, this.f_97736_ + -35, 0, 0, 119, 21, 119, 21);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_2.png"), this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);

		// Crystal icons sit in a column at x -141, at y -2, 43 and 97, the same heights where the
		// three colored label groups in m_280003_ begin.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_all.png"), this.f_97735_ + -141, this.f_97736_ + -2, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -141, this.f_97736_ + 97, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_green.png"), this.f_97735_ + -141, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);

		// ShowCloseProcedure is called anew for every layer, nine times per frame. The three
		// 150-pixel frame images share the corner (183, -31), and the six 100-pixel wheel images
		// share (209, -3), 26 and 28 pixels further in.
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_bg.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);

		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_border.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);

		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);

		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);

		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_3.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);

		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_utility_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);

		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);

		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_1.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);

		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_1.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);

		// No player is passed here, so whether the decoration shows does not depend on who is
		// viewing.
		if (ShowChristmasProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ + 10, this.f_97736_ + -65, 0, 0, 151, 42, 151, 42);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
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
		// The page counter uses color -1. The rows follow in three groups, each row 9 pixels below
		// the last: four rows from y -2, five from 43, and six from 97, all at x -123, each group
		// in its own color.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_wolfmen_gui.label_page_counter"), 75, 205, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_wolfmen_gui.label_row1_1"), -123, -2, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_wolfmen_gui.label_row2_1"), -123, 7, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_wolfmen_gui.label_row3_1"), -123, 16, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_wolfmen_gui.label_row4_1"), -123, 25, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_wolfmen_gui.label_row1_2"), -123, 43, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_wolfmen_gui.label_row2_2"), -123, 52, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_wolfmen_gui.label_row3_2"), -123, 61, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_wolfmen_gui.label_row4_2"), -123, 70, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_wolfmen_gui.label_row5_2"), -123, 79, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_wolfmen_gui.label_row1_3"), -123, 97, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_wolfmen_gui.label_row2_3"), -123, 106, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_wolfmen_gui.label_row3_3"), -123, 115, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_wolfmen_gui.label_row4_3"), -123, 124, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_wolfmen_gui.label_row5_3"), -123, 133, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_wolfmen_gui.label_row6_3"), -123, 142, -52429, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Arrow atlas is 86 by 96, twice the 48-pixel button height, and the second frame is taken
		// 48 pixels down. The traits and info atlases follow the same pattern, with 20-pixel
		// buttons in 40-pixel images.
		this.imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -23, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
					// Sends index 0 to the server, then runs the same index through
					// handleButtonAction for the client player, so both sides act on it. Indices 0
					// to 3 identify the four buttons in this screen.
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceWolfmenGUIButtonMessage(0, x, y, z));
					RaceWolfmenGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		// Stored in guistate before being registered with m_142416_, so the shared map refers to
		// the widget from the latest m_7856_ call.
		guistate.put("button:imagebutton_big_arrow_left", this.imagebutton_big_arrow_left);
		this.m_142416_(this.imagebutton_big_arrow_left);
		this.imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceWolfmenGUIButtonMessage(1, x, y, z));
					RaceWolfmenGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", this.imagebutton_big_arrow_right);
		this.m_142416_(this.imagebutton_big_arrow_right);
		this.imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ + -35, 48, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceWolfmenGUIButtonMessage(2, x, y, z));
					RaceWolfmenGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_traits_button", this.imagebutton_traits_button);
		this.m_142416_(this.imagebutton_traits_button);
		this.imagebutton_info_button = new ImageButton(this.f_97735_ + -40, this.f_97736_ + -35, 49, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
					// The override below only skips drawing; the button stays registered, so this
					// check is what decides whether a press does anything.
					if (AllowSelect10Procedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceWolfmenGUIButtonMessage(3, x, y, z));
						RaceWolfmenGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			// Only drawn when the player may select this entry
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (AllowSelect10Procedure.execute(entity))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_info_button", this.imagebutton_info_button);
		this.m_142416_(this.imagebutton_info_button);
	}
}
