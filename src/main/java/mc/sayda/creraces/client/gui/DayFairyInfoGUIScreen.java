/*
 * Shows a three-panel information screen. m_7286_ lays three copies of the stone tablet image side
 * by side, m_280003_ writes translated text lines in three matching columns, and m_7856_ builds
 * three buttons. The position x, y, z and the player come from the DayFairyInfoGUIMenu given to
 * the constructor and go unchanged into every button message. Each button click sends a
 * DayFairyInfoGUIButtonMessage carrying that button's index to the server through
 * CreracesMod.PACKET_HANDLER, then runs DayFairyInfoGUIButtonMessage.handleButtonAction on this
 * side with the same arguments. The buttons are also stored in the static guistate map owned by
 * the menu class.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.DayFairyInfoGUIButtonMessage;
import mc.sayda.creraces.procedures.FairyInfoAllowProcedure;
import mc.sayda.creraces.world.inventory.DayFairyInfoGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DayFairyInfoGUIScreen extends AbstractContainerScreen<DayFairyInfoGUIMenu> {
	/**
	 * Same map object as DayFairyInfoGUIMenu.guistate and static, so every screen instance writes
	 * into one shared map; m_7856_ stores each button under a fixed key, replacing whatever an
	 * earlier call left there.
	 */
	private final static HashMap<String, Object> guistate = DayFairyInfoGUIMenu.guistate;
	private final Level world;
	/**
	 * Copied once from the menu; only the button index differs between the messages built from
	 * them.
	 */
	private final int x, y, z;
	final Player entity;
	Button button_back;
	Button button_empty;
	Button button_empty1;

	public DayFairyInfoGUIScreen(DayFairyInfoGUIMenu container, Inventory inventory, Component component) {
		super(container, inventory, component);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Set to 176 and 166 here, yet the images, labels and buttons below use offsets well
		// outside those values, such as -119 on the left and +258 on the right.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The three calls share guiGraphics, so their order decides which output lands over which:
		// m_280273_ first, super.m_88315_ next, m_280072_ last.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader colour to 1,1,1,1 and turns on default blending before the images, so
		// a leftover colour does not tint them and their alpha is blended; blending is switched
		// off again after the last image.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The three calls differ only in x offset: 132, 6 and -119 from f_97735_, all at -29 from
		// f_97736_. They run right to left, so where neighbours overlap the one further left is
		// drawn last. The label columns in m_280003_ start near these offsets (-110, 33, 159).
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ + 132, this.f_97736_ + -29, 0, 0, 151, 200, 151, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ + 6, this.f_97736_ + -29, 0, 0, 151, 200, 151, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ + -119, this.f_97736_ + -29, 0, 0, 151, 200, 151, 200);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is handled here: m_6915_ is called on f_96541_.f_91074_ and true is
		// returned, so super.m_7933_ never sees that key; every other key goes to super.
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
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_passive"), -65, -20, -16777216, false);
        // Labels form three columns that match the tablets: x -110 to -63, 33 to 60, and 159 to
        // 186. Body rows step by 9. For example, the left text runs at -2, 7, 16, 25, 34, 43, 52
        // and 61, so a new line in a column goes at the last y plus 9.
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_primary_ability"), 54, -20, -16777216, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_secondary_ability"), 176, -20, -16777216, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_innate"), -110, -2, -16777216, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_can_fly_but_if_the"), -110, 7, -16777216, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_active"), 33, -2, -16777216, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_the_fairy_places"), 33, 7, -16777216, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_a_light_7_blocks"), 33, 16, -16777216, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_away_at_the_cost"), 33, 25, -16777216, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_the_fairy_dashes_a"), 159, 7, -16777216, false);
        // The three lines at y -11 pass their own int values (-3407872, -16751104, -16750951),
        // where every other label passes -16777216.
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_light_talent"), 60, -11, -3407872, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_faerie"), -63, -11, -16751104, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_unseen_wonder"), 186, -11, -16750951, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_few_blocks_forward"), 159, 16, -16777216, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_while_turning"), 159, 25, -16777216, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_invisible_for_24s"), 159, 34, -16777216, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_fairy_gets_in_contact"), -110, 16, -16777216, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_with_either_rain_or"), -110, 25, -16777216, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_water_their_wings_will"), -110, 34, -16777216, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_sag_and_stop_working"), -110, 43, -16777216, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_until_they_are_dried"), -110, 52, -16777216, false);
        guiGraphics.m_280614_(this.f_96547_,Component.m_237115_("gui.creraces.day_fairy_info_gui.label_off_using_paper"), -110, 61, -16777216, false);
        guiGraphics.m_280614_(this.f_96547_,Component.m_237115_("gui.creraces.day_fairy_info_gui.label_active1"), 159, -2, -16777216, false);
        // The y of 34 continues the middle column after label_away_at_the_cost at 25, even though
        // this call comes last; call order does not set the position.
        guiGraphics.m_280614_(this.f_96547_,Component.m_237115_("gui.creraces.day_fairy_info_gui.label_of_1_hunger"), 33, 34, -16777216, false);
		/*@formatter:on*/
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Sends first, then runs handleButtonAction locally with the same index 0 and x, y, z. The
		// index is all that tells the buttons apart, so the sent and local values must stay equal.
		this.button_back = Button.m_253074_(Component.m_237115_("gui.creraces.day_fairy_info_gui.button_back"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new DayFairyInfoGUIButtonMessage(0, x, y, z));
			DayFairyInfoGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + -119, this.f_97736_ + 178, 55, 20).m_253136_();
		// Stored before m_142416_ is called. The key is fixed, so a second m_7856_ call replaces
		// the stored button in the shared map.
		guistate.put("button:button_back", this.button_back);
		this.m_142416_(this.button_back);

		// Only drawn while the fairy info procedure allows it
		this.button_empty = Button.m_253074_(Component.m_237115_("gui.creraces.day_fairy_info_gui.button_empty"), e -> {
			// The click repeats the check made in the m_88315_ override below, so message 1 is
			// sent only while FairyInfoAllowProcedure.execute(entity) returns true, whatever the
			// override did.
			if (FairyInfoAllowProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new DayFairyInfoGUIButtonMessage(1, x, y, z));
				DayFairyInfoGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 258, this.f_97736_ + 142, 18, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// super.m_88315_ is skipped while the procedure returns false. The procedure runs
				// on every call and its result is not cached, so the button follows each change in
				// it.
				if (FairyInfoAllowProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_empty", this.button_empty);
		this.m_142416_(this.button_empty);

		// Same as button_empty but at x -110 instead of 258, at the same y of 142, sending index 2
		// under the same condition.
		this.button_empty1 = Button.m_253074_(Component.m_237115_("gui.creraces.day_fairy_info_gui.button_empty1"), e -> {
			if (FairyInfoAllowProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new DayFairyInfoGUIButtonMessage(2, x, y, z));
				DayFairyInfoGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}).m_252987_(this.f_97735_ + -110, this.f_97736_ + 142, 18, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (FairyInfoAllowProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_empty1", this.button_empty1);
		this.m_142416_(this.button_empty1);
	}
}
