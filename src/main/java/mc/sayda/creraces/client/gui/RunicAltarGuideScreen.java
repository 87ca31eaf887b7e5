/*
 * Shows a guide screen for the runic altar. Two stone tablet textures and an altar picture form
 * the background, and translated text lines are laid out over them. A single back button is added.
 * The block coordinates and player come from the RunicAltarGuideMenu passed to the constructor and
 * are reused by the button. On a click the button sends a RunicAltarGuideButtonMessage with id 0
 * to the server and also runs handleButtonAction locally. The button is stored in the menu's
 * shared static guistate map under "button:button_back".
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RunicAltarGuideButtonMessage;
import mc.sayda.creraces.world.inventory.RunicAltarGuideMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RunicAltarGuideScreen extends AbstractContainerScreen<RunicAltarGuideMenu> {
	/**
	 * This is the same map object as RunicAltarGuideMenu.guistate, shared by every instance of
	 * this screen, so the button stored by m_7856_ replaces whatever an earlier screen stored
	 * under the same key.
	 */
	private final static HashMap<String, Object> guistate = RunicAltarGuideMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_back;

	public RunicAltarGuideScreen(RunicAltarGuideMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The values 176 and 166 are set here, but m_7286_ positions its textures from f_97735_
		// and f_97736_ with fixed sizes and never reads these two fields.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// m_280273_ runs before the superclass call and m_280072_ after it, so the first draws
		// underneath the rest of the screen and the second draws on top.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The tablet is drawn twice at 151 by 200, at x offsets +33 and -83. With that width the
		// second copy spans -83 to 68 and overlaps the first (33 to 184) by 35 pixels, and because
		// it is drawn later it lies on top in that strip.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ + 33,
				this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ - 83,
				this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);
		// The 103 by 86 altar picture at +73,+42 covers 73 to 176 horizontally and 42 to 128
		// vertically, which keeps it inside the right tablet and below the setup text that ends at
		// y 25.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/runic_altar_image.png"), this.f_97735_ + 73,
				this.f_97736_ + 42, 0, 0, 103, 86, 103, 86);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here by calling m_6915_ on f_96541_.f_91074_ and returning true
		// without reaching the superclass; every other key goes to super.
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
		// Lines fall into two columns, x -74 and x 69, apart from the headings at -47 and -110,
		// and step down 9 pixels per line, e.g. 7, 16, 25 up to 61 for the usage paragraph.
		// -16777216 and the 0xFF000000 used further down are the same int, so every line shares
		// one color.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_altar_guide.label_the_runic_altar"),
				-47, -20, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_altar_guide.label_empty"), -110, -2,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_altar_guide.label_usage"), -74, -2,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.runic_altar_guide.label_the_runic_altar_is_used"), -74, 7, -16777216,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.runic_altar_guide.label_to_make_different_kind"), -74, 16, -16777216,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.runic_altar_guide.label_of_things_like_runes"), -74, 25, -16777216,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.runic_altar_guide.label_weapons_tools_and_other"), -74, 34, -16777216,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.runic_altar_guide.label_things_that_are_to_big"), -74, 43, -16777216,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.runic_altar_guide.label_or_special_for_the"), -74, 52, -16777216,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_altar_guide.label_crafting_table"), -74,
				61, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_altar_guide.label_setup"), 69, -20,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_altar_guide.label_put_the_runic_altar"),
				69, -11, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_altar_guide.label_in_the_middle_and"),
				69, -2, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_altar_guide.label_then_place_4_runic"),
				69, 7, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_altar_guide.label_pillars_surrounding"),
				69, 16, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_altar_guide.label_it_as_shown_below"),
				69, 25, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_altar_guide.label_activation"), -74, 79,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.runic_altar_guide.label_to_use_the_runic_altar"), -74, 88, -16777216,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.runic_altar_guide.label_you_need_to_make_sure"), -74, 97, -16777216,
				false);
		// This empty1 label sits at x 159, y 25, apart from both text columns.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_altar_guide.label_empty1"), 159, 25,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_altar_guide.label_all_the_pillars_are"),
				-74, 106, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_altar_guide.label_filled_with_lapis"),
				-74, 115, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.runic_altar_guide.label_rightclick_the_bottom"), -74, 124, -16777216,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.runic_altar_guide.label_part_of_the_pillar_to"), -74, 133, -16777216,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.runic_altar_guide.label_access_the_pillar_gui"), -74, 142, -16777216,
				false);
		// These three lines are written out of vertical order. Their y values 151, 133 and 142
		// mean that on screen label_the_runic_altar_will comes first, then
		// label_only_activate_once, then label_its_rightclicked.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_altar_guide.label_its_rightclicked"), 69,
				151, 0xFF000000, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.runic_altar_guide.label_the_runic_altar_will"), 69, 133, 0xFF000000,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_altar_guide.label_only_activate_once"), 69,
				142, 0xFF000000, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The button is placed at x -83 to line up with the left tablet, and at y 178, below that
		// tablet's bottom edge at 200 - 29 = 171. The click handler sends id 0 with the screen's
		// x, y, z to the server and then calls handleButtonAction with the same arguments on this
		// side, so one click runs the action on both sides.
		button_back = Button
				.m_253074_(Component.m_237115_("gui.creraces.runic_altar_guide.button_back"), e -> {
					CreracesMod.PACKET_HANDLER
							.sendToServer(new RunicAltarGuideButtonMessage(0, x, y, z));
					RunicAltarGuideButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}).m_252987_(this.f_97735_ - 83, this.f_97736_ + 178, 55, 20).m_253136_();
		guistate.put("button:button_back", button_back);
		this.m_142416_(button_back);
	}
}
