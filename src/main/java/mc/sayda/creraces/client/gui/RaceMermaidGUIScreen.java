/*
 * Draws a race selection page over a RaceMermaidGUIMenu container, using textures, translated
 * labels and image buttons, and takes the world, entity and x, y, z from that container in the
 * constructor. m_7286_ layers textures relative to f_97735_ and f_97736_. It shows the wheel group
 * only while ShowCloseProcedure returns true for the entity, and a decoration while
 * ShowChristmasProcedure returns true. m_7856_ creates the buttons, records each in the shared
 * guistate map and passes it to m_142416_. A click sends a RaceMermaidGUIButtonMessage with a
 * button id and the container's x, y, z to the server, then runs handleButtonAction locally with
 * the same values.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceMermaidGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect6Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceMermaidGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceMermaidGUIScreen extends AbstractContainerScreen<RaceMermaidGUIMenu> {
	/**
	 * Refers to the menu's static map rather than a copy, so every screen instance writes into one
	 * map; each m_7856_ call replaces the entries under the same "button:" keys.
	 */
	private final static HashMap<String, Object> guistate = RaceMermaidGUIMenu.guistate;
	private final Level world;
	/**
	 * Copied from the container once; every button message carries these unchanged.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * Assigned in m_7856_, not in the constructor, so they are null until that method has run.
	 */
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_crystal_cyan;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceMermaidGUIScreen(RaceMermaidGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// Takes world, position and entity from the container so the button lambdas and the render
		// checks can use them later.
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Fixed at 176 and 166 for every instance of this screen.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// m_280273_ runs before super and m_280072_ after it, all with the same guiGraphics, so
		// their output stacks in that order.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets the shader colour and enables default blending before any texture call; blending
		// is disabled again after the last one, so this state covers only this pass.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Textures are drawn in call order, so where they overlap a later one covers an earlier
		// one, e.g. the border drawn after the background and the splash after the border.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"),
				this.f_97735_ - 3, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"),
				this.f_97735_ - 24, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/mermaid_splash.png"),
				this.f_97735_ + 9, this.f_97736_ - 20, 0, 0, 166, 199, 166, 199);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"),
				this.f_97735_ - 6, this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/mermaid_text.png"),
				this.f_97735_ + 32, this.f_97736_ - 39, 0, 0, 108, 25, 108, 25);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_2.png"),
				this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_green_bot.png"),
				this.f_97735_ - 141, this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_green_bot.png"),
				this.f_97735_ - 141, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		// The cyan top crystal is drawn at the same two spots as the green bottom one (x -141, y
		// -2 and 43) and after it, so it lies over the green image.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan_top.png"),
				this.f_97735_ - 141, this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan_top.png"),
				this.f_97735_ - 141, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		// ShowCloseProcedure.execute(entity) is called again for each of the nine wheel layers.
		// The three 150-pixel backgrounds sit at +183, -31, and the six 100-pixel overlays at
		// +209, -3, which is 26 right and 28 down from them.
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_bg.png"),
					this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_border.png"),
					this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"),
					this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui.png"),
					this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_2.png"),
					this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_utility_2.png"),
					this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2.png"),
					this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_1.png"),
					this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_1.png"),
					this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		// ShowChristmasProcedure takes no arguments, so this layer does not depend on the entity.
		if (ShowChristmasProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"),
					this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			// Returning true without calling super means key 256 is handled only by this branch;
			// every other key goes to super.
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
		// Labels use plain coordinates, without the f_97735_ and f_97736_ offsets that textures
		// and buttons add. The page counter passes -1 where the rows pass -13369549 (first two
		// groups) or -52429 (third group).
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_mermaid_gui.label_page_counter"), 75, 205,
				-1, false);
		// Rows sit 9 pixels apart in three groups: four at y -2 to 25, five at 43 to 79 and six at
		// 97 to 142. Their x of -123 is 18 more than the -141 used for the crystals, and each
		// group starts at a crystal's y offset: -2, 43 and 97.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_mermaid_gui.label_row1_1"), -123, -2, -13369549,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_mermaid_gui.label_row2_1"), -123, 7, -13369549,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_mermaid_gui.label_row3_1"), -123, 16,
				-13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_mermaid_gui.label_row4_1"), -123, 25, -13369549,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_mermaid_gui.label_row1_2"), -123, 43, -13369549,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_mermaid_gui.label_row2_2"), -123, 52, -13369549,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_mermaid_gui.label_row3_2"), -123, 61, -13369549,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_mermaid_gui.label_row4_2"), -123, 70, -13369549,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_mermaid_gui.label_row5_2"), -123, 79, -13369549,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_mermaid_gui.label_row1_3"), -123, 97, -52429,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_mermaid_gui.label_row2_3"), -123, 106, -52429,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_mermaid_gui.label_row3_3"), -123, 115, -52429,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_mermaid_gui.label_row4_3"), -123, 124, -52429,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_mermaid_gui.label_row5_3"), -123, 133, -52429,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_mermaid_gui.label_row6_3"), -123, 142, -52429,
				false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Arguments are x, y, width 86, height 48, texture u 0 and v 0, then a 48 y step into a
		// texture of 86 by 96. That texture holds two 48-pixel frames stacked, the second used
		// when hovered. The button spans f_97735_ -23 to 63.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -23, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			// The message goes to the server first, then the same id and coordinates are handled
			// on this side too. Left arrow is id 0, right arrow 1, traits 3 and info 4.
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceMermaidGUIButtonMessage(0, x, y, z));
			RaceMermaidGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// Stored before m_142416_, so anything reading guistate sees the same button object that
		// was added.
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		m_142416_(imagebutton_big_arrow_left);
		// At +113 with width 86 it spans 113 to 199, leaving 50 pixels between the two arrows.
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceMermaidGUIButtonMessage(1, x, y, z));
			RaceMermaidGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		m_142416_(imagebutton_big_arrow_right);
		// Its handler is empty, so clicking it sends no message; id 2 is not used by any button
		// here. It sits at x -141, y 97, on the third label group.
		imagebutton_crystal_cyan = new ImageButton(this.f_97735_ + -141, this.f_97736_ + 97, 16, 16, 0, 0, 16, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_crystal_cyan.png"), 16, 32, e -> {
		});
		guistate.put("button:imagebutton_crystal_cyan", imagebutton_crystal_cyan);
		m_142416_(imagebutton_crystal_cyan);
		// Width 48 and a 40-pixel texture give two 20-pixel frames; it spans 165 to 213 at y -35,
		// level with the info button.
		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ + -35, 48, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceMermaidGUIButtonMessage(3, x, y, z));
			RaceMermaidGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		m_142416_(imagebutton_traits_button);
		imagebutton_info_button = new ImageButton(this.f_97735_ + -40, this.f_97736_ + -35, 49, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
			// AllowSelect6Procedure is checked at click time, so a click while it returns false
			// sends nothing and handles nothing locally.
			if (AllowSelect6Procedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceMermaidGUIButtonMessage(4, x, y, z));
				RaceMermaidGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}) {
			// This override delegates to super only while AllowSelect6Procedure returns true for
			// the entity, so the button is drawn under the same condition that lets its click act.
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (AllowSelect6Procedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		m_142416_(imagebutton_info_button);
	}
}
