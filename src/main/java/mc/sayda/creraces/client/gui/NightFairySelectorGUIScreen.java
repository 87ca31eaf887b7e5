/*
 * Shows a race-selection page for the night fairy: a stone tablet with splash art, a title, a
 * difficulty badge, twelve translated lore lines and one select button. The world, block position
 * and player are copied from the menu when the screen is built. Textures are drawn in the
 * background pass and the text in the label pass, and the button is created during initialisation.
 * When AllowSelectDarkFairyProcedure allows the player, pressing the button sends button id 0 with
 * the stored position to the server and runs the same action on the client.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.NightFairySelectorGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectDarkFairyProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.world.inventory.NightFairySelectorGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class NightFairySelectorGUIScreen extends AbstractContainerScreen<NightFairySelectorGUIMenu> {
	/**
	 * This is the menu's own static map, so every open screen shares it, and each initialisation
	 * replaces the "button:button_select" entry.
	 */
	private final static HashMap<String, Object> guistate = NightFairySelectorGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	final Player entity;
	Button button_select;

	public NightFairySelectorGUIScreen(NightFairySelectorGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The superclass centres a 176 by 166 box from these sizes, and that box's corner is the
		// origin for every offset used below.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Drawing the dimmed backdrop first and the tooltip last keeps the panel and widgets
		// between them, with the tooltip on top.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each draw passes the texture's full size as both the region and the sheet size, so the
		// whole image is drawn unscaled. The tablet starts 119 px left of and 29 px above the
		// panel corner, so most of the art sits outside the 176-wide box.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ - 119, this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/dark_fairy_splash.png"), this.f_97735_ + 6, this.f_97736_ - 38, 0, 0, 200, 200, 200, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/night_fairy_text.png"), this.f_97735_ - 110, this.f_97736_ - 29, 0, 0, 126, 63, 126, 63);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_3.png"), this.f_97735_ - 110, this.f_97736_ + 151, 0, 0, 93, 12, 93, 12);

		// This is checked every frame, so the decoration can appear or vanish without reopening
		// the screen.
		if (ShowChristmasProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ - 119, this.f_97736_ - 51, 0, 0, 151, 42, 151, 42);

		// Blending is turned off again so drawing after this pass is not blended.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the GLFW Escape key. The menu is closed through the client player rather than
		// only the screen, and returning true stops the superclass from handling the key again.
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
		// Label positions are relative to the panel corner, so x -110 puts the text 9 px inside
		// the tablet's left edge at -119. Lines step 9 px apart, and the jump from 79 to 97 leaves
		// one blank line between the two paragraphs. -16777216 is 0xFF000000, opaque black, and
		// false turns off the shadow.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_the_dark_fairies"), -110, 25, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_adapted_themselves_to"), -110, 34, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_being_in_the_dark_while"), -110, 43, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_only_depending_on_the"), -110, 52, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_light_from_the_moon_this"), -110, 61, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_makes_them_very_sensitive"), -110, 70, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_to_the_suns_uvrays"), -110, 79, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_the_dark_fairies1"), -110, 97, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_specialises_themselves"), -110, 106, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_on_bringing_darkness_to"), -110, 115, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_the_world_using_dark"), -110, 124, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_orbs"), -110, 133, -16777216, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The permission is checked again on press because hiding the button in its render
		// override leaves it able to take clicks. This check keeps a hidden button from acting.
		button_select = Button.m_253074_(Component.m_237115_("gui.creraces.night_fairy_selector_gui.button_select"), e -> {
			if (AllowSelectDarkFairyProcedure.execute(entity)) {
				// The same id and coordinates go to the server and to the local handler, so the
				// client reacts without waiting for a reply.
				CreracesMod.PACKET_HANDLER.sendToServer(new NightFairySelectorGUIButtonMessage(0, x, y, z));
				NightFairySelectorGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 60, this.f_97736_ + 178, 55, 20).build(builder -> new Button(builder) {
			// Only drawn while the player may pick this race
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Evaluated every frame, so the button shows up as soon as the player becomes
				// allowed.
				if (AllowSelectDarkFairyProcedure.execute(entity)) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		});
		guistate.put("button:button_select", button_select);
		// Registering the widget makes it drawn and lets it receive input. Storing it in guistate
		// alone does neither.
		this.m_142416_(button_select);
	}
}
