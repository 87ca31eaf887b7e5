/*
 * Draws a screen made of layered textures, a column of translated text rows and two image buttons,
 * and reads its position and player from the RaceAutumnFairyGUIMenu container it is built with.
 * Each button press sends a RaceAutumnFairyGUIButtonMessage to the server carrying a button id and
 * the container's x, y, z. It then runs RaceAutumnFairyGUIButtonMessage.handleButtonAction locally
 * with the same arguments. The buttons are also stored in the static guistate map it shares with
 * the menu. Several wheel layers and the info button depend on procedure checks that are re-run
 * each time they draw or are pressed, so what shows can change while the screen stays open.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceAutumnFairyGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectAutumnFairyProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceAutumnFairyGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceAutumnFairyGUIScreen extends AbstractContainerScreen<RaceAutumnFairyGUIMenu> {
	/**
	 * This is the same map object as RaceAutumnFairyGUIMenu.guistate, not a copy, so entries put
	 * here are visible through the menu class, and every new screen overwrites the previous
	 * screen's buttons under the same keys.
	 */
	private final static HashMap<String, Object> guistate = RaceAutumnFairyGUIMenu.guistate;
	private final Level world;
	/**
	 * Copied once from the container and passed unchanged in every button message and
	 * handleButtonAction call.
	 */
	private final int x, y, z;
	/**
	 * The player handed to each procedure check and to handleButtonAction.
	 */
	private final Player entity;
	ImageButton imagebutton_info_button;
	ImageButton imagebutton_traits_button;

	public RaceAutumnFairyGUIScreen(RaceAutumnFairyGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The 176 by 166 size set here does not bound the drawing: textures in m_7286_ reach from
		// 141 pixels left of f_97735_ to the wheel at 183 pixels right of it.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Keep these three calls in order: m_280273_ runs before the superclass pass and m_280072_
		// after it.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Reset the shader colour so no earlier tint carries into these textures, and enable
		// blending for the layers drawn below.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each call passes the drawn size and the texture size as equal pairs with both offsets at
		// 0, so every image is drawn whole at 1:1. The calls run in sequence, so later layers
		// cover earlier ones.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_autumn_bg.png"), this.f_97735_ - 3, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ - 24, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ - 6, this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/autumn_fairy_splash.png"), this.f_97735_ - 18, this.f_97736_ - 37, 0, 0, 175, 275, 175, 275);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/fairy_text.png"), this.f_97735_ + 45, this.f_97736_ - 39, 0, 0, 84, 26, 84, 26);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_2.png"), this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);

		// Five crystal icons share one column at x offset -141, at y offsets -2, 43, 88, 124 and
		// 178; only the one at 43 uses the green texture.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ - 141, this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ - 141, this.f_97736_ + 88, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ - 141, this.f_97736_ + 124, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_green.png"), this.f_97735_ - 141, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ - 141, this.f_97736_ + 178, 0, 0, 16, 16, 16, 16);

		// ShowCloseProcedure.execute(entity) is called separately for each of the eight wheel
		// layers, so it runs eight times per draw. The first three layers are 150 by 150 at (+183,
		// -31); the other five are 100 by 100 at (+209, -3), 26 and 28 pixels inside that frame.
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

		// ShowChristmasProcedure.execute takes no arguments, so this layer does not depend on the
		// player.
		if (ShowChristmasProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);

		// Turn blending back off so rendering after this method does not inherit it.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here: m_6915_ is called on f_96541_.f_91074_ and true is
		// returned, so the superclass never receives that key. All other keys fall through to
		// super.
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
		// Unlike m_7286_, these positions carry no f_97735_ or f_97736_ offset. Within a group
		// rows step 9 pixels (-2, 7, 16, 25), and groups are 18 apart (25 to 43). The first two
		// groups use colour -13369549, the last two -52429, and the page counter -1.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_page_counter"), 75, 205, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row1_1"), -123, -2, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row2_1"), -123, 7, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row3_1"), -123, 16, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row4_1"), -123, 25, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row1_2"), -123, 43, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row2_2"), -123, 52, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row3_2"), -123, 61, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row4_2"), -123, 70, -13369549, false);
		// This third group has five rows, from 88 to 124, where the first two have four.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row1_3"), -123, 88, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row2_3"), -123, 97, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row3_3"), -123, 106, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row4_3"), -123, 115, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row5_3"), -123, 124, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row1_4"), -123, 142, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row2_4"), -123, 151, -52429, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The button is 49 by 20, while its atlas is 49 by 40 with 20 passed as the third int, so
		// the texture holds two 20-pixel frames stacked vertically.
		imagebutton_info_button = new ImageButton(this.f_97735_ - 40, this.f_97736_ - 35, 49, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
			// The check runs at press time, so a press sends nothing while
			// AllowSelectAutumnFairyProcedure returns false.
			if (AllowSelectAutumnFairyProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceAutumnFairyGUIButtonMessage(0, x, y, z));
				RaceAutumnFairyGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}) {
			// Skipping super whenever the same procedure returns false hides the button; together
			// with the press check above, a hidden button never sends a message.
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (AllowSelectAutumnFairyProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		// Stored under "button:" plus the field name, replacing any entry left by an earlier
		// screen.
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
		// Unlike the info button, this one has no procedure check and always sends id 1 when
		// pressed.
		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ - 35, 48, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceAutumnFairyGUIButtonMessage(1, x, y, z));
			RaceAutumnFairyGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
	}
}
