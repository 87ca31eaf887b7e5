/*
 * A container screen for the undead race selection page that paints a stack of textures and
 * translated text rows and adds four image buttons. The constructor copies world, position and
 * player from RaceUndeadGUIMenu; m_7286_ paints the textures, m_280003_ draws the text and m_7856_
 * builds the buttons. Each button click sends a RaceUndeadGUIButtonMessage carrying its id (0 to
 * 3) and the stored x, y, z to the server, then runs the same handler locally for this player.
 * Buttons are also stored in the static guistate map shared with the menu class, and the info
 * button is drawn and acts only while AllowSelect1Procedure returns true.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceUndeadGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect1Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceUndeadGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceUndeadGUIScreen extends AbstractContainerScreen<RaceUndeadGUIMenu> {
	/**
	 * This is the same HashMap object as RaceUndeadGUIMenu.guistate, so entries put here are
	 * visible through the menu class, and each later call to m_7856_ overwrites the same keys.
	 */
	private final static HashMap<String, Object> guistate = RaceUndeadGUIMenu.guistate;
	private final Level world;
	/**
	 * Position taken from the menu; passed unchanged into every button message and every local
	 * handler call.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceUndeadGUIScreen(RaceUndeadGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Fixed box size of 176 by 166; the artwork drawn below extends well past it, for example
		// the border starts 24 left and 47 above the origin and is 225 by 264.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Order matters: what m_280273_ paints lies under what super draws, and m_280072_ runs
		// last with the mouse position, over both.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets the tint to full and enables standard blending so texture alpha shows; blending
		// is switched off again at the end of the method so later drawing is not affected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each call draws a whole texture at its own size (the last four numbers are region size
		// and texture size, equal here) at an offset from the origin fields; later calls paint
		// over earlier ones.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ + -3, this.f_97736_ + -26, 0, 0, 181,
				220, 181, 220);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ + -24, this.f_97736_ + -47, 0, 0,
				225, 264, 225, 264);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/undead_splash.png"), this.f_97735_ + 15, this.f_97736_ + -10, 0, 0, 141,
				199, 141, 199);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ + -6, this.f_97736_ + -54, 0, 0,
				188, 60, 188, 60);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/undead_text.png"), this.f_97735_ + 44, this.f_97736_ + -35, 0, 0, 86, 20,
				86, 20);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_3.png"), this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12,
				93, 12);
		// Crystals form a column at x -141: the red one at y -2 is covered by the green one drawn
		// later at the same spot, and the cyan ones step down 27 pixels each, at 34, 61, 88 and
		// 115.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_red_bot.png"), this.f_97735_ + -141, this.f_97736_ + -2, 0, 0, 16,
				16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -141, this.f_97736_ + 34, 0, 0, 16,
				16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -141, this.f_97736_ + 61, 0, 0, 16,
				16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -141, this.f_97736_ + 88, 0, 0, 16,
				16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_green_top.png"), this.f_97735_ + -141, this.f_97736_ + -2, 0, 0, 16,
				16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -141, this.f_97736_ + 115, 0, 0, 16,
				16, 16, 16);
		// Each wheel layer is gated by its own ShowCloseProcedure call for the player; the three
		// 150 by 150 layers sit at (183, -31) and the six 100 by 100 layers at (209, -3).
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
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_1.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_1.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_1.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		// Takes no player argument, unlike the other checks; the decoration at y -65 sits above
		// the title texture drawn at -54.
		if (ShowChristmasProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ + 10, this.f_97736_ + -65, 0, 0, 151,
					42, 151, 42);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			// Returning true here means super never sees the key.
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
		// Text comes from translation keys under gui.creraces.race_undead_gui; the page counter at
		// y 205 falls below the difficulty bar, which is drawn at 179 and is 12 tall.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_undead_gui.label_page_counter"), 75, 205, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_undead_gui.label_row1_1"), -123, -2, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_undead_gui.label_row2_1"), -123, 7, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_undead_gui.label_row3_1"), -123, 16, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_undead_gui.label_row1_2"), -123, 34, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_undead_gui.label_row2_2"), -123, 43, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_undead_gui.label_row1_3"), -123, 61, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_undead_gui.label_row2_3"), -123, 70, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_undead_gui.label_row1_4"), -123, 88, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_undead_gui.label_row2_4"), -123, 97, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_undead_gui.label_row1_5"), -123, 115, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_undead_gui.label_row2_5"), -123, 124, -52429, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		// Super runs first; the buttons are then rebuilt on each call and registered with
		// m_142416_.
		super.m_7856_();
		// An 86 by 48 button reading from an 86 by 96 atlas: the normal frame is at v 0 and the
		// hovered frame 48 pixels lower, per ImageButton's y-offset argument.
		this.imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -23, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"),
				86, 96, e -> {
					// Sends the id to the server, then runs the same handler locally with this
					// player so both sides act on the click; ids are 0 left arrow, 1 right arrow,
					// 2 traits, 3 info.
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceUndeadGUIButtonMessage(0, x, y, z));
					RaceUndeadGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		this.imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"),
				86, 96, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceUndeadGUIButtonMessage(1, x, y, z));
					RaceUndeadGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// 48 by 20 with a 48 by 40 atlas, so again two 20-pixel frames; the info button below is
		// the same but 49 wide.
		this.imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ + -35, 48, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"),
				48, 40, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceUndeadGUIButtonMessage(2, x, y, z));
					RaceUndeadGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		this.imagebutton_info_button = new ImageButton(this.f_97735_ + -40, this.f_97736_ + -35, 49, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"),
				49, 40, e -> {
					// The click does nothing unless AllowSelect1Procedure passes, matching the
					// draw check in the override below, so the hidden button cannot send id 3.
					if (AllowSelect1Procedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceUndeadGUIButtonMessage(3, x, y, z));
						RaceUndeadGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			// Only drawn while the player may select
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// Skipping super only hides the button; it stays registered as a widget, so the
				// check in the click lambda is what keeps it inactive.
				if (AllowSelect1Procedure.execute(entity))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		};

		// Stored after construction, so the map holds the anonymous subclass with the gated
		// drawing.
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
