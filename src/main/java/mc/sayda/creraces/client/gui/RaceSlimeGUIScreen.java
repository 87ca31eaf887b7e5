/*
 * Draws a container screen that shows one race's selection page: layered background textures,
 * coloured label rows and four image buttons. The constructor copies the level, the x, y and z
 * values and the player from the menu, and these drive both the procedure checks and the button
 * messages. Each button sends its index with x, y and z to the server through the mod's packet
 * handler, then runs the same handler on the client. The buttons are also stored in a static map
 * shared with the menu class.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceSlimeGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect19Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceSlimeGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceSlimeGUIScreen extends AbstractContainerScreen<RaceSlimeGUIMenu> {
	/**
	 * Static, so every open instance of this screen writes into the same map that RaceSlimeGUIMenu
	 * holds; each init replaces the four button entries under their fixed keys.
	 */
	private final static HashMap<String, Object> guistate = RaceSlimeGUIMenu.guistate;
	private final Level world;
	/**
	 * Copied once from the menu and passed unchanged in every RaceSlimeGUIButtonMessage, so the
	 * server and local handlers get the same values.
	 */
	private final int x, y, z;
	/**
	 * Player passed to ShowCloseProcedure and AllowSelect19Procedure, so what is drawn and
	 * clickable depends on this player's state.
	 */
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceSlimeGUIScreen(RaceSlimeGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These values are the base layout size; most textures below sit at negative or larger
		// offsets from f_97735_ and f_97736_ and so extend past this 176 by 166 area.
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
		// Resets the tint and turns on blending before the textured layers are drawn, then turns
		// blending off at the end so later rendering does not inherit it.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each call draws a whole texture at its native size, because the drawn width and height
		// equal the texture size (181 by 220 here). Later calls draw on top, so the background,
		// border and title must stay in this order.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ + -3, this.f_97736_ + -26, 0, 0, 181, 220, 181, 220);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ + -24, this.f_97736_ + -47, 0, 0, 225, 264, 225, 264);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ + -6, this.f_97736_ + -54, 0, 0, 188, 60, 188, 60);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/slime_splash.png"), this.f_97735_ + -10, this.f_97736_ + -20, 0, 0, 200, 200, 200, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/slime_text.png"), this.f_97735_ + 52, this.f_97736_ + -38, 0, 0, 67, 24, 67, 24);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_1.png"), this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		// Three crystal icons sit in a column at x offset -141, with each icon beside the label
		// band at the same y (-2, 43 and 106) drawn in m_280003_.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_all.png"), this.f_97735_ + -141, this.f_97736_ + -2, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -141, this.f_97736_ + 106, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -141, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		// ShowCloseProcedure is evaluated separately for each of the nine wheel layers, so it runs
		// nine times per frame. The three 150 by 150 layers share a corner at (183, -31); the six
		// 100 by 100 layers start at (209, -3), which is 26 right and 28 down from it.
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_bg.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_border.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_1.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_utility_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_3_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		// Drawn last so it sits above the title texture; the check takes no player and runs every
		// frame.
		if (ShowChristmasProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ + 10, this.f_97736_ + -65, 0, 0, 151, 42, 151, 42);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is handled here and true is returned, so the superclass handler never
		// receives it; every other key falls through to super.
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
		// Label positions are relative to the screen's origin. The rows form three bands by
		// colour: the first from y -2 to 25 and the second from 43 to 88, each in steps of 9 and
		// sharing one colour, and the third from 106 to 142 in another colour.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_slime_gui.label_page_counter"), 75, 205, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_slime_gui.label_row1_1"), -123, -2, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_slime_gui.label_row2_1"), -123, 7, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_slime_gui.label_row3_1"), -123, 16, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_slime_gui.label_row4_1"), -123, 25, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_slime_gui.label_row1_2"), -123, 43, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_slime_gui.label_row2_2"), -123, 52, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_slime_gui.label_row3_2"), -123, 61, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_slime_gui.label_row4_2"), -123, 70, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_slime_gui.label_row5_2"), -123, 79, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_slime_gui.label_row1_3"), -123, 106, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_slime_gui.label_row2_3"), -123, 115, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_slime_gui.label_row3_3"), -123, 124, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_slime_gui.label_row4_3"), -123, 133, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_slime_gui.label_row5_3"), -123, 142, -52429, false);
		// Though written last, row6_2 belongs to the second band, one 9-pixel step below row5_2 at
		// 79.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_slime_gui.label_row6_2"), -123, 88, -13369549, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The atlas is 86 by 96, twice the 48-pixel button height, so the second button state is
		// read 48 pixels below the first. On press, index 0 is sent to the server first, then the
		// same action runs locally with identical arguments.
		this.imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -23, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceSlimeGUIButtonMessage(0, x, y, z));
			RaceSlimeGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// Registered in the shared map before the button is added to the screen; the four buttons
		// use indices 0 to 3, which must match what RaceSlimeGUIButtonMessage expects.
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		this.imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceSlimeGUIButtonMessage(1, x, y, z));
			RaceSlimeGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// Traits button at index 2; its 48 by 40 atlas holds two 20-pixel states.
		this.imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ + -35, 48, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceSlimeGUIButtonMessage(2, x, y, z));
			RaceSlimeGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		this.imagebutton_info_button = new ImageButton(this.f_97735_ + -40, this.f_97736_ + -35, 49, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
			// The press is re-checked here because the button is still added as a widget when
			// hidden, so a click on its area while AllowSelect19Procedure is false sends nothing.
			if (AllowSelect19Procedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceSlimeGUIButtonMessage(3, x, y, z));
				RaceSlimeGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Skips all drawing while the procedure returns false, so the button is invisible
				// but not removed; the check runs again on every frame.
				if (!AllowSelect19Procedure.execute(entity))
					return;
				super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
