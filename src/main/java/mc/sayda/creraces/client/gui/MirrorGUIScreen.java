/*
 * Shows a mirror image and a path panel, draws one fox picture over the panel for each of seven
 * procedure checks that returns true for the player, and offers eight buttons. The checks run on
 * every background draw, so the pictures follow the player's current state without the screen
 * being reopened. Each button sends a MirrorGUIButtonMessage with its index and the container's x,
 * y, z to the server through CreracesMod.PACKET_HANDLER. It also calls handleButtonAction directly
 * with the same values. The buttons are stored in a static map shared with MirrorGUIMenu, and the
 * position and player come from the container.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.MirrorGUIButtonMessage;
import mc.sayda.creraces.procedures.MirrorGUIShow0Procedure;
import mc.sayda.creraces.procedures.MirrorGUIShow1Procedure;
import mc.sayda.creraces.procedures.MirrorGUIShow2Procedure;
import mc.sayda.creraces.procedures.MirrorGUIShow3Procedure;
import mc.sayda.creraces.procedures.MirrorGUIShow4Procedure;
import mc.sayda.creraces.procedures.MirrorGUIShow5Procedure;
import mc.sayda.creraces.procedures.MirrorGUIShow6Procedure;
import mc.sayda.creraces.world.inventory.MirrorGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MirrorGUIScreen extends AbstractContainerScreen<MirrorGUIMenu> {
	/**
	 * This is the same static map object as MirrorGUIMenu.guistate. Entries written here are
	 * visible through that map and are overwritten under the same keys on each m_7856_ run.
	 */
	private final static HashMap<String, Object> guistate = MirrorGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	/**
	 * Passed to the seven show procedures on every draw and to each button's handleButtonAction
	 * call.
	 */
	private final Player entity;
	Button button_select;
	Button button_1;
	Button button_2;
	Button button_3;
	Button button_4;
	Button button_5;
	Button button_6;
	/**
	 * button_0 is declared last because it is created last, and it sends index 7, not 0.
	 */
	Button button_0;

	public MirrorGUIScreen(MirrorGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Set after super so the methods below read 176 and 166.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The call before super draws first and the call after it draws last, on top of the
		// container content.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The mirror sits right of the panel origin, and the path image starts 47 to its left.
		// With the image at -47,+34 and 128 square, it covers -47..81 across and 34..162 down. The
		// fox pictures at -30,+49 and 96 by 64 cover -30..66 and 49..113, so they fall inside it.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/mirror.png"), this.f_97735_ + 96, this.f_97736_ + 7, 0, 0, 128, 240, 128, 240);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/item_path_gui.png"), this.f_97735_ - 47, this.f_97736_ + 34, 0, 0, 128, 128, 128, 128);
		// Each of the seven checks is independent and all draw at the same spot. If several return
		// true, each is drawn and the last true one covers the rest (purple is checked last). If
		// none is true, only the mirror and the path image show.
		if (MirrorGUIShow0Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/orange_fox.png"), this.f_97735_ - 30, this.f_97736_ + 49, 0, 0, 96, 64, 96, 64);
		if (MirrorGUIShow1Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/golden_fox.png"), this.f_97735_ - 30, this.f_97736_ + 49, 0, 0, 96, 64, 96, 64);
		if (MirrorGUIShow2Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/white_fox.png"), this.f_97735_ - 30, this.f_97736_ + 49, 0, 0, 96, 64, 96, 64);
		if (MirrorGUIShow3Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/black_fox.png"), this.f_97735_ - 30, this.f_97736_ + 49, 0, 0, 96, 64, 96, 64);
		if (MirrorGUIShow4Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/red_fox.png"), this.f_97735_ - 30, this.f_97736_ + 49, 0, 0, 96, 64, 96, 64);
		if (MirrorGUIShow5Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/blue_fox.png"), this.f_97735_ - 30, this.f_97736_ + 49, 0, 0, 96, 64, 96, 64);
		if (MirrorGUIShow6Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/purple_fox.png"), this.f_97735_ - 30, this.f_97736_ + 49, 0, 0, 96, 64, 96, 64);
		// Blending is switched off so later drawing does not inherit it.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key 256 triggers the call on f_96541_.f_91074_ and returns true so super never handles
		// it; other keys go to super.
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
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Index 0 belongs to the select button, placed at -20,+142, below the path image.
		button_select = Button.m_253074_(Component.m_237115_("gui.creraces.mirror_gui.button_select"), e -> {
			// The message and the direct call get the same index, so a change here must be made in
			// both.
			CreracesMod.PACKET_HANDLER.sendToServer(new MirrorGUIButtonMessage(0, x, y, z));
			MirrorGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ - 20, this.f_97736_ + 142, 72, 20).m_253136_();
		guistate.put("button:button_select", button_select);
		this.m_142416_(button_select);
		// Buttons 1 to 6 form a grid whose columns are at +123, +150 and +177 and whose rows are
		// at +43 and +70, each 27 apart. Each of these buttons sends its own number as the index.
		button_1 = Button.m_253074_(Component.m_237115_("gui.creraces.mirror_gui.button_1"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new MirrorGUIButtonMessage(1, x, y, z));
			MirrorGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 123, this.f_97736_ + 43, 18, 20).m_253136_();
		guistate.put("button:button_1", button_1);
		this.m_142416_(button_1);
		button_2 = Button.m_253074_(Component.m_237115_("gui.creraces.mirror_gui.button_2"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new MirrorGUIButtonMessage(2, x, y, z));
			MirrorGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 150, this.f_97736_ + 43, 18, 20).m_253136_();
		guistate.put("button:button_2", button_2);
		this.m_142416_(button_2);
		button_3 = Button.m_253074_(Component.m_237115_("gui.creraces.mirror_gui.button_3"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new MirrorGUIButtonMessage(3, x, y, z));
			MirrorGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + 177, this.f_97736_ + 43, 18, 20).m_253136_();
		guistate.put("button:button_3", button_3);
		this.m_142416_(button_3);
		button_4 = Button.m_253074_(Component.m_237115_("gui.creraces.mirror_gui.button_4"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new MirrorGUIButtonMessage(4, x, y, z));
			MirrorGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).m_252987_(this.f_97735_ + 123, this.f_97736_ + 70, 18, 20).m_253136_();
		guistate.put("button:button_4", button_4);
		this.m_142416_(button_4);
		button_5 = Button.m_253074_(Component.m_237115_("gui.creraces.mirror_gui.button_5"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new MirrorGUIButtonMessage(5, x, y, z));
			MirrorGUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).m_252987_(this.f_97735_ + 150, this.f_97736_ + 70, 18, 20).m_253136_();
		guistate.put("button:button_5", button_5);
		this.m_142416_(button_5);
		button_6 = Button.m_253074_(Component.m_237115_("gui.creraces.mirror_gui.button_6"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new MirrorGUIButtonMessage(6, x, y, z));
			MirrorGUIButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}).m_252987_(this.f_97735_ + 177, this.f_97736_ + 70, 18, 20).m_253136_();
		guistate.put("button:button_6", button_6);
		this.m_142416_(button_6);
		// This button sends 7 because index 0 is already taken by the select button, so any
		// handler reading these indices must treat 7 as button_0. It sits at +150,+97, under the
		// middle column of the grid.
		button_0 = Button.m_253074_(Component.m_237115_("gui.creraces.mirror_gui.button_0"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new MirrorGUIButtonMessage(7, x, y, z));
			MirrorGUIButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}).m_252987_(this.f_97735_ + 150, this.f_97736_ + 97, 18, 20).m_253136_();
		guistate.put("button:button_0", button_0);
		this.m_142416_(button_0);
	}
}
