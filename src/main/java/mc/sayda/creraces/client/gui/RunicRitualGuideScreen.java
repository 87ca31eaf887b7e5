/*
 * Client-side screen for the runic ritual guide: a read-only page of translated text on two
 * stone-tablet textures with an illustration, and a single back button. The constructor copies the
 * world, block position and player from the RunicRitualGuideMenu it is built from, and the button
 * callback later reuses that position and player. Pressing back sends a
 * RunicRitualGuideButtonMessage with index 0 to the server and also runs the same action locally.
 * The button is registered in the guistate map that is shared with the menu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RunicRitualGuideButtonMessage;
import mc.sayda.creraces.world.inventory.RunicRitualGuideMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RunicRitualGuideScreen extends AbstractContainerScreen<RunicRitualGuideMenu> {
	/**
	 * This is the same static map object as the menu's guistate, so entries put here are visible
	 * through RunicRitualGuideMenu and shared by every instance of this screen; each later init
	 * overwrites the stored button under the same key.
	 */
	private final static HashMap<String, Object> guistate = RunicRitualGuideMenu.guistate;
	private final Level world;
	/**
	 * Block position taken from the menu, passed unchanged with every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	Button button_back;

	public RunicRitualGuideScreen(RunicRitualGuideMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Sets the panel to 176 by 166, but the background textures reach well outside it: the
		// left tablet starts 83 pixels left of f_97735_.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Order matters for layering: whatever m_280273_ draws lies under super's output, and
		// m_280072_ draws last, on top of both.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to plain white and turns on alpha blending so transparent texture pixels
		// show what is beneath; blending is turned off again after the draws so later rendering is
		// unaffected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Two 151×200 tablets are drawn whole, side by side. The right one spans x 33 to 184 and
		// the left one -83 to 68 relative to f_97735_, so they overlap by 35 pixels; both run from
		// y -29 to 171.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ + 33, this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ - 83, this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);
		// Drawn after the tablets so it lies on top of the right one: 103×115 at (72, 47) covers x
		// 72 to 175 and y 47 to 162.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/runic_ritual_image.png"), this.f_97735_ + 72, this.f_97736_ + 47, 0, 0, 103, 115, 103, 115);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here: m_6915_ is called on f_91074_ and true is returned, so
		// the superclass handler never sees that key; every other key falls through to super.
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
		// The left column starts at x -74, with rows 9 apart. Draw order differs from vertical
		// order: subtitle1 at y -2 sits above row1 at 7, and subtitle2 at 70 sits above row7 at
		// 79. Find a line by its y value, not by its place in this list.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_title"), -47, -20, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row1"), -74, 7, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row2"), -74, 16, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row3"), -74, 25, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_subtitle1"), -74, -2, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row4"), -74, 34, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row5"), -74, 43, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row6"), -74, 52, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row7"), -74, 79, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_subtitle2"), -74, 70, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row8"), -74, 88, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row9"), -74, 97, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row10"), -74, 106, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row11"), -74, 115, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row12"), -74, 124, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row13"), -74, 133, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row14"), -74, 142, -16777216, false);
		// The right column at x 69 holds subtitle3 and rows 15 to 20, stepping 9 from y -20 to 34.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_subtitle3"), 69, -20, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row15"), 69, -11, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row16"), 69, -2, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row17"), 69, 7, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row18"), 69, 16, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row19"), 69, 25, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row20"), 69, 34, -16777216, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The button sits at (-83, 178) with size 56×20, so its left edge matches the left tablet
		// and its top is 7 below the tablets' bottom at 171. A click sends index 0 to the server
		// and then runs handleButtonAction locally with the same index, position and player, so
		// the action takes effect on both sides.
		this.button_back = Button.m_253074_(Component.m_237115_("gui.creraces.runic_ritual_guide.button_back"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RunicRitualGuideButtonMessage(0, x, y, z));
			RunicRitualGuideButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ - 83, this.f_97736_ + 178, 56, 20).m_253136_();
		// Stored under "button:" plus the field name so code holding the shared map can reach the
		// button.
		guistate.put("button:button_back", this.button_back);
		this.m_142416_(this.button_back);
	}
}
