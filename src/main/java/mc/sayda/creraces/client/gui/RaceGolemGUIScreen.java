/*
 * Draws the Golem race selection screen, a fixed-size container screen with layered textures,
 * translated text rows and four image buttons. The constructor copies world, position and player
 * from the RaceGolemGUIMenu. The player is later passed to ShowCloseProcedure and
 * AllowSelect8Procedure to decide which layers and buttons appear. Each button click sends a
 * RaceGolemGUIButtonMessage carrying a button index and the stored x, y, z to the server, and also
 * runs the same handler locally. The buttons are also published into a static map shared with the
 * menu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceGolemGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect8Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceGolemGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceGolemGUIScreen extends AbstractContainerScreen<RaceGolemGUIMenu> {
	/**
	 * Static map shared with RaceGolemGUIMenu, so every screen instance writes into the same map;
	 * each button creation in m_7856_ overwrites its "button:" entry.
	 */
	private final static HashMap<String, Object> guistate = RaceGolemGUIMenu.guistate;
	private final Level world;
	/**
	 * Position taken from the menu and passed unchanged into every button message and local
	 * handler call.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceGolemGUIScreen(RaceGolemGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Fixed 176 by 166 size; the textures below extend well past it through negative and large
		// offsets from f_97735_ and f_97736_.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Runs before super so its output sits beneath everything super draws; the call after
		// super draws on top of it.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the colour to untinted white and turns on blending so transparent areas of the
		// PNGs let earlier layers show through; blending is turned off again at the end.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Layers are drawn in order, each over the previous, so moving a line changes what is
		// visible. The first texture is 181x220 drawn at its full size, so UV 0,0 with matching
		// texture size maps the whole file once.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ + -3, this.f_97736_ + -26, 0, 0, 181, 220, 181, 220);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ + -24, this.f_97736_ + -47, 0, 0, 225, 264, 225, 264);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/golem_splash.png"), this.f_97735_ + -7, this.f_97736_ + -22, 0, 0, 200, 200, 200, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ + -6, this.f_97736_ + -54, 0, 0, 188, 60, 188, 60);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/golem_text.png"), this.f_97735_ + 46, this.f_97736_ + -34, 0, 0, 77, 20, 77, 20);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_1.png"), this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		// Three 16x16 crystals at x -141 mark the first row of each label block, at y -2, 70 and
		// 124, matching the label rows drawn at x -123, which is 18 pixels further right.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -141, this.f_97736_ + 124, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -141, this.f_97736_ + -2, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -141, this.f_97736_ + 70, 0, 0, 16, 16, 16, 16);
		// Each wheel layer re-runs ShowCloseProcedure, so the procedure is called up to eleven
		// times per frame, and it must give the same result across them for the wheel to appear
		// whole.
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_bg.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_border.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		// The inner wheel pieces are 100x100 at 209,-3 and stack over the 150x150 outer layers at
		// 183,-31.
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_3_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_1.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_utility_1.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_3_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_1.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_1.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_3_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_1.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		// Takes no player argument, so unlike the wheel layers this one does not depend on the
		// viewer.
		if (ShowChristmasProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ + 10, this.f_97736_ + -65, 0, 0, 151, 42, 151, 42);
		// Restores the blend state so later rendering is not affected.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the Escape key
		if (key == 256) {
			// Returning true afterwards stops super from also handling the key.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		// Adds nothing to the inherited behaviour.
		super.m_181908_();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label positions are not offset by f_97735_ or f_97736_, unlike the background. Their x
		// of -123 lines up with the crystal icons only if they share the same origin.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_page_counter"), 75, 205, -1, false);
		// Rows are spaced 9 pixels apart. The first block runs from y -2 to 52 with rows 1 to 7,
		// with rows 5 to 7 written further down. The second block runs from 70 to 106. The third
		// block, in a different colour, runs from 124 to 169.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row1_1"), -123, -2, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row2_1"), -123, 7, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row3_1"), -123, 16, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row4_1"), -123, 25, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row1_2"), -123, 70, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row2_2"), -123, 79, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row3_2"), -123, 88, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row4_2"), -123, 97, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row5_2"), -123, 106, -13369549, false);
		// Third block uses a second colour, set apart from the first two blocks, which share one
		// colour.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row1_3"), -123, 124, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row2_3"), -123, 133, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row3_3"), -123, 142, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row4_3"), -123, 151, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row5_3"), -123, 160, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row6_3"), -123, 169, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row5_1"), -123, 34, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row6_1"), -123, 43, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row7_1"), -123, 52, -13369549, false);
	}

	@Override
	public void m_7379_() {
		// Adds nothing to the inherited behaviour.
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		// Buttons are built here rather than in the constructor because their positions depend on
		// f_97735_ and f_97736_. Those must be set by super before these lines run.
		super.m_7856_();
		// The texture is 86x96 while the button is 86x48, and the last offset of 48 takes the
		// second state from the lower half of the texture. For example, hovering draws from v=48
		// instead of v=0.
		this.imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -23, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			// Index 0 is sent to the server, then the same handler runs on the client with
			// identical arguments so both sides act on the click.
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceGolemGUIButtonMessage(0, x, y, z));
			RaceGolemGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		// Same layout as the left arrow, but at x +113 with index 1; the pair sits 136 pixels
		// apart at y +184.
		this.imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceGolemGUIButtonMessage(1, x, y, z));
			RaceGolemGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// Texture is 48x40 for a 20-pixel-tall button, giving two stacked 20-pixel states; index
		// 2.
		this.imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ + -35, 48, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceGolemGUIButtonMessage(2, x, y, z));
			RaceGolemGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		// Index 3 is sent only when AllowSelect8Procedure holds at click time. Otherwise the press
		// does nothing, though the button is still registered.
		this.imagebutton_info_button = new ImageButton(this.f_97735_ + -40, this.f_97736_ + -35, 49, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
			if (AllowSelect8Procedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceGolemGUIButtonMessage(3, x, y, z));
				RaceGolemGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			// The same procedure also decides whether the button is drawn. Click and visibility
			// are checked separately each time, so the button can change between frames.
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float ticks) {
				if (AllowSelect8Procedure.execute(entity))
					super.m_88315_(guiGraphics, mouseX, mouseY, ticks);
			}
		};
		// Registered in the shared map and on the screen like the others, even when it is
		// currently hidden.
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
