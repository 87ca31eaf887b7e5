/*
 * Shows a race-selection page as a container screen. m_7286_ layers fixed textures around a 176 by
 * 166 panel, m_280003_ adds one translated label, and m_7856_ builds four image buttons. The
 * position and player are copied from the RaceIxiesGUIMenu and reused in every button message. A
 * click sends a RaceIxiesGUIButtonMessage with that button's index, 0 to 3, to the server and runs
 * the same handler locally. Each button is also stored in the menu's static guistate map.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceIxiesGUIButtonMessage;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.world.inventory.RaceIxiesGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceIxiesGUIScreen extends AbstractContainerScreen<RaceIxiesGUIMenu> {
	/**
	 * This is the menu's static map, so all screens of this kind share it. m_7856_ writes each
	 * button under a "button:" key, replacing whatever an earlier init stored there.
	 */
	private final static HashMap<String, Object> guistate = RaceIxiesGUIMenu.guistate;
	private final Level world;
	/**
	 * Block position taken from the menu; it is passed unchanged into every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_selection_icon;
	ImageButton imagebutton_selection_icon8;

	public RaceIxiesGUIScreen(RaceIxiesGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size is 176 by 166, but the textures in m_7286_ are placed relative to f_97735_
		// and f_97736_ and reach well past it; the background alone is 181 by 220.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets the colour and turns blending on so texture alpha shows; blending is turned off
		// again at the end so it does not carry into later drawing.
		RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Draw order sets layering, each image over the last. Each call passes equal drawn and
		// texture sizes, so every image is drawn whole at its natural size.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ - 3,
				this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"),
				this.f_97735_ - 24, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
		// Both race14 images sit a few pixels off the selection icon buttons, for example 23,-6
		// against 20,-2, so the buttons drawn over them frame them.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race14.png"), this.f_97735_ + 23,
				this.f_97736_ - 6, 0, 0, 43, 43, 43, 43);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race14.png"), this.f_97735_ + 105,
				this.f_97736_ + 102, 0, 0, 43, 43, 43, 43);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ - 6,
				this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/ixies_text.png"), this.f_97735_ + 56,
				this.f_97736_ - 38, 0, 0, 60, 26, 60, 26);
		// Checked on every frame, so the decoration can appear or vanish while the screen is open.
		if (ShowChristmasProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"),
					this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);
		}
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			// Returning true keeps the key from reaching the inherited handling.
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
		// At (75, 205) the label falls between the two arrow buttons: their rows span 184 to 232,
		// the left one ends at column 63 and the right one starts at 113.
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_ixies_gui.label_page_counter"), 75, 205, -1, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Button is 86 by 48 on an 86 by 96 texture; the step of 48 picks the lower half for its
		// second state. Positions use the current f_97735_ and f_97736_ each time m_7856_ runs.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ - 23, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			// The same index and position go to the server and to the local handler, so both sides
			// act on the same button.
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceIxiesGUIButtonMessage(0, x, y, z));
			RaceIxiesGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceIxiesGUIButtonMessage(1, x, y, z));
			RaceIxiesGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		imagebutton_selection_icon = new ImageButton(this.f_97735_ + 20, this.f_97736_ - 2, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon.png"), 50, 128, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceIxiesGUIButtonMessage(2, x, y, z));
			RaceIxiesGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_selection_icon", imagebutton_selection_icon);
		this.m_142416_(imagebutton_selection_icon);
		imagebutton_selection_icon8 = new ImageButton(this.f_97735_ + 101, this.f_97736_ + 106, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon8.png"), 50, 128, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceIxiesGUIButtonMessage(3, x, y, z));
			RaceIxiesGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_selection_icon8", imagebutton_selection_icon8);
		this.m_142416_(imagebutton_selection_icon8);
	}
}
