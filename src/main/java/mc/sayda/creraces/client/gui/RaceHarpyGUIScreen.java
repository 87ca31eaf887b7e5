/*
 * Client-side selection screen for the harpy race. Each frame it layers fixed textures around the
 * container panel, draws translated label rows beside crystal icons, and shows four image buttons.
 * Every button press goes to the server as a RaceHarpyGUIButtonMessage carrying a button id from 0
 * to 3 and the menu's x, y, z, and the same action also runs locally through handleButtonAction.
 * The stat wheel art appears only while ShowCloseProcedure holds for the player. The info button
 * is drawn and acted on only while AllowSelect4Procedure holds. The buttons are also stored in the
 * static guistate map shared with RaceHarpyGUIMenu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceHarpyGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect4Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceHarpyGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceHarpyGUIScreen extends AbstractContainerScreen<RaceHarpyGUIMenu> {
	/**
	 * This points at the menu's static map, so the menu and every harpy screen read and write the
	 * same entries. m_7856_ stores each button under a "button:" key, replacing the entries left
	 * by any earlier screen.
	 */
	private final static HashMap<String, Object> guistate = RaceHarpyGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	/**
	 * The menu's level, position and player are copied so that the button handlers and procedures
	 * can use them directly. The 176 and 166 set below are much smaller than the 225 by 264 border
	 * drawn around the panel, which is why most textures sit at negative offsets from f_97735_ and
	 * f_97736_.
	 */
	public RaceHarpyGUIScreen(RaceHarpyGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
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
		// The tint is reset to opaque white and default blending is turned on so the layered PNGs
		// composite over each other. Blending is turned off again at the end so later drawing is
		// unaffected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each call draws a whole texture unscaled, because u and v are 0 and the last two
		// numbers, the texture size, equal the drawn width and height. Later calls paint over
		// earlier ones, so the background, border, splash, title and name text must stay in this
		// order.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ - 3,
				this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ - 24,
				this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/harpie_splash.png"), this.f_97735_ - 9,
				this.f_97736_ - 69, 0, 0, 200, 250, 200, 250);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ - 6,
				this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/harpy_text.png"), this.f_97735_ + 49,
				this.f_97736_ - 35, 0, 0, 76, 21, 76, 21);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_2.png"), this.f_97735_ + 41,
				this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		// Each crystal spot gets a red bottom half first and a coloured top half drawn over it at
		// the same position: cyan at +43 and green at -2. These two spots line up with the two
		// label groups in m_280003_.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_red_bot.png"), this.f_97735_ - 141,
				this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_red_bot.png"), this.f_97735_ - 141,
				this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan_top.png"),
				this.f_97735_ - 141, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_green_top.png"),
				this.f_97735_ - 141, this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);
		// ShowCloseProcedure is evaluated again for every wheel layer, nine times per frame. The
		// three 150-pixel frames at (+183, -31) come first. The 100-pixel wheel and its five stat
		// overlays follow at (+209, -3), which is 26 and 28 pixels inside the frame.
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_bg.png"), this.f_97735_ + 183,
					this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_border.png"),
					this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"), this.f_97735_ + 183,
					this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui.png"), this.f_97735_ + 209,
					this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_1.png"),
					this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_utility_2.png"),
					this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_3.png"),
					this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_1.png"),
					this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_1.png"),
					this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		// ShowChristmasProcedure takes no player, so this layer depends on nothing in the screen.
		// It is drawn last and overlaps the title, which spans y -54 to +6, while the decoration
		// spans -65 to -23.
		if (ShowChristmasProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"),
					this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is handled here by calling m_6915_ on the client's player and returning
		// true, so the superclass never sees that key. Every other key falls through to the
		// superclass.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		// This adds nothing beyond the superclass tick.
		super.m_181908_();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to the panel origin. The page counter uses colour -1. The
		// other rows sit at x -123, 18 pixels right of the 16-pixel crystals at -141, and are
		// spaced 9 pixels apart. Rows 1 to 4 run from y -2 to 25 beside the crystal at -2, and
		// rows 1 to 5 run from y 43 to 79 beside the one at +43. Each group shares one colour
		// value.
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_harpy_gui.label_page_counter"), 75, 205, -1, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_harpy_gui.label_row1_1"), -123, -2, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_harpy_gui.label_row2_1"), -123, 7, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_harpy_gui.label_row3_1"), -123, 16, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_harpy_gui.label_row4_1"), -123, 25, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_harpy_gui.label_row1_2"), -123, 43, -52429, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_harpy_gui.label_row2_2"), -123, 52, -52429, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_harpy_gui.label_row3_2"), -123, 61, -52429, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_harpy_gui.label_row4_2"), -123, 70, -52429, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_harpy_gui.label_row5_2"), -123, 79, -52429, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		// The superclass call runs first so it can compute f_97735_ and f_97736_ before the
		// buttons are placed from them. Each call builds new buttons, and guistate then points at
		// the newest ones.
		super.m_7856_();
		// The arrow buttons are 86 by 48 and read an 86 by 96 atlas. The third number, 48, is the
		// vertical step to the hovered image, so 96 = 2 × 48 holds the normal and hovered states
		// stacked. Both arrows sit at y +184, 136 pixels apart.
		this.imagebutton_big_arrow_left = new ImageButton(this.f_97735_ - 23, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
					// The packet tells the server about the press, and handleButtonAction applies
					// the same id 0 on this client straight away with the local player. Both sides
					// rely on the ids 0 to 3 assigned here.
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceHarpyGUIButtonMessage(0, x, y, z));
					RaceHarpyGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		this.imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceHarpyGUIButtonMessage(1, x, y, z));
					RaceHarpyGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		this.imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ - 35, 48, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceHarpyGUIButtonMessage(2, x, y, z));
					RaceHarpyGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		this.imagebutton_info_button = new ImageButton(this.f_97735_ - 40, this.f_97736_ - 35, 49, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
					// This repeats the check from the draw override below, because hiding the
					// drawing does not stop the button receiving clicks. When the check fails, a
					// click sends nothing.
					if (AllowSelect4Procedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceHarpyGUIButtonMessage(3, x, y, z));
						RaceHarpyGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// When AllowSelect4Procedure is false, super is skipped and the button stays
				// invisible for that frame. The check runs every frame, so the button appears as
				// soon as the condition turns true.
				if (AllowSelect4Procedure.execute(entity))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
