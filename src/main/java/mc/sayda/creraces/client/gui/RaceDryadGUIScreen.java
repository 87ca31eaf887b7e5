/*
 * Draws the dryad race selection screen on top of a RaceDryadGUIMenu. m_7286_ paints layered
 * textures, some of them only when a procedure check passes. m_280003_ writes translated label
 * rows, and m_7856_ creates four image buttons. Each button click sends a
 * RaceDryadGUIButtonMessage to the server with the button's index (0 to 3) and the menu's x, y, z,
 * and also runs handleButtonAction locally with the same values. The buttons are stored in the
 * static guistate map shared with RaceDryadGUIMenu, and the world, position and player are copied
 * from the menu in the constructor.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceDryadGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect9Procedure;
import mc.sayda.creraces.procedures.ShowCensorBarProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceDryadGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceDryadGUIScreen extends AbstractContainerScreen<RaceDryadGUIMenu> {
	/**
	 * This is the same map object as RaceDryadGUIMenu.guistate, not a copy, and it is static.
	 * Buttons put here are therefore reachable through the menu class, and entries are overwritten
	 * each time m_7856_ runs again.
	 */
	private final static HashMap<String, Object> guistate = RaceDryadGUIMenu.guistate;
	private final Level world;
	/**
	 * The block position copied from the menu. It is passed unchanged in every button message and
	 * local handleButtonAction call.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceDryadGUIScreen(RaceDryadGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The fields are fixed at 176 by 166. Many textures below are drawn well outside this
		// area, using negative offsets and offsets above 176.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The order matters because later drawing covers earlier drawing. m_280273_ comes before
		// the super call, and m_280072_ runs last so its output sits on top of everything else.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
    // Resets the shader colour to opaque white and enables default blending so the PNG layers
    // blend using their alpha. Blending is disabled again after the last layer so it does not
    // carry over into later rendering.
    RenderSystem.setShaderColor(1, 1, 1, 1);
    RenderSystem.enableBlend();
    RenderSystem.defaultBlendFunc();
    
    // ===== BACKGROUNDS & BORDERS =====
    guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_earth2_bg.png"), this.f_97735_ - 3, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
    // Each call passes the same size for the drawn region and the texture, so every image is drawn
    // whole at 1:1. Later calls paint over earlier ones: the splash covers the background, and the
    // border and title cover both.
    guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/dryad_splash.png"), this.f_97735_ - 14, this.f_97736_ - 3, 0, 0, 200, 179, 200, 179);
    guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ - 24, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
    guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ - 6, this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);
    guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/dryad_text.png"), this.f_97735_ + 48, this.f_97736_ - 35, 0, 0, 74, 21, 74, 21);
    guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_3.png"), this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
    // The three crystal icons share x offset -141 and sit at y offsets 115, -2 and 61. These are
    // the same y values that start the three label groups in m_280003_.
    guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ - 141, this.f_97736_ + 115, 0, 0, 16, 16, 16, 16);
    guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ - 141, this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);
    guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ - 141, this.f_97736_ + 61, 0, 0, 16, 16, 16, 16);
    // Each of the nine wheel layers has its own ShowCloseProcedure.execute(entity) guard, so the
    // check runs nine times per frame. The first three layers are 150 square at +183,-31; the rest
    // are 100 square at +209,-3, which places them 26 right and 28 down inside the larger square.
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
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_2.png"), this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
    if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_2.png"), this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
    // ===== CHRISTMAS =====
    if (ShowChristmasProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);
    // ===== CENTER =====
    if (ShowCensorBarProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/censor_bar.png"), this.f_97735_ + 56, this.f_97736_ + 59, 0, 0, 58, 18, 58, 18);
    // Undoes the enableBlend above. Without it, blending would stay on for rendering that follows
    // this screen.
    RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is handled here: m_6915_ is called on f_91074_ and true is returned, so the
		// super implementation never sees that key. Every other key falls through to super
		// unchanged.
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
		// The page counter is drawn in colour -1 at 75,205, below the arrow buttons that sit at y
		// offset 184.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_page_counter"), 75, 205, -1, false);
		// Labels form three groups at x -123, stepping 9 pixels per row. Group one starts at y -2
		// and uses colour -13369549. Groups two and three start at y 61 and 115 and use colour
		// -52429.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_row1_1"), -123, -2, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_row2_1"), -123, 7, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_row3_1"), -123, 16, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_row4_1"), -123, 25, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_row1_2"), -123, 61, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_row2_2"), -123, 70, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_row3_2"), -123, 79, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_row4_2"), -123, 88, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_row1_3"), -123, 115, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_row2_3"), -123, 124, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_row3_3"), -123, 133, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_row4_3"), -123, 142, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_row5_3"), -123, 151, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_row6_3"), -123, 160, -52429, false);
		// These three rows are listed last but placed by their y value, continuing their group's
		// 9-pixel step. Rows 5 and 6 of group one follow 25 with 34 and 43, and row 5 of group two
		// follows 88 with 97.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_row5_1"), -123, 34, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_row6_1"), -123, 43, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_row5_2"), -123, 97, -52429, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Button positions are computed once here from f_97735_ and f_97736_, after the super
		// call. The 96-pixel-high atlas holds two 48-pixel frames, and the 48 passed before the
		// texture is the step between them.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ - 23, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			// The same index goes both to the server packet and to the local handleButtonAction
			// call, so both sides act on the click.
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceDryadGUIButtonMessage(0, x, y, z));
			RaceDryadGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// Under this key the previous screen's button is replaced, which keeps guistate pointing
		// at the live instance.
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		// Passes the button to m_142416_. Without this call the button would exist only in
		// guistate.
		this.m_142416_(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceDryadGUIButtonMessage(1, x, y, z));
			RaceDryadGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// The traits button at +165 and the info button at -40 share y offset -35, the same row as
		// the dryad_text image.
		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ - 35, 48, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceDryadGUIButtonMessage(2, x, y, z));
			RaceDryadGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		imagebutton_info_button = new ImageButton(this.f_97735_ - 40, this.f_97736_ - 35, 49, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
			// The click sends nothing unless AllowSelect9Procedure passes at click time. This
			// check is separate from the render check below, so it runs even when the button has
			// been hidden.
			if (AllowSelect9Procedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceDryadGUIButtonMessage(3, x, y, z));
				RaceDryadGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			// This override only skips drawing when AllowSelect9Procedure fails; the button is
			// still registered. That is why the click lambda checks the procedure again.
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (AllowSelect9Procedure.execute(entity))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
