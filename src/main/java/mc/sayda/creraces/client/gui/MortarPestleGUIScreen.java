/*
 * Draws a mortar-and-pestle panel with one of two overlay images chosen by procedures that examine
 * the block at the container's position, and offers a single grind button. The overlay checks run
 * on every background draw, so the image follows the block's current state. Clicking the button
 * sends a MortarPestleGUIButtonMessage with index 0 and the position to the server through
 * CreracesMod.PACKET_HANDLER. The click also calls handleButtonAction directly with the same
 * values. The button is stored in a static map shared with MortarPestleGUIMenu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.MortarPestleGUIButtonMessage;
import mc.sayda.creraces.procedures.GrindingReturnFalseProcedure;
import mc.sayda.creraces.procedures.GrindingReturnTrueProcedure;
import mc.sayda.creraces.world.inventory.MortarPestleGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MortarPestleGUIScreen extends AbstractContainerScreen<MortarPestleGUIMenu> {
	/**
	 * This is the same static map object as MortarPestleGUIMenu.guistate; the grind entry is
	 * overwritten on every m_7856_ run.
	 */
	private final static HashMap<String, Object> guistate = MortarPestleGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_grind;

	public MortarPestleGUIScreen(MortarPestleGUIMenu container, Inventory inventory, Component text) {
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
	 * Created once when the class loads and shared by every instance, unlike the overlay
	 * locations, which are built anew on each draw.
	 */
	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/mortar_pestle_gui.png");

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
		// Passing f_97726_ and f_97727_ as both the drawn size and the full texture size draws the
		// whole 176 by 166 image one to one at the panel origin.
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, f_97726_, f_97727_, f_97726_, f_97727_);
		// The two checks are separate calls with the world and block position, and both images
		// land at +51,+7 at 64 square. If both return true, the right image covers the left one;
		// if neither does, only the panel shows.
		if (GrindingReturnTrueProcedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/mortar_pestle_left.png"), this.f_97735_ + 51, this.f_97736_ + 7, 0, 0, 64, 64, 64, 64);
		if (GrindingReturnFalseProcedure.execute(world, x, y, z))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/mortar_pestle_right.png"), this.f_97735_ + 51, this.f_97736_ + 7, 0, 0, 64, 64, 64, 64);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key 256 is consumed with the call on f_96541_.f_91074_; every other key falls through to
		// super.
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
		// Index 0 goes both into the message and into the direct handleButtonAction call. The
		// button sits at +114,+52, to the right of the overlay area, which spans +51 to +115
		// across.
		button_grind = Button.m_253074_(Component.m_237115_("gui.creraces.mortar_pestle_gui.button_grind"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new MortarPestleGUIButtonMessage(0, x, y, z));
			MortarPestleGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 114, this.f_97736_ + 52, 51, 20).m_253136_();
		guistate.put("button:button_grind", button_grind);
		this.m_142416_(button_grind);
	}
}
