/*
 * Client screen that draws layered artwork and translated text around a container panel and adds
 * four image buttons. Each button press sends a RaceVeloxGUIButtonMessage with its index (0 to 3)
 * and the stored x, y, z to the server, then runs RaceVeloxGUIButtonMessage.handleButtonAction
 * locally with the same arguments. The buttons are also stored in the static guistate map that
 * this screen shares with RaceVeloxGUIMenu. ShowCloseProcedure, ShowChristmasProcedure and
 * AllowSelectVeloxProcedure are queried on every frame, so what they return changes what is drawn
 * and what a click does.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceVeloxGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectVeloxProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceVeloxGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceVeloxGUIScreen extends AbstractContainerScreen<RaceVeloxGUIMenu> {
	/**
	 * Points at the menu's own static map rather than a copy, so entries put here are visible
	 * through RaceVeloxGUIMenu.guistate and persist across screen instances.
	 */
	private final static HashMap<String, Object> guistate = RaceVeloxGUIMenu.guistate;
	private final Level world;
	/**
	 * Copied from the container and passed unchanged into every button message and local handler
	 * call.
	 */
	private final int x, y, z;
	/**
	 * Passed to the procedures that decide which wheel textures appear and whether button 3 is
	 * drawn and acts.
	 */
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceVeloxGUIScreen(RaceVeloxGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Sets the two inherited size fields to 176 and 166 before any init or draw code reads
		// them.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Draw order sets layering: the call before super is drawn beneath everything super draws,
		// and the call after super is drawn on top of it.
		m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader colour and turns on default blending so the texture layers below can
		// blend over one another; blending is turned off again at the end of the method.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each texture is drawn at an offset from f_97735_ and f_97736_, and later draws cover
		// earlier ones, so the border drawn next overlaps this background. In each call the last
		// four numbers give the drawn size and the full texture size, which match here (181 by
		// 220), so the whole image is drawn once without scaling.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ + -3, this.f_97736_ + -26, 0, 0, 181, 220, 181, 220);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ + -24, this.f_97736_ + -47, 0, 0, 225, 264, 225, 264);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/velox_splash.png"), this.f_97735_ + 13, this.f_97736_ + -13, 0, 0, 141, 199, 141, 199);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ + -6, this.f_97736_ + -54, 0, 0, 188, 60, 188, 60);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/velox_text.png"), this.f_97735_ + 49, this.f_97736_ + -34, 0, 0, 74, 21, 74, 21);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_2.png"), this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		// The three 16 by 16 icons sit at y offsets -2, 43 and 106, the same values at which the
		// three label groups in m_280003_ begin.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_all.png"), this.f_97735_ + -141, this.f_97736_ + -2, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -141, this.f_97736_ + 106, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_all.png"), this.f_97735_ + -141, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		// The procedure is called again for each of the nine wheel layers rather than once, so
		// every layer depends on its own call.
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
		if (ShowChristmasProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ + 10, this.f_97736_ + -65, 0, 0, 151, 42, 151, 42);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			// Returns true right away so the key is not handed on to the inherited handler.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// Any other key falls through to the inherited handling.
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		// Adds nothing beyond the inherited behaviour.
		super.m_181908_();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are bare numbers with no f_97735_ or f_97736_ offset added, unlike the
		// textures in m_7286_.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_velox_gui.label_page_counter"), 75, 205, -1, false);
		// Rows are 9 pixels apart. The groups begin at -2, 43 and 106 and hold 4, 6 and 9 rows;
		// the first group ends at 25, and the next begins 18 pixels lower at 43.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_velox_gui.label_row1_1"), -123, -2, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_velox_gui.label_row2_1"), -123, 7, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_velox_gui.label_row3_1"), -123, 16, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_velox_gui.label_row4_1"), -123, 25, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_velox_gui.label_row1_2"), -123, 43, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_velox_gui.label_row2_2"), -123, 52, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_velox_gui.label_row3_2"), -123, 61, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_velox_gui.label_row4_2"), -123, 70, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_velox_gui.label_row5_2"), -123, 79, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_velox_gui.label_row6_2"), -123, 88, -13369549, false);
		// The third group uses a different colour value from the first two groups.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_velox_gui.label_row1_3"), -123, 106, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_velox_gui.label_row2_3"), -123, 115, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_velox_gui.label_row3_3"), -123, 124, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_velox_gui.label_row4_3"), -123, 133, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_velox_gui.label_row5_3"), -123, 142, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_velox_gui.label_row6_3"), -123, 151, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_velox_gui.label_row7_3"), -123, 160, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_velox_gui.label_row8_3"), -123, 169, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_velox_gui.label_row9_3"), -123, 178, -52429, false);
	}

	@Override
	public void m_7379_() {
		// Only delegates to the inherited method.
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		// Must run first; the positions below read f_97735_ and f_97736_, so the buttons are built
		// again each time this method runs.
		super.m_7856_();
		// The texture is 86 by 96, twice the 48-pixel button height, and the 48 passed before the
		// texture is the vertical step between the two stacked images the button draws from.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -23, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, new Button.OnPress() {
			@Override
			public void onPress(Button button) {
				// The packet goes to the server first, and then the same handler runs on the
				// client with index 0 so both sides act on the press.
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceVeloxGUIButtonMessage(0, x, y, z));
				RaceVeloxGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		});
		// Overwrites any earlier entry under this key in the shared map, so the map holds the
		// button from the latest init.
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		// Registering the widget makes it both drawn and clickable; a button that is built but not
		// registered is neither.
		this.m_142416_(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, new Button.OnPress() {
			@Override
			public void onPress(Button button) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceVeloxGUIButtonMessage(1, x, y, z));
				RaceVeloxGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// At 48 by 20 this texture is 48 by 40 to hold two 20-pixel states.
		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ + -35, 48, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, new Button.OnPress() {
			@Override
			public void onPress(Button button) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceVeloxGUIButtonMessage(2, x, y, z));
				RaceVeloxGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		});
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		imagebutton_info_button = new ImageButton(this.f_97735_ + -40, this.f_97736_ + -35, 49, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, new Button.OnPress() {
			@Override
			public void onPress(Button button) {
				// A press does nothing when the procedure returns false, so no packet is sent and
				// no local action runs.
				if (AllowSelectVeloxProcedure.execute(entity)) {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceVeloxGUIButtonMessage(3, x, y, z));
					RaceVeloxGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
				}
			}
		}) {
			// Only drawn while this race may be selected
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Hidden buttons are still registered. The check here only controls drawing, and
				// the check in onPress is what stops a click from acting.
				if (AllowSelectVeloxProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		// Stored the same way as the other three, so the shared map holds all four buttons.
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
