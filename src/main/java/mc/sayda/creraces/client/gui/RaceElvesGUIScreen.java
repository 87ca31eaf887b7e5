/*
 * Draws the elves selection screen and wires four image buttons. It takes the world, x, y, z and
 * player from the menu. It layers background, border, two race images, title and name text, plus a
 * holiday overlay while ShowChristmasProcedure holds, and draws one page-counter label. Each
 * button sends a RaceElvesGUIButtonMessage with its index (0 to 3) and the menu coordinates to the
 * server, runs the same action locally through handleButtonAction, and is stored in the guistate
 * map shared with RaceElvesGUIMenu. No button or image depends on a check about the player.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceElvesGUIButtonMessage;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.world.inventory.RaceElvesGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceElvesGUIScreen extends AbstractContainerScreen<RaceElvesGUIMenu> {
	/**
	 * Same map object as RaceElvesGUIMenu.guistate; entries use the key "button:" plus the field
	 * name.
	 */
	private final static HashMap<String, Object> guistate = RaceElvesGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_selection_icon;
	ImageButton imagebutton_selection_icon8;

	public RaceElvesGUIScreen(RaceElvesGUIMenu container, Inventory inventory, Component text) {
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
		// Blending is enabled for the image pass and disabled at its end, so alpha in the textures
		// shows the layers beneath.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"),
				this.f_97735_ + -3, this.f_97736_ + -26, 0, 0, 181, 220, 181, 220);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"),
				this.f_97735_ + -24, this.f_97736_ + -47, 0, 0, 225, 264, 225, 264);
		// The two 43 by 43 race images sit at 23, -6 and 105, 102. The 50 by 64 selection buttons
		// at 20, -2 and 101, 106 each overlap one image, starting 3 or 4 pixels to its left.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race12.png"),
				this.f_97735_ + 23, this.f_97736_ + -6, 0, 0, 43, 43, 43, 43);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race13.png"),
				this.f_97735_ + 105, this.f_97736_ + 102, 0, 0, 43, 43, 43, 43);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"),
				this.f_97735_ + -6, this.f_97736_ + -54, 0, 0, 188, 60, 188, 60);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/elves_text.png"),
				this.f_97735_ + 52, this.f_97736_ + -35, 0, 0, 67, 21, 67, 21);
		// Drawn last before blending ends, so it lies over every other image.
		if (ShowChristmasProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"),
					this.f_97735_ + 10, this.f_97736_ + -65, 0, 0, 151, 42, 151, 42);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			// Returning true marks the key as handled; other keys go to the superclass.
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
		// Only the page counter is drawn, at 75, 205 with colour -1, the same position the elf
		// screen uses.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elves_gui.label_page_counter"), 75,
				205, -1, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Both arrows use the same size, texture layout and offsets as on the elf screen; only the
		// message class differs.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -23, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
					// Sent to the server first, then handled locally with the same index 0 and
					// coordinates.
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceElvesGUIButtonMessage(0, x, y, z));
					RaceElvesGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceElvesGUIButtonMessage(1, x, y, z));
					RaceElvesGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// The 50 by 128 texture holds two 64-high frames, matching the step of 64. This button
		// sends index 2 and selection_icon8 sends 3; apart from the coordinates, that index is all
		// the message and handleButtonAction receive to tell the buttons apart.
		imagebutton_selection_icon = new ImageButton(this.f_97735_ + 20, this.f_97736_ + -2, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon.png"), 50, 128, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceElvesGUIButtonMessage(2, x, y, z));
					RaceElvesGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_selection_icon", imagebutton_selection_icon);
		this.m_142416_(imagebutton_selection_icon);
		imagebutton_selection_icon8 = new ImageButton(this.f_97735_ + 101, this.f_97736_ + 106, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon8.png"), 50, 128, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceElvesGUIButtonMessage(3, x, y, z));
					RaceElvesGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
				});
		// put replaces any earlier entry under this key, so the map holds the latest instance.
		guistate.put("button:imagebutton_selection_icon8", imagebutton_selection_icon8);
		this.m_142416_(imagebutton_selection_icon8);
	}
}
