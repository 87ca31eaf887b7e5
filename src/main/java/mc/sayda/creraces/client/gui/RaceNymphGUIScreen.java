/*
 * Client-side screen for the Nymph page of race selection. It draws background art with four race
 * portraits and a page counter, and adds two paging arrows plus four selection buttons on the same
 * 2 by 2 grid as the portraits. Each click sends a RaceNymphGUIButtonMessage with the button id (0
 * to 5) and the menu's x, y, z to the server, and calls handleButtonAction with the same values on
 * the local player. Every button is also stored in RaceNymphGUIMenu's static guistate map.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceNymphGUIButtonMessage;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.world.inventory.RaceNymphGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceNymphGUIScreen extends AbstractContainerScreen<RaceNymphGUIMenu> {
	/**
	 * This map is static and shared with RaceNymphGUIMenu, so its entries outlive this screen
	 * instance.
	 */
	private final static HashMap<String, Object> guistate = RaceNymphGUIMenu.guistate;

	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_selection_icon;
	ImageButton imagebutton_selection_icon2;
	ImageButton imagebutton_selection_icon6;
	ImageButton imagebutton_selection_icon8;

	/**
	 * Position and player come from the menu; the button lambdas capture them, so every message
	 * carries the menu's coordinates.
	 */
	public RaceNymphGUIScreen(RaceNymphGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	/**
	 * Uses the same call order as the Naiad screen: m_280273_, the superclass pass, then m_280072_
	 * on top.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	/**
	 * The portraits are 43 px squares in columns at x +23 and +105 and rows at y -6 and +102.
	 * Every texture is drawn full size with blending on, and blending is switched off afterwards.
	 */
	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ - 3, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ - 24, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race9.1.png"), this.f_97735_ + 23, this.f_97736_ - 6, 0, 0, 43, 43, 43, 43);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race9.2.png"), this.f_97735_ + 105, this.f_97736_ - 6, 0, 0, 43, 43, 43, 43);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race9.3.png"), this.f_97735_ + 23, this.f_97736_ + 102, 0, 0, 43, 43, 43, 43);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race9.4.png"), this.f_97735_ + 105, this.f_97736_ + 102, 0, 0, 43, 43, 43, 43);
		// The 188 px title drawn from -6 is centred on the 176 px panel: -6 + 188 / 2 = 88, half
		// of 176.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ - 6, this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/nymph_text.png"), this.f_97735_ + 37, this.f_97736_ - 36, 0, 0, 96, 22, 96, 22);
		// The decoration is drawn after the title so it overlays it.
		if (ShowChristmasProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);
		RenderSystem.disableBlend();
	}

	/**
	 * Key code 256 is handled through the player's m_6915_ and consumed with true; other keys go
	 * to the superclass.
	 */
	@Override
	public boolean m_7933_(int key, int b, int c) {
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

	/**
	 * Only the page counter is drawn. Its x of 75 sits between the left arrow, which ends at -23 +
	 * 86 = 63, and the right arrow, which starts at 113.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_nymph_gui.label_page_counter"), 75, 205, -1, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	/**
	 * Runs after the superclass call so the f_97735_ and f_97736_ origin is already set.
	 * Rebuilding replaces each guistate entry under the same key.
	 */
	@Override
	public void m_7856_() {
		super.m_7856_();
		// The arrows use ids 0 and 1 and an 86 by 96 atlas whose lower half, from v 48, is the
		// hovered sprite.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ - 23, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceNymphGUIButtonMessage(0, x, y, z));
			RaceNymphGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceNymphGUIButtonMessage(1, x, y, z));
			RaceNymphGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// The selection buttons are 50 by 64, and their hovered sprite starts 64 px down a 50 by
		// 128 atlas. Ids run in reading order: top row 2 and 3, bottom row 4 and 5.
		imagebutton_selection_icon = new ImageButton(this.f_97735_ + 20, this.f_97736_ - 2, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon.png"), 50, 128, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceNymphGUIButtonMessage(2, x, y, z));
			RaceNymphGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_selection_icon", imagebutton_selection_icon);
		this.m_142416_(imagebutton_selection_icon);
		imagebutton_selection_icon2 = new ImageButton(this.f_97735_ + 101, this.f_97736_ - 2, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon2.png"), 50, 128, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceNymphGUIButtonMessage(3, x, y, z));
			RaceNymphGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_selection_icon2", imagebutton_selection_icon2);
		this.m_142416_(imagebutton_selection_icon2);
		// The message carries the id, not the number in the field name: icon6 sends 4 and icon8
		// sends 5.
		imagebutton_selection_icon6 = new ImageButton(this.f_97735_ + 20, this.f_97736_ + 106, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon6.png"), 50, 128, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceNymphGUIButtonMessage(4, x, y, z));
			RaceNymphGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
		});
		guistate.put("button:imagebutton_selection_icon6", imagebutton_selection_icon6);
		this.m_142416_(imagebutton_selection_icon6);
		imagebutton_selection_icon8 = new ImageButton(this.f_97735_ + 101, this.f_97736_ + 106, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon8.png"), 50, 128, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceNymphGUIButtonMessage(5, x, y, z));
			RaceNymphGUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
		});
		guistate.put("button:imagebutton_selection_icon8", imagebutton_selection_icon8);
		this.m_142416_(imagebutton_selection_icon8);
	}
}
