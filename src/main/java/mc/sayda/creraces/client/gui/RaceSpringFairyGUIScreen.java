/*
 * Shows the spring fairy race selection screen on top of a RaceSpringFairyGUIMenu. It takes the
 * world, position and player from the menu, and draws a stack of textures and translated text
 * lines around a 176 by 166 panel. It adds two image buttons. Each click sends a
 * RaceSpringFairyGUIButtonMessage to the server, carrying a button id (0 or 1) and the x, y, z
 * position, and runs the same handleButtonAction on the client. Procedures are checked again on
 * every frame, so the optional wheel overlay, the seasonal decoration and the info button can
 * appear or vanish while the screen is open.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceSpringFairyGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectSpringFairyProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceSpringFairyGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceSpringFairyGUIScreen extends AbstractContainerScreen<RaceSpringFairyGUIMenu> {
	/**
	 * The map is static and shared with the menu class, so every open instance writes its buttons
	 * under the same keys, and the latest init overwrites earlier entries.
	 */
	private final static HashMap<String, Object> guistate = RaceSpringFairyGUIMenu.guistate;
	private final Level world;
	/**
	 * The menu's position, copied unchanged so each button message can name where the screen was
	 * opened.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceSpringFairyGUIScreen(RaceSpringFairyGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These set the panel size that super.m_7856_ uses to centre the panel and compute
		// f_97735_ and f_97736_. The artwork deliberately spills past this box, for example the
		// border at offset -24 and 225 wide.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Draws the backdrop first, then super draws the panel, slots and labels, and tooltips
		// come last so they sit above everything else.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The colour is reset to opaque white and blending is turned on so the PNGs' alpha shows
		// through. Blending is turned off again after the last draw so later rendering is not
		// affected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Draw order is layer order: the background, border, splash and title are each painted
		// over the previous one. Every image is drawn at its full texture size, for example 181 by
		// 220 from a 181 by 220 file, so nothing is scaled.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_spring_bg.png"), this.f_97735_ - 3, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ - 24, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/spring_fairy_splash.png"), this.f_97735_ - 21, this.f_97736_ - 12, 0, 0, 200, 200, 200, 200);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ - 6, this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/fairy_text.png"), this.f_97735_ + 45, this.f_97736_ - 39, 0, 0, 84, 26, 84, 26);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_2.png"), this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);

		// The crystal icons sit 141 pixels left of the panel at the same y values as the first
		// label of several label groups below (-2, 43, 88, 124). The labels start at x -123, which
		// is 2 pixels past each 16-pixel icon.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ - 141, this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ - 141, this.f_97736_ + 88, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ - 141, this.f_97736_ + 124, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_green.png"), this.f_97735_ - 141, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ - 141, this.f_97736_ + 178, 0, 0, 16, 16, 16, 16);

		// The same check runs once per layer, so the procedure is called eight times each frame.
		// The six wheel layers after the first are stacked in this order, and each later texture
		// covers the ones before it.
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_bg.png"), this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);

		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_border.png"), this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);

		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"), this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);

		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui.png"), this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);

		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_1.png"), this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);

		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_utility_2.png"), this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);

		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2.png"), this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);

		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_1.png"), this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);

		// The decoration is drawn last so it sits above the title at the top edge.
		if (ShowChristmasProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is GLFW's Escape key. The screen handles it itself by calling m_6915_ on
		// the client's player and returning true, so super never sees that key.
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
		// Label coordinates are relative to the panel origin, not the window, so -123 places the
		// text left of the panel next to the crystals. The colours are packed ARGB ints: -1 is
		// 0xFFFFFFFF (opaque white), -13369549 is 0xFF33FF33 and -52429 is 0xFFFF3333.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_spring_fairy_gui.label_page_counter"), 75, 205, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_spring_fairy_gui.label_row1_1"), -123, -2, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_spring_fairy_gui.label_row2_1"), -123, 7, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_spring_fairy_gui.label_row3_1"), -123, 16, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_spring_fairy_gui.label_row4_1"), -123, 25, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_spring_fairy_gui.label_row1_2"), -123, 43, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_spring_fairy_gui.label_row2_2"), -123, 52, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_spring_fairy_gui.label_row3_2"), -123, 61, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_spring_fairy_gui.label_row4_2"), -123, 70, -13369549, false);
		// The colour switches from the green value to the red value here, at the row aligned with
		// the third crystal.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_spring_fairy_gui.label_row1_3"), -123, 88, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_spring_fairy_gui.label_row2_3"), -123, 97, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_spring_fairy_gui.label_row3_3"), -123, 106, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_spring_fairy_gui.label_row4_3"), -123, 115, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_spring_fairy_gui.label_row5_3"), -123, 124, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_spring_fairy_gui.label_row1_4"), -123, 142, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_spring_fairy_gui.label_row2_4"), -123, 151, -52429, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		// super must run first because it computes f_97735_ and f_97736_, which the button
		// positions below depend on.
		super.m_7856_();
		// The 48 by 40 atlas holds two 20-pixel-high states. The y offset of 20 makes the hovered
		// button show the lower half. The click acts on the client right away and also tells the
		// server.
		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ - 35, 48, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceSpringFairyGUIButtonMessage(0, x, y, z));
			RaceSpringFairyGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		// The press handler checks AllowSelectSpringFairyProcedure again. The render override only
		// hides the button, and a hidden button can still receive clicks, so without this check a
		// click would still send message 1.
		imagebutton_info_button = new ImageButton(this.f_97735_ - 40, this.f_97736_ - 35, 49, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
			if (AllowSelectSpringFairyProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceSpringFairyGUIButtonMessage(1, x, y, z));
				RaceSpringFairyGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Skipping super draws nothing while selection is not allowed, and this is
				// re-checked every frame.
				if (AllowSelectSpringFairyProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
