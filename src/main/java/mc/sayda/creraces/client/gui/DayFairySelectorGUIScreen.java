/*
 * Shows the light fairy selection screen. m_7286_ draws a tablet, splash art, a title image and a
 * difficulty image, plus the christmas_decoration image when ShowChristmasProcedure.execute()
 * returns true. m_280003_ writes two paragraphs of translated text over the left panel. m_7856_
 * adds a single button. While AllowSelectLightFairyProcedure.execute(entity) returns true, that
 * button is drawn, and a click sends DayFairySelectorGUIButtonMessage index 0 with the menu's x,
 * y, z to the server and runs handleButtonAction locally with the same values.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.DayFairySelectorGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectLightFairyProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.world.inventory.DayFairySelectorGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DayFairySelectorGUIScreen extends AbstractContainerScreen<DayFairySelectorGUIMenu> {
	/**
	 * Shared static map from DayFairySelectorGUIMenu; m_7856_ stores the button under
	 * "button:button_select", replacing any entry an earlier call left.
	 */
	private final static HashMap<String, Object> guistate = DayFairySelectorGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	final Player entity;
	Button button_select;

	public DayFairySelectorGUIScreen(DayFairySelectorGUIMenu container, Inventory inventory, Component component) {
		super(container, inventory, component);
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
		// Resets the shader colour and enables default blending so the images draw untinted with
		// their alpha blended; blending is turned off after the last image.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Draw order sets layering: the tablet at -119 first, the splash at -11 next, then the
		// title image at -110 over the tablet, then difficulty_2 lower down at y +151.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ + -119, this.f_97736_ + -29, 0, 0, 151, 200, 151, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/light_fairy_splash.png"), this.f_97735_ + -11, this.f_97736_ + -29, 0, 0, 200, 200, 200, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/light_fairy_text.png"), this.f_97735_ + -110, this.f_97736_ + -29, 0, 0, 126, 63, 126, 63);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_2.png"), this.f_97735_ + -110, this.f_97736_ + 151, 0, 0, 93, 12, 93, 12);
		// Takes no arguments and is checked on every m_7286_ call. When it returns true, the
		// decoration is drawn last at y -51, 22 above the tablet's -29, so nothing drawn here
		// covers it.
		if (ShowChristmasProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ + -119, this.f_97736_ + -51, 0, 0, 151, 42, 151, 42);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 calls m_6915_ on f_96541_.f_91074_ and returns true, so it never reaches
		// super.m_7933_; other keys pass through.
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
		/*@formatter:off*/
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_selector_gui.label_the_light_fairies"), -110, 25, -16777216, false);
        // Two paragraphs at x -110 with rows 9 apart: 25 to 70, then 88 to 115. The gap from 70 to
        // 88 separates them.
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_selector_gui.label_adapted_themselves_to"), -110, 34, -16777216, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_selector_gui.label_depend_highly_on_the_sun"), -110, 43, -16777216, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_selector_gui.label_mening_theyll_be_very"), -110, 52, -16777216, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_selector_gui.label_weakened_when_the_sun"), -110, 61, -16777216, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_selector_gui.label_the_light_fairies1"), -110, 88, -16777216, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_selector_gui.label_specialises_themselves"), -110, 97, -16777216, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_selector_gui.label_on_bringing_light_to_the"), -110, 106, -16777216, false);
        // Ends the first paragraph (61 + 9 = 70), even though it is called after the 106 line; the
        // calls are not in reading order, so find a line's place by its y.
        guiGraphics.m_280614_(this.f_96547_,Component.m_237115_("gui.creraces.day_fairy_selector_gui.label_goes_down"), -110, 70, -16777216, false);
        guiGraphics.m_280614_(this.f_96547_,Component.m_237115_("gui.creraces.day_fairy_selector_gui.label_world_using_light_orbs"), -110, 115, -16777216, false);
		/*@formatter:on*/
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Only drawn while the light fairy may be selected
		this.button_select = Button.m_253074_(Component.m_237115_("gui.creraces.day_fairy_selector_gui.button_select"), e -> {
			if (AllowSelectLightFairyProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new DayFairySelectorGUIButtonMessage(0, x, y, z));
				DayFairySelectorGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 60, this.f_97736_ + 178, 55, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Evaluated on every call, so the button shows or hides as soon as the procedure's
				// result changes.
				if (AllowSelectLightFairyProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_select", this.button_select);
		this.m_142416_(this.button_select);
	}
}
