/*
 * Draws a client-side container screen from layered textures, a set of wheel images shown only
 * when ShowCloseProcedure.execute(entity) holds, two groups of translated text rows and four image
 * buttons. The constructor copies the world, position and player from the RaceAuraiGUIMenu it is
 * given. Each button press sends a RaceAuraiGUIButtonMessage with the button's id and those x, y,
 * z values to the server, and also runs handleButtonAction locally with the same arguments.
 * Buttons are also stored in the static guistate map shared with RaceAuraiGUIMenu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceAuraiGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect9Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceAuraiGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceAuraiGUIScreen extends AbstractContainerScreen<RaceAuraiGUIMenu> {
	/**
	 * This is the same map object as RaceAuraiGUIMenu.guistate, so entries put here are visible
	 * through the menu class. Because both are static, entries outlive any one screen instance.
	 */
	private final static HashMap<String, Object> guistate = RaceAuraiGUIMenu.guistate;
	private final Level world;
	/**
	 * These are copied once from the container and passed into every button message, so the server
	 * receives the position the menu was opened with.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceAuraiGUIScreen(RaceAuraiGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The drawn artwork reaches well outside this 176 by 166 area. For example, the border in
		// m_7286_ starts at -24,-47 and spans 225 by 264, so it ends at 201,217 relative to
		// f_97735_ and f_97736_.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The order matters: m_280273_ runs first, then the superclass pass, and m_280072_ runs
		// last so its output is painted over everything else.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// The shader color is reset to opaque white so the textures are not tinted by leftover
		// state. Blending is enabled so transparent pixels in the layered images show what lies
		// beneath.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each call passes the texture, a position offset from f_97735_ and f_97736_, source u,v
		// of 0,0, and a draw size equal to the full texture size, so the whole image is drawn
		// unscaled. Later calls paint over earlier ones.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_air_bg.png"), this.f_97735_ + -3, this.f_97736_ + -26, 0, 0, 181, 220, 181, 220);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/aurai_splash.png"), this.f_97735_ + -6, this.f_97736_ + -2, 0, 0, 200, 179, 200, 179);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ + -24, this.f_97736_ + -47, 0, 0, 225, 264, 225, 264);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ + -6, this.f_97736_ + -54, 0, 0, 188, 60, 188, 60);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/aurai_text.png"), this.f_97735_ + 50, this.f_97736_ + -39, 0, 0, 73, 26, 73, 26);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_3.png"), this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		// Both icons sit at x -141, 18 pixels left of the label column at -123 used in m_280003_.
		// Their y values of -2 and 79 match the first row of each label group.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -141, this.f_97736_ + -2, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -141, this.f_97736_ + 79, 0, 0, 16, 16, 16, 16);
		// Each of the nine wheel layers checks ShowCloseProcedure.execute(entity) on its own. The
		// 100-pixel wheel_gui pieces at 209,-3 sit 26 and 28 pixels inside the 150-pixel wheel
		// frames at 183,-31.
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_bg.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_border.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_utility_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_1.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		// This decoration is drawn last, at y -65, above the title texture at -54, and depends
		// only on ShowChristmasProcedure.execute(), not on the player.
		if (ShowChristmasProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ + 10, this.f_97736_ + -65, 0, 0, 151, 42, 151, 42);

		// Blending is switched off again so rendering after this method does not inherit it.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			// Returning true keeps key 256 from reaching the superclass handler; every other key
			// falls through to it.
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
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_aurai_gui.label_page_counter"), 75, 205, -1, false);
		// Rows in this first group are 9 pixels apart, from row1_1 at -2 to row7_1 at 52. row8_1,
		// drawn last at 61, continues the same step.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_aurai_gui.label_row1_1"), -123, -2, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_aurai_gui.label_row2_1"), -123, 7, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_aurai_gui.label_row3_1"), -123, 16, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_aurai_gui.label_row4_1"), -123, 25, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_aurai_gui.label_row5_1"), -123, 34, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_aurai_gui.label_row6_1"), -123, 43, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_aurai_gui.label_row7_1"), -123, 52, -13369549, false);
		// The second group uses a different color and starts at 79, level with the second crystal
		// icon. It keeps the 9-pixel step across the _2 and _3 keys down to 151.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_aurai_gui.label_row1_2"), -123, 79, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_aurai_gui.label_row2_2"), -123, 88, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_aurai_gui.label_row3_2"), -123, 97, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_aurai_gui.label_row4_2"), -123, 106, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_aurai_gui.label_row5_2"), -123, 115, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_aurai_gui.label_row1_3"), -123, 124, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_aurai_gui.label_row2_3"), -123, 133, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_aurai_gui.label_row3_3"), -123, 142, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_aurai_gui.label_row4_3"), -123, 151, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_aurai_gui.label_row8_1"), -123, 61, -13369549, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		// Buttons are placed using the values of f_97735_ and f_97736_ at this moment, so they are
		// created again on each call. Each new button replaces the previous entry under the same
		// guistate key.
		super.m_7856_();
		// With a 48-pixel height, a 48 v-offset and a 96-pixel-tall texture, the atlas holds two
		// stacked 86 by 48 frames. The second frame is the one used for the hovered state.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -23, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			// The message goes to the server first, and then the same button id 0 is handled
			// locally so the client reacts without waiting.
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceAuraiGUIButtonMessage(0, x, y, z));
			RaceAuraiGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceAuraiGUIButtonMessage(1, x, y, z));
			RaceAuraiGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ + -35, 48, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceAuraiGUIButtonMessage(2, x, y, z));
			RaceAuraiGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		// This button acts only when AllowSelect9Procedure.execute(entity) is true at click time.
		// Otherwise the press sends nothing, even though the button still exists.
		imagebutton_info_button = new ImageButton(this.f_97735_ + -40, this.f_97736_ + -35, 49, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
			if (AllowSelect9Procedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceAuraiGUIButtonMessage(3, x, y, z));
				RaceAuraiGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (AllowSelect9Procedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
