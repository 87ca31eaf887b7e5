/*
 * Client-side info screen for a NightFairyInfoGUIMenu. It draws three overlapping stone-tablet
 * textures side by side, fills them with translated text lines in three columns, and adds a back
 * button and two small buttons. Every click sends a NightFairyInfoGUIButtonMessage to the server
 * with id 0, 1 or 2 and the menu's x, y, z, and also runs that message's handleButtonAction
 * locally. The two small buttons consult FairyInfoAllowProcedure both when drawing and when
 * clicked. All three buttons are stored in the menu's static guistate map.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.NightFairyInfoGUIButtonMessage;
import mc.sayda.creraces.procedures.FairyInfoAllowProcedure;
import mc.sayda.creraces.world.inventory.NightFairyInfoGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class NightFairyInfoGUIScreen extends AbstractContainerScreen<NightFairyInfoGUIMenu> {
	/**
	 * This is the same HashMap instance as NightFairyInfoGUIMenu.guistate, not a copy, so the
	 * buttons stored in m_7856_ can be seen through the menu class.
	 */
	private static final HashMap<String, Object> guistate = NightFairyInfoGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	final Player entity;
	Button button_back;
	Button button_empty;
	Button button_empty1;

	public NightFairyInfoGUIScreen(NightFairyInfoGUIMenu container, Inventory inventory, Component text) {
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
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The same 151x200 texture is drawn three times, starting at x 132, 6 and -119. The starts
		// are 125 apart, so neighbouring tablets overlap by 26 pixels, and the group spans x -119
		// to 283, well beyond the 176-wide panel on both sides. Their top at y -29 sits above the
		// panel.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ + 132,
				this.f_97736_ + -29, 0, 0, 151, 200, 151, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ + 6,
				this.f_97736_ + -29, 0, 0, 151, 200, 151, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ + -119,
				this.f_97736_ + -29, 0, 0, 151, 200, 151, 200);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed by calling m_6915_ on the client's f_91074_ and returning true;
		// every other key falls through to super.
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
		// Text follows the three tablets: a left column near x -110, a middle one near x 33 and a
		// right one near x 159. Headers sit at y -20, titles at y -11, and body lines step down by
		// 9 from y -2 (-2, 7, 16, 25, 34 and so on).
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_passive"), -65, -20,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_primary_ability"), 54,
				-20, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_secondary_ability"),
				176, -20, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_innate"), -110, -2,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_can_fly_but_if_the"), -110, 7, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_active"), 33, -2,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_the_fairy_summons"), 33, 7, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_a_cloud_of_miasma"), 33, 16, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_blinding_all_nearby"), 33, 25, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_the_fairy_dashes_a"), 159, 7, -16777216, false);
		// The three title lines each use their own colour value, while every other line in this
		// method shares a single colour.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_dark_talent"), 61, -11,
				-3407872, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_faerie"), -63, -11,
				-16751104, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_unseen_wonder"), 186,
				-11, -16750951, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_few_blocks_forward"), 159, 16, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_while_turning"), 159,
				25, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_invisible_for_24s"),
				159, 34, -16777216, false);
		// Each line's position is absolute, so the order of these calls does not change the
		// layout. Inserting a line into a column means shifting the y of every line below it by 9;
		// the left column already reaches y 61.
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_fairy_gets_in_contact"), -110, 16, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_with_either_rain_or"), -110, 25, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_water_their_wings_will"), -110, 34, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_sag_and_stop_working"), -110, 43, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_until_they_are_dried"), -110, 52, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_off_using_paper"), -110, 61, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_active1"), 159, -2,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_entities_for_10_sec"), 33, 34, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_at_the_cost_of_2"), 33,
				43, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.night_fairy_info_gui.label_hunger"), 33, 52,
				-16777216, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The back button's top at y 178 is below the tablets, whose 200-pixel height starting at
		// y -29 ends at 171.
		button_back = Button.m_253074_(Component.m_237115_("gui.creraces.night_fairy_info_gui.button_back"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new NightFairyInfoGUIButtonMessage(0, x, y, z));
			NightFairyInfoGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + -119, this.f_97736_ + 178, 55, 20).m_253136_();
		guistate.put("button:button_back", button_back);
		this.m_142416_(button_back);
		button_empty = Button.m_253074_(Component.m_237115_("gui.creraces.night_fairy_info_gui.button_empty"), e -> {
			// The check is repeated here because the render override below only controls drawing;
			// without it, an undrawn button would still send message 1 when clicked.
			if (FairyInfoAllowProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new NightFairyInfoGUIButtonMessage(1, x, y, z));
				NightFairyInfoGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).m_252987_(this.f_97735_ + -110, this.f_97736_ + 142, 18, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// The procedure is evaluated on every frame for each of the two small buttons, so
				// they can appear or vanish while the screen stays open.
				if (FairyInfoAllowProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		button_empty1 = Button.m_253074_(Component.m_237115_("gui.creraces.night_fairy_info_gui.button_empty1"), e -> {
			if (FairyInfoAllowProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new NightFairyInfoGUIButtonMessage(2, x, y, z));
				NightFairyInfoGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 258, this.f_97736_ + 142, 18, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (FairyInfoAllowProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		// The keys are fixed strings, so running m_7856_ again replaces each stored button under
		// its key instead of adding duplicates.
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
	}
}
