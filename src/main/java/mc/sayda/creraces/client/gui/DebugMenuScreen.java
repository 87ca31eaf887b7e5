/*
 * Shows a 176 by 166 panel for a DebugMenuMenu and paints dozens of per-player and per-world
 * values around it. Each value is fetched anew on every label pass from a ValueProcedure, given
 * either the container's player or its world. The constructor copies the world, x, y, z and player
 * from the container. m_7856_ then builds six buttons under the panel, and five of them draw and
 * act only while ShowDebugOptionsProcedure returns true for that player. A click sends a
 * DebugMenuButtonMessage with a button index from 0 to 5 plus x, y, z to the server, and also runs
 * DebugMenuButtonMessage.handleButtonAction on the client with the same arguments.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.DebugMenuButtonMessage;
import mc.sayda.creraces.procedures.A1CDValueProcedure;
import mc.sayda.creraces.procedures.A2CDValueProcedure;
import mc.sayda.creraces.procedures.ADValueProcedure;
import mc.sayda.creraces.procedures.AHValueProcedure;
import mc.sayda.creraces.procedures.APValueProcedure;
import mc.sayda.creraces.procedures.ATValueProcedure;
import mc.sayda.creraces.procedures.AllowA1ValueProcedure;
import mc.sayda.creraces.procedures.AllowA2ValueProcedure;
import mc.sayda.creraces.procedures.ButtonPosValueProcedure;
import mc.sayda.creraces.procedures.CRValueProcedure;
import mc.sayda.creraces.procedures.CoinValueProcedure;
import mc.sayda.creraces.procedures.DimValueProcedure;
import mc.sayda.creraces.procedures.DxPxValueProcedure;
import mc.sayda.creraces.procedures.DyPyValueProcedure;
import mc.sayda.creraces.procedures.DzPzValueProcedure;
import mc.sayda.creraces.procedures.EnergyValueProcedure;
import mc.sayda.creraces.procedures.FactionValueProcedure;
import mc.sayda.creraces.procedures.GritValueProcedure;
import mc.sayda.creraces.procedures.HPValueProcedure;
import mc.sayda.creraces.procedures.HasPocketValueProcedure;
import mc.sayda.creraces.procedures.HasRaceValueProcedure;
import mc.sayda.creraces.procedures.HasSubRaceValueProcedure;
import mc.sayda.creraces.procedures.HumanCheckValueProcedure;
import mc.sayda.creraces.procedures.IsRace2ValueProcedure;
import mc.sayda.creraces.procedures.IsRaceValueProcedure;
import mc.sayda.creraces.procedures.ItemStacksValueProcedure;
import mc.sayda.creraces.procedures.KarmaValueProcedure;
import mc.sayda.creraces.procedures.ManaValueProcedure;
import mc.sayda.creraces.procedures.PCDValueProcedure;
import mc.sayda.creraces.procedures.PassiveStacksValueProcedure;
import mc.sayda.creraces.procedures.PocketSizeValueProcedure;
import mc.sayda.creraces.procedures.RaceAKeepValueProcedure;
import mc.sayda.creraces.procedures.RaceAToggleValueProcedure;
import mc.sayda.creraces.procedures.RaceOverlaysValueProcedure;
import mc.sayda.creraces.procedures.RaceRankingValueProcedure;
import mc.sayda.creraces.procedures.RaceStringValueProcedure;
import mc.sayda.creraces.procedures.RaceStyleValueProcedure;
import mc.sayda.creraces.procedures.RaceUpdateValueProcedure;
import mc.sayda.creraces.procedures.RageValueProcedure;
import mc.sayda.creraces.procedures.ResourceValueProcedure;
import mc.sayda.creraces.procedures.ShowDebugOptionsProcedure;
import mc.sayda.creraces.procedures.SizeValueProcedure;
import mc.sayda.creraces.procedures.SkillLevelValueProcedure;
import mc.sayda.creraces.procedures.SkillPointsValueProcedure;
import mc.sayda.creraces.procedures.SkillSelectValueProcedure;
import mc.sayda.creraces.procedures.SoulValueProcedure;
import mc.sayda.creraces.procedures.TotalGatesValueProcedure;
import mc.sayda.creraces.procedures.TotalPocketsValueProcedure;
import mc.sayda.creraces.procedures.TrailStateValueProcedure;
import mc.sayda.creraces.procedures.TrailValueProcedure;
import mc.sayda.creraces.procedures.UseHintsValueProcedure;
import mc.sayda.creraces.procedures.WorldStateValueProcedure;
import mc.sayda.creraces.world.inventory.DebugMenuMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DebugMenuScreen extends AbstractContainerScreen<DebugMenuMenu> {
	/**
	 * Refers to the same map object as DebugMenuMenu.guistate, so buttons put here by m_7856_ can
	 * be seen through DebugMenuMenu. Because the field is static, those entries outlive any one
	 * screen.
	 */
	private final static HashMap<String, Object> guistate = DebugMenuMenu.guistate;
	private final Level world;
	/**
	 * Block position taken from the container; this screen never reads it except to forward it
	 * into every DebugMenuButtonMessage and handleButtonAction call.
	 */
	private final int x, y, z;
	/**
	 * The player read by every per-player label and by each ShowDebugOptionsProcedure check.
	 */
	final Player entity;
	/**
	 * Button references that m_7856_ assigns, registers and stores in guistate; each is rebuilt
	 * whenever m_7856_ runs again.
	 */
	Button button_cdreset;
	Button button_rankup;
	Button button_legacy;
	Button button_points;
	Button button_ptreset;
	Button button_back;

	public DebugMenuScreen(DebugMenuMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel width and height. m_7286_ passes them both as the drawn size and as the declared
		// texture size. Offsets elsewhere assume this width: for example, x = 186 sits 10 pixels
		// past the 176-pixel right edge.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/debug_menu.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader tint to opaque white and turns on blending so transparent texture
		// pixels show what lies behind; blending is switched off after the blit so later draws are
		// unaffected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Draws from texture coordinate 0,0 at the panel's corner (f_97735_, f_97736_). The region
		// size equals the declared texture size, so the whole image fills exactly the 176 by 166
		// panel.
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Catches key code 256 before the superclass sees it: it calls m_6915_ on the client's
		// f_91074_ and returns true so nothing else reacts. Every other key falls through
		// unchanged.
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
		// The title comes from a translation key, while the rows below print whatever each
		// procedure returns.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.debug_menu.label_the_debug_menu"), 49, -20, -1, false);
		// Right column at x = 186 on a 9-pixel grid (Soul -29, AD -11, AP -2, HP 7, AT 16, AH 25,
		// CR 34, Coin 43 and so on). Calls are not in row order, so locate a row by its y value,
		// not by call order.
		guiGraphics.m_280056_(this.f_96547_, ADValueProcedure.execute(entity), 186, -11, -3110134, false);
		guiGraphics.m_280056_(this.f_96547_, APValueProcedure.execute(entity), 186, -2, -11579212, false);
		guiGraphics.m_280056_(this.f_96547_, CRValueProcedure.execute(entity), 186, 34, -3318211, false);
		guiGraphics.m_280056_(this.f_96547_, AHValueProcedure.execute(entity), 186, 25, -8390151, false);
		guiGraphics.m_280056_(this.f_96547_, CoinValueProcedure.execute(entity), 186, 43, -2909170, false);
		// Inner column at x = 6, from y = 7 (IsRace) to y = 151 (A2CD) on the same 9-pixel grid;
		// every row in this column uses the same dark colour.
		guiGraphics.m_280056_(this.f_96547_, IsRaceValueProcedure.execute(entity), 6, 7, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, ManaValueProcedure.execute(entity), 186, 70, -14588450, false);
		guiGraphics.m_280056_(this.f_96547_, RageValueProcedure.execute(entity), 186, 79, -3268575, false);
		guiGraphics.m_280056_(this.f_96547_, EnergyValueProcedure.execute(entity), 186, 88, -1842135, false);
		guiGraphics.m_280056_(this.f_96547_, GritValueProcedure.execute(entity), 186, 97, -3355444, false);
		// Sits just right of the back button's right edge (-119 + 56 = -63) and within its
		// vertical span of 178 to 198, below the other buttons.
		guiGraphics.m_280056_(this.f_96547_, DimValueProcedure.execute(entity), -62, 196, -6736897, false);
		guiGraphics.m_280056_(this.f_96547_, IsRace2ValueProcedure.execute(entity), 186, 151, -1, false);
		guiGraphics.m_280056_(this.f_96547_, HasRaceValueProcedure.execute(entity), -110, 151, -1, false);
		guiGraphics.m_280056_(this.f_96547_, HasSubRaceValueProcedure.execute(entity), -110, 160, -1, false);
		guiGraphics.m_280056_(this.f_96547_, DxPxValueProcedure.execute(entity), 186, 115, -1, false);
		guiGraphics.m_280056_(this.f_96547_, DyPyValueProcedure.execute(entity), 186, 124, -1, false);
		guiGraphics.m_280056_(this.f_96547_, DzPzValueProcedure.execute(entity), 186, 133, -1, false);
		guiGraphics.m_280056_(this.f_96547_, RaceAToggleValueProcedure.execute(entity), 6, 25, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, RaceRankingValueProcedure.execute(entity), 6, 61, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, FactionValueProcedure.execute(entity), 6, 79, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, KarmaValueProcedure.execute(entity), 6, 52, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, ItemStacksValueProcedure.execute(entity), 6, 97, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, RaceStringValueProcedure.execute(entity), 6, 88, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, SkillPointsValueProcedure.execute(entity), 186, 52, -1, false);
		guiGraphics.m_280056_(this.f_96547_, RaceOverlaysValueProcedure.execute(entity), 6, 106, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, PassiveStacksValueProcedure.execute(entity), 6, 124, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, RaceAKeepValueProcedure.execute(entity), 6, 34, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, PCDValueProcedure.execute(entity), 6, 133, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, A1CDValueProcedure.execute(entity), 6, 142, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, A2CDValueProcedure.execute(entity), 6, 151, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, SkillLevelValueProcedure.execute(entity), 186, 160, -1, false);
		guiGraphics.m_280056_(this.f_96547_, RaceStyleValueProcedure.execute(entity), 6, 70, -12829636, false);
		// World-level values (TotalGates -20, TotalPockets -11, AllowA1 -2, AllowA2 7, WorldState
		// 16) receive world instead of the player and fill the top of the left column at x = -110.
		guiGraphics.m_280056_(this.f_96547_, TotalPocketsValueProcedure.execute(world), -110, -11, -1, false);
		guiGraphics.m_280056_(this.f_96547_, HasPocketValueProcedure.execute(entity), -110, 106, -1, false);
		guiGraphics.m_280056_(this.f_96547_, TotalGatesValueProcedure.execute(world), -110, -20, -1, false);
		guiGraphics.m_280056_(this.f_96547_, ResourceValueProcedure.execute(entity), 6, 16, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, SoulValueProcedure.execute(entity), 186, -29, -16729089, false);
		guiGraphics.m_280056_(this.f_96547_, SkillSelectValueProcedure.execute(entity), -110, 61, -1, false);
		guiGraphics.m_280056_(this.f_96547_, PocketSizeValueProcedure.execute(entity), -110, 115, -1, false);
		guiGraphics.m_280056_(this.f_96547_, TrailStateValueProcedure.execute(entity), -110, 88, -1, false);
		guiGraphics.m_280056_(this.f_96547_, TrailValueProcedure.execute(entity), -110, 79, -1, false);
		// Headings sit at x = -119, nine pixels left of the -110 column, so the entries under them
		// appear indented. The global heading at y = -29 heads the world rows starting at -20, and
		// the misc heading at 34 heads the rows starting at 43.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.debug_menu.label_global"), -119, -29, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.debug_menu.label_misc"), -119, 34, -1, false);
		guiGraphics.m_280056_(this.f_96547_, ButtonPosValueProcedure.execute(entity), -110, 52, -1, false);
		guiGraphics.m_280056_(this.f_96547_, UseHintsValueProcedure.execute(entity), -110, 43, -1, false);
		guiGraphics.m_280056_(this.f_96547_, HumanCheckValueProcedure.execute(entity), -110, 142, -1, false);
		guiGraphics.m_280056_(this.f_96547_, RaceUpdateValueProcedure.execute(entity), -110, 133, -1, false);
		// Lies just right of the rankup button, which ends at 176 + 45 = 221, on that button's
		// row.
		guiGraphics.m_280056_(this.f_96547_, SizeValueProcedure.execute(entity), 231, 178, -1, false);
		guiGraphics.m_280056_(this.f_96547_, AllowA1ValueProcedure.execute(world), -110, -2, -1, false);
		guiGraphics.m_280056_(this.f_96547_, AllowA2ValueProcedure.execute(world), -110, 7, -1, false);
		guiGraphics.m_280056_(this.f_96547_, WorldStateValueProcedure.execute(world), -110, 16, -1, false);
		guiGraphics.m_280056_(this.f_96547_, HPValueProcedure.execute(entity), 186, 7, -14839719, false);
		guiGraphics.m_280056_(this.f_96547_, ATValueProcedure.execute(entity), 186, 16, -7929856, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		// The superclass runs first because the button positions below add offsets to f_97735_ and
		// f_97736_. This method can run more than once, for example on a window resize, and each
		// run replaces every button and overwrites its guistate entry.
		super.m_7856_();
		button_cdreset = Button.m_253074_(Component.m_237115_("gui.creraces.debug_menu.button_cdreset"), e -> {
			// The click checks ShowDebugOptionsProcedure again because the draw override only
			// skips painting; it does not change the widget's state. When the check fails, the
			// click does nothing.
			if (ShowDebugOptionsProcedure.execute(entity)) {
				// Sends index 0 with x, y, z to the server, then applies the same action locally
				// with the same arguments. Each index must match the action the message handler
				// maps to this button.
				CreracesMod.PACKET_HANDLER.sendToServer(new DebugMenuButtonMessage(0, x, y, z));
				DebugMenuButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 122, this.f_97736_ + 169, 45, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// ShowDebugOptionsProcedure is evaluated on every frame, so the button appears or
				// vanishes as soon as its result changes.
				if (ShowDebugOptionsProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		// Stored under "button:" plus the field name; the entry is replaced on each m_7856_ run
		// and stays in the static map after the screen closes.
		guistate.put("button:button_cdreset", button_cdreset);
		this.m_142416_(button_cdreset);
		button_rankup = Button.m_253074_(Component.m_237115_("gui.creraces.debug_menu.button_rankup"), e -> {
			if (ShowDebugOptionsProcedure.execute(entity)) {
				// Index 1; same client-plus-server pattern as index 0.
				CreracesMod.PACKET_HANDLER.sendToServer(new DebugMenuButtonMessage(1, x, y, z));
				DebugMenuButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 176, this.f_97736_ + 169, 45, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowDebugOptionsProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_rankup", button_rankup);
		this.m_142416_(button_rankup);
		button_legacy = Button.m_253074_(Component.m_237115_("gui.creraces.debug_menu.button_legacy"), e -> {
			if (ShowDebugOptionsProcedure.execute(entity)) {
				// Index 2.
				CreracesMod.PACKET_HANDLER.sendToServer(new DebugMenuButtonMessage(2, x, y, z));
				DebugMenuButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 59, this.f_97736_ + 169, 54, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowDebugOptionsProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_legacy", button_legacy);
		this.m_142416_(button_legacy);
		button_points = Button.m_253074_(Component.m_237115_("gui.creraces.debug_menu.button_points"), e -> {
			if (ShowDebugOptionsProcedure.execute(entity)) {
				// Index 3.
				CreracesMod.PACKET_HANDLER.sendToServer(new DebugMenuButtonMessage(3, x, y, z));
				DebugMenuButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}).m_252987_(this.f_97735_ + -48, this.f_97736_ + 169, 45, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowDebugOptionsProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_points", button_points);
		this.m_142416_(button_points);
		button_ptreset = Button.m_253074_(Component.m_237115_("gui.creraces.debug_menu.button_ptreset"), e -> {
			if (ShowDebugOptionsProcedure.execute(entity)) {
				// Index 4.
				CreracesMod.PACKET_HANDLER.sendToServer(new DebugMenuButtonMessage(4, x, y, z));
				DebugMenuButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 5, this.f_97736_ + 169, 45, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowDebugOptionsProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_ptreset", button_ptreset);
		this.m_142416_(button_ptreset);
		button_back = Button.m_253074_(Component.m_237115_("gui.creraces.debug_menu.button_back"), e -> {
			// The only ungated button: it always sends index 5 and runs the local handler. It is
			// built with the plain builder instead of a subclass, so it always draws.
			CreracesMod.PACKET_HANDLER.sendToServer(new DebugMenuButtonMessage(5, x, y, z));
			DebugMenuButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).m_252987_(this.f_97735_ + -119, this.f_97736_ + 178, 56, 20).m_253136_();
		// Stored under the same key scheme as the gated buttons.
		guistate.put("button:button_back", button_back);
		this.m_142416_(button_back);
	}
}
