/*
 * Shows a read-only information screen for the mare. Three stone tablet textures are drawn side by
 * side, and a fixed set of translated text lines is laid out over them in three columns. The
 * constructor copies the world, position and player out of the MareInfoGUIMenu, and init builds a
 * single back button that uses that position and player. Pressing the button sends a
 * MareInfoGUIButtonMessage with id 0 to the server and also runs the same handler on the client.
 * The button is also stored in the menu's static guistate map.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.MareInfoGUIButtonMessage;
import mc.sayda.creraces.world.inventory.MareInfoGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MareInfoGUIScreen extends AbstractContainerScreen<MareInfoGUIMenu> {
	/**
	 * Static map shared with MareInfoGUIMenu and with every instance of this screen. Init stores
	 * the back button here under a fixed key, so each reopening replaces the previous entry.
	 */
	private static final HashMap<String, Object> guistate = MareInfoGUIMenu.guistate;
	private final Level world;
	/**
	 * Position taken from the menu and passed unchanged in every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	Button button_back;

	public MareInfoGUIScreen(MareInfoGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Fixed 176 by 166 size. The tablets drawn in m_7286_ reach from x -119 to 132 + 151 = 283
		// relative to f_97735_, so the drawn area extends well past this size on both sides.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Order matters here. The background pass runs first so the super call draws over it, and
		// the pass that takes the mouse position runs last so it lands on top.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Reset the shader color and turn blending on so the texture's transparent pixels let the
		// screen behind show through. Blending is switched off again after the last blit so later
		// drawing is unaffected.
		RenderSystem.setShaderColor(1, 1, 1, 1);

		RenderSystem.enableBlend();

		RenderSystem.defaultBlendFunc();

		// Three 151 by 200 tablets sit at x offsets 132, 6 and -119, and neighbours overlap: -119
		// + 151 = 32 passes the middle tablet's start at 6 by 26 pixels, and 6 + 151 = 157 passes
		// 132 by 25. All three span y -29 to 171.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ + 132, this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ + 6, this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ - 119, this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 closes the container through the client player and returns true so the key
		// is not handled again. Every other key goes to super.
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
		// Column layout: headers at y -20, ability names at y -11, then body lines every 9 pixels
		// from y -2. The columns start near x -110, 33 and 159.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_passive"), -65, -20, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_primary_ability"), 54, -20, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_secondary_ability"), 177, -20, -16777216, false);

		// label_empty and label_innate share the position (-110, -2), so the second one is drawn
		// over the first.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_empty"), -110, -2, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_innate"), -110, -2, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_the_mare_has_only_6"), -110, 7, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_hearts_a_width_of_05"), -110, 16, -16777216, false);

		// Lines are not drawn in reading order. Their y values (43, 52, 61, ...) decide where each
		// one appears, not the order of the calls.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_but_this_only_applies_if"), -110, 61, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_the_mare_also_has"), -110, 43, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_weakness_i_and_hunger_ii"), -110, 52, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_projectile_hits_a"), 33, 25, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_projectile_if_the"), 33, 16, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_the_mare_shoots_a"), 33, 7, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_over_the_entity_the"), 159, 16, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_the_mare_takes_control"), 159, 7, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_active"), 33, -2, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_entity_the_mare_will"), 33, 34, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_entitys_body"), 33, 52, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_cooldown"), 33, 70, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_active1"), 159, -2, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_it_at_the_speed_of"), 159, 43, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_80_ticks"), 33, 79, -16777216, false);

		// The three ability names each use their own color value instead of the value shared by
		// the body text.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_haunting"), -67, -11, -16751104, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_umbral_invasion"), 54, -11, -3407872, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_mind_seize"), 195, -11, -16750951, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_user_is_currently"), 159, 25, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_inside_of_controlling"), 159, 34, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_0_ticks_toggleable"), 159, 88, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_cooldown1"), 159, 79, -16777216, false);

		// These two lines in the right column also use color values that differ from the body
		// text.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_4_1"), 159, 52, -11579212, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_smaller_is_faster"), 159, 61, -10066330, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_invade_the_target"), 33, 43, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_empty1"), 204, 52, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_the_mare_isnt_inside"), -110, 70, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_a_body_of_an_entity"), -110, 79, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_and_a_height_of_06"), -110, 25, -16777216, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		// Super runs first so the screen's state, including f_97735_ and f_97736_, is set before
		// the button position is computed. The button sits at (-119, 178), just below the tablets'
		// bottom edge at y 171.
		super.m_7856_();
		// The click handler sends id 0 with the menu position to the server, then calls
		// handleButtonAction directly with the client's player so the same action also runs on
		// this side.
		this.button_back = Button.m_253074_(Component.m_237115_("gui.creraces.mare_info_gui.button_back"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new MareInfoGUIButtonMessage(0, x, y, z));
			MareInfoGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ - 119, this.f_97736_ + 178, 55, 20).m_253136_();
		guistate.put("button:button_back", button_back);
		this.m_142416_(button_back);
	}
}
