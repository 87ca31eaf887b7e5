/*
 * Draws a screen with four icon slots in a two-by-two grid, a title image and a page-counter
 * label, and reads its position and player from the RaceBeastmenGUIMenu container it is built
 * with. Six image buttons each send a RaceBeastmenGUIButtonMessage with their own id, 0 to 5, plus
 * the container's x, y, z, first to the server and then through
 * RaceBeastmenGUIButtonMessage.handleButtonAction locally. Every button is also stored in the
 * static guistate map shared with the menu. Only the holiday decoration depends on a procedure
 * check; everything else is fixed.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceBeastmenGUIButtonMessage;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.world.inventory.RaceBeastmenGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceBeastmenGUIScreen extends AbstractContainerScreen<RaceBeastmenGUIMenu> {
	/**
	 * The same map object as RaceBeastmenGUIMenu.guistate, so each new screen overwrites the
	 * earlier screen's entries under the same keys.
	 */
	private final static HashMap<String, Object> guistate = RaceBeastmenGUIMenu.guistate;
	private final Level world;
	/**
	 * Copied from the container and sent unchanged in every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_selection_icon;
	ImageButton imagebutton_selection_icon2;
	ImageButton imagebutton_selection_icon6;
	ImageButton imagebutton_selection_icon8;

	public RaceBeastmenGUIScreen(RaceBeastmenGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The textures and buttons extend past this 176 by 166 size, for example the arrows at y
		// offset +184.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Keep the order: m_280273_ before the superclass pass, m_280072_ after it.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Untint and enable blending for the textures below; blending is turned off again at the
		// end of the method.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ - 3, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ - 24, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);

		// The same race10 image fills four 43 by 43 slots at x offsets 23 and 105 (82 apart) and y
		// offsets -6 and 102 (108 apart). The selection buttons in m_7856_ are placed over these
		// slots.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race10.png"), this.f_97735_ + 23, this.f_97736_ - 6, 0, 0, 43, 43, 43, 43);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race10.png"), this.f_97735_ + 105, this.f_97736_ - 6, 0, 0, 43, 43, 43, 43);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race10.png"), this.f_97735_ + 23, this.f_97736_ + 102, 0, 0, 43, 43, 43, 43);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race10.png"), this.f_97735_ + 105, this.f_97736_ + 102, 0, 0, 43, 43, 43, 43);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ - 6, this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/beastmen_text.png"), this.f_97735_ + 26, this.f_97736_ - 35, 0, 0, 119, 21, 119, 21);

		// The only conditional layer here; ShowChristmasProcedure.execute takes no arguments.
		if (ShowChristmasProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 calls m_6915_ on f_96541_.f_91074_ and returns true so super never sees it;
		// other keys go to super.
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
		// Drawn at a fixed (75, 205) in colour -1, with no f_97735_ or f_97736_ offset.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_beastmen_gui.label_page_counter"), 75, 205, -1, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Both arrows are 86 by 48 with an 86 by 96 atlas and 48 as the third int, so each texture
		// stacks two 48-pixel frames. This one sends id 0.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ - 23, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBeastmenGUIButtonMessage(0, x, y, z));
			RaceBeastmenGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		// Same row as the left arrow (y offset +184), 136 pixels to its right; sends id 1.
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBeastmenGUIButtonMessage(1, x, y, z));
			RaceBeastmenGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// The 50 by 64 button at (20, -2) covers the 43 by 43 race10 slot drawn at (23, -6); sends
		// id 2.
		imagebutton_selection_icon = new ImageButton(this.f_97735_ + 20, this.f_97736_ - 2, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon.png"), 50, 128, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBeastmenGUIButtonMessage(2, x, y, z));
			RaceBeastmenGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_selection_icon", imagebutton_selection_icon);
		this.m_142416_(imagebutton_selection_icon);
		// Covers the top-right slot at (105, -6); sends id 3.
		imagebutton_selection_icon2 = new ImageButton(this.f_97735_ + 101, this.f_97736_ - 2, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon2.png"), 50, 128, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBeastmenGUIButtonMessage(3, x, y, z));
			RaceBeastmenGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_selection_icon2", imagebutton_selection_icon2);
		this.m_142416_(imagebutton_selection_icon2);
		// Ids follow creation order, not the name suffix: icon6 sends 4 and icon8 sends 5.
		imagebutton_selection_icon6 = new ImageButton(this.f_97735_ + 20, this.f_97736_ + 106, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon6.png"), 50, 128, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBeastmenGUIButtonMessage(4, x, y, z));
			RaceBeastmenGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
		});
		guistate.put("button:imagebutton_selection_icon6", imagebutton_selection_icon6);
		this.m_142416_(imagebutton_selection_icon6);
		// Covers the bottom-right slot at (105, 102) and sends the last id, 5.
		imagebutton_selection_icon8 = new ImageButton(this.f_97735_ + 101, this.f_97736_ + 106, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon8.png"), 50, 128, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBeastmenGUIButtonMessage(5, x, y, z));
			RaceBeastmenGUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
		});
		guistate.put("button:imagebutton_selection_icon8", imagebutton_selection_icon8);
		this.m_142416_(imagebutton_selection_icon8);
	}
}
