/*
 * Draws the elf race selection screen and wires its four image buttons. The constructor copies the
 * world, the x, y, z values and the player from the menu. The texture pass layers images at fixed
 * offsets from f_97735_ and f_97736_; the wheel images appear only while ShowCloseProcedure holds
 * for the player, and a holiday overlay only while ShowChristmasProcedure holds. The label pass
 * adds a page counter and three groups of text rows. Each button sends a RaceElfGUIButtonMessage
 * with its index (0 to 3) and those coordinates to the server, runs the same action locally, and
 * is stored in the guistate map shared with RaceElfGUIMenu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceElfGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect12Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceElfGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceElfGUIScreen extends AbstractContainerScreen<RaceElfGUIMenu> {
	/**
	 * Refers to the same static map object as RaceElfGUIMenu.guistate, so buttons put here can be
	 * looked up through the menu class under keys of the form "button:" plus the field name.
	 */
	private final static HashMap<String, Object> guistate = RaceElfGUIMenu.guistate;
	private final Level world;
	/**
	 * Copied once from the menu; every button message and local action carries these values
	 * unchanged.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceElfGUIScreen(RaceElfGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The size fields are set to 176 by 166, yet many drawing offsets fall outside that box;
		// for example, the border at -24, -47 spans 225 by 264.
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
		// Resets the shader colour to opaque white and turns on blending with the default
		// function, so transparent parts of the textures show the layers beneath; blending is
		// turned off again at the end of the method.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Images are drawn in call order, so each later one covers the earlier ones: by texture
		// name, background, border, splash art, title, name text, difficulty bar, then three
		// crystal icons.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"),
				this.f_97735_ + -3, this.f_97736_ + -26, 0, 0, 181, 220, 181, 220);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"),
				this.f_97735_ + -24, this.f_97736_ + -47, 0, 0, 225, 264, 225, 264);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/elf_splash.png"),
				this.f_97735_ + 2, this.f_97736_ + -20, 0, 0, 170, 217, 170, 217);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"),
				this.f_97735_ + -6, this.f_97736_ + -54, 0, 0, 188, 60, 188, 60);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/elf_text.png"),
				this.f_97735_ + 65, this.f_97736_ + -33, 0, 0, 36, 19, 36, 19);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_2.png"),
				this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		// The three crystal icons share x -141 and sit at y -2, 43 and 97, the same y values at
		// which the three label groups begin.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_all.png"),
				this.f_97735_ + -141, this.f_97736_ + -2, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"),
				this.f_97735_ + -141, this.f_97736_ + 97, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_all.png"),
				this.f_97735_ + -141, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		// ShowCloseProcedure.execute is called again for each of the fourteen wheel images on
		// every pass, and each image is drawn only if its own call returns true. The first three
		// share a 150 by 150 frame at 183, -31; the rest are 100 by 100 overlays stacked at 209,
		// -3, so their order decides which piece lies on top.
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_bg.png"), this.f_97735_ + 183,
					this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_border.png"), this.f_97735_ + 183,
					this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"), this.f_97735_ + 183,
					this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui.png"), this.f_97735_ + 209,
					this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_2_2.png"),
					this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_1.png"),
					this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_utility_3_2.png"),
					this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_utility_1.png"),
					this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2_2.png"),
					this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_1.png"),
					this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_2_2.png"), this.f_97735_ + 209,
					this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_1.png"), this.f_97735_ + 209,
					this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_3_2.png"),
					this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_1.png"),
					this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		// Drawn last before blending is turned off, so the decoration sits above every other
		// image.
		if (ShowChristmasProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"),
					this.f_97735_ + 10, this.f_97736_ + -65, 0, 0, 151, 42, 151, 42);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			// Returning true marks the key as handled so the superclass handler does not see it;
			// any other key falls through to the superclass.
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		// Adds nothing beyond the superclass call.
		super.m_181908_();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The page counter uses colour -1 at 75, 205. The rows below are all at x -123, spaced 9
		// apart in three groups: y -2 to 25, 43 to 79 and 97 to 151. The first two groups share
		// one colour value.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elf_gui.label_page_counter"), 75,
				205, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elf_gui.label_row1_1"), -123, -2,
				-13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elf_gui.label_row2_1"), -123, 7,
				-13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elf_gui.label_row3_1"), -123, 16,
				-13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elf_gui.label_row4_1"), -123, 25,
				-13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elf_gui.label_row1_2"), -123, 43,
				-13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elf_gui.label_row2_2"), -123, 52,
				-13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elf_gui.label_row3_2"), -123, 61,
				-13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elf_gui.label_row4_2"), -123, 70,
				-13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elf_gui.label_row5_2"), -123, 79,
				-13369549, false);
		// The third group has seven rows, the most of the three, and is the only one drawn with
		// colour -52429.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elf_gui.label_row1_3"), -123, 97,
				-52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elf_gui.label_row2_3"), -123, 106,
				-52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elf_gui.label_row3_3"), -123, 115,
				-52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elf_gui.label_row4_3"), -123, 124,
				-52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elf_gui.label_row5_3"), -123, 133,
				-52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elf_gui.label_row6_3"), -123, 142,
				-52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elf_gui.label_row7_3"), -123, 151,
				-52429, false);
	}

	@Override
	public void m_7379_() {
		// Adds nothing beyond the superclass call.
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// After the position come width 86, height 48, texture origin 0, 0 and a vertical step of
		// 48 into an 86 by 96 texture, which holds two 48-high frames stacked. The lambda captures
		// this screen's x, y, z and entity, so the message always carries the values copied in the
		// constructor.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -23, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
					// The message is sent to the server first, then handleButtonAction runs here
					// with the same index and coordinates, so both sides process button 0.
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceElfGUIButtonMessage(0, x, y, z));
					RaceElfGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		// HashMap.put replaces any entry under this key, so after each m_7856_ call the shared map
		// holds the newest button instance.
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		// Mirrors the left arrow's size and texture layout, 136 pixels further right (113 against
		// -23), and sends index 1.
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceElfGUIButtonMessage(1, x, y, z));
					RaceElfGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// The traits button is 48 by 20, and its 48 by 40 texture holds two 20-high frames; it
		// sits at x 165, near the right edge of the 176-wide box.
		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ + -35, 48, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceElfGUIButtonMessage(2, x, y, z));
					RaceElfGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		// AllowSelect12Procedure gates this button twice for the player: the click handler sends
		// message 3 only while it returns true, and the anonymous subclass below skips drawing
		// while it returns false. Both checks run at the moment of use, so a change in the result
		// takes effect without re-creating the button.
		imagebutton_info_button = new ImageButton(this.f_97735_ + -40, this.f_97736_ + -35, 49, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
					if (AllowSelect12Procedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceElfGUIButtonMessage(3, x, y, z));
						RaceElfGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (AllowSelect12Procedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
