/*
 * Builds the runic control panel screen: a text field, a 3 by 3 grid of numbered buttons, a clear
 * button and an initiate button, all over a background texture with two side images. Each button
 * click sends a RunicControlPanelGUIButtonMessage carrying a fixed id (0 to 8 for the grid, 9 for
 * clear, 10 for initiate) and the block coordinates taken from the RunicControlPanelGUIMenu. The
 * same click also runs handleButtonAction locally with those values. Every widget is put into the
 * menu's shared static guistate map under a "text:" or "button:" key. The text field is only
 * created in m_7856_, which therefore has to run before m_88315_, m_7933_ or m_181908_ touch it.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RunicControlPanelGUIButtonMessage;
import mc.sayda.creraces.world.inventory.RunicControlPanelGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RunicControlPanelGUIScreen extends AbstractContainerScreen<RunicControlPanelGUIMenu> {
	/**
	 * This is the same map object as RunicControlPanelGUIMenu.guistate and is shared across
	 * instances, so each newly built screen overwrites the entries of the previous one.
	 */
	private final static HashMap<String, Object> guistate = RunicControlPanelGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	EditBox textbox;
	Button button_1;
	Button button_2;
	Button button_3;
	Button button_4;
	Button button_5;
	Button button_6;
	Button button_7;
	Button button_8;
	Button button_9;
	Button button_clear;
	Button button_initiate;

	public RunicControlPanelGUIScreen(RunicControlPanelGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		// These two values are also passed as all four size arguments when m_7286_ draws the
		// background texture, so changing them changes that draw.
		this.f_97727_ = 161;
	}

	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/runic_control_panel_gui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		// The text field is drawn explicitly here, after the superclass pass, because m_7856_
		// registers it with m_7787_ rather than the m_142416_ call used for the buttons.
		this.textbox.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
		// The strict comparisons make the hit area f_97735_+5 to +105 by f_97736_+8 to +30, which
		// encloses the text field at +7 to +104 by +9 to +29. For example, with f_97735_ = 100 a
		// mouseX of 104 is outside and 105 is inside.
		if (mouseX > f_97735_ + 4 && mouseX < f_97735_ + 106 && mouseY > f_97736_ + 7 && mouseY < f_97736_ + 31)
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.creraces.runic_control_panel_gui.tooltip_hint"), mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_,
				this.f_97727_);
		// The 64 by 32 image at +172 extends past the 176-wide background to +236, and the clear
		// button (+178 to +229) sits within it. The 32 by 32 image at -28 reaches only +4, so it
		// lies left of the background.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/gui_ex_r_large.png"), this.f_97735_ + 172,
				this.f_97736_ + 24, 0, 0, 64, 32, 64, 32);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/gui_ex_l.png"), this.f_97735_ - 28, this.f_97736_ + 24,
				0, 0, 32, 32, 32, 32);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key 256 is consumed before the text field sees it. After that, while m_93696_ on the
		// text field is true, the key goes only to the text field and its result is returned, so
		// the superclass never receives it.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		if (this.textbox.m_93696_())
			return this.textbox.m_7933_(key, b, c);
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		// This relies on textbox being non-null, which holds only once m_7856_ has run.
		textbox.m_94120_();
	}

	/**
	 * Left empty, so no labels are drawn in this pass; the only hint text appears through the
	 * tooltip in m_88315_.
	 */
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
		// Position +7,+9 and height 20 match the first button row at +9, so the field lines up
		// with it; its right edge at +104 stays clear of the grid starting at +109.
		textbox = new EditBox(this.f_96547_, this.f_97735_ + 7, this.f_97736_ + 9, 97, 20,
				Component.m_237115_("gui.creraces.runic_control_panel_gui.textbox")) {
			{
				// This instance initializer runs when the anonymous subclass is constructed, so
				// m_94167_ receives the translated textbox string before any text is entered.
				m_94167_(Component.m_237115_("gui.creraces.runic_control_panel_gui.textbox").getString());
			}

			@Override
			public void m_94164_(String text) {
				super.m_94164_(text);
				// After the superclass has updated the text, m_94167_ gets the translated string
				// when m_94155_ is empty and null otherwise.
				if (m_94155_().isEmpty())
					m_94167_(Component.m_237115_("gui.creraces.runic_control_panel_gui.textbox").getString());
				else
					m_94167_(null);
			}

			@Override
			public void m_94192_(int pos) {
				super.m_94192_(pos);
				// This repeats the same emptiness check as m_94164_, so both paths keep the
				// m_94167_ value consistent with the current text.
				if (m_94155_().isEmpty())
					m_94167_(Component.m_237115_("gui.creraces.runic_control_panel_gui.textbox").getString());
				else
					m_94167_(null);
			}
		};
		// 32767 is the largest short value.
		textbox.m_94199_(32767);
		// The map entry under "text:textbox" always refers to the field of the most recently built
		// screen.
		guistate.put("text:textbox", textbox);
		this.m_7787_(textbox);
		// The grid columns are at x +109, +128 and +147 (19 apart, 18-wide buttons, 1-pixel gap)
		// and the rows at y +9, +30 and +51 (21 apart, 20-tall buttons). Button n gets id n-1; for
		// example, button_5 is id 4 at +128,+30.
		button_1 = Button.m_253074_(Component.m_237115_("gui.creraces.runic_control_panel_gui.button_1"), e -> {
			CreracesMod.PACKET_HANDLER
					.sendToServer(new RunicControlPanelGUIButtonMessage(0, x, y, z));
			// Sending to the server and then calling handleButtonAction here means one click runs
			// the action on both sides with the same id and coordinates.
			RunicControlPanelGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 109, this.f_97736_ + 9, 18, 20).m_253136_();
		guistate.put("button:button_1", button_1);
		this.m_142416_(button_1);
		button_2 = Button.m_253074_(Component.m_237115_("gui.creraces.runic_control_panel_gui.button_2"), e -> {
			CreracesMod.PACKET_HANDLER
					.sendToServer(new RunicControlPanelGUIButtonMessage(1, x, y, z));
			RunicControlPanelGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 128, this.f_97736_ + 9, 18, 20).m_253136_();
		guistate.put("button:button_2", button_2);
		this.m_142416_(button_2);
		button_3 = Button.m_253074_(Component.m_237115_("gui.creraces.runic_control_panel_gui.button_3"), e -> {
			CreracesMod.PACKET_HANDLER
					.sendToServer(new RunicControlPanelGUIButtonMessage(2, x, y, z));
			RunicControlPanelGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 147, this.f_97736_ + 9, 18, 20).m_253136_();
		guistate.put("button:button_3", button_3);
		this.m_142416_(button_3);
		button_4 = Button.m_253074_(Component.m_237115_("gui.creraces.runic_control_panel_gui.button_4"), e -> {
			CreracesMod.PACKET_HANDLER
					.sendToServer(new RunicControlPanelGUIButtonMessage(3, x, y, z));
			RunicControlPanelGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + 109, this.f_97736_ + 30, 18, 20).m_253136_();
		guistate.put("button:button_4", button_4);
		this.m_142416_(button_4);
		button_5 = Button.m_253074_(Component.m_237115_("gui.creraces.runic_control_panel_gui.button_5"), e -> {
			CreracesMod.PACKET_HANDLER
					.sendToServer(new RunicControlPanelGUIButtonMessage(4, x, y, z));
			RunicControlPanelGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).m_252987_(this.f_97735_ + 128, this.f_97736_ + 30, 18, 20).m_253136_();
		guistate.put("button:button_5", button_5);
		this.m_142416_(button_5);
		button_6 = Button.m_253074_(Component.m_237115_("gui.creraces.runic_control_panel_gui.button_6"), e -> {
			CreracesMod.PACKET_HANDLER
					.sendToServer(new RunicControlPanelGUIButtonMessage(5, x, y, z));
			RunicControlPanelGUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).m_252987_(this.f_97735_ + 147, this.f_97736_ + 30, 18, 20).m_253136_();
		guistate.put("button:button_6", button_6);
		this.m_142416_(button_6);
		button_7 = Button.m_253074_(Component.m_237115_("gui.creraces.runic_control_panel_gui.button_7"), e -> {
			CreracesMod.PACKET_HANDLER
					.sendToServer(new RunicControlPanelGUIButtonMessage(6, x, y, z));
			RunicControlPanelGUIButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}).m_252987_(this.f_97735_ + 109, this.f_97736_ + 51, 18, 20).m_253136_();
		guistate.put("button:button_7", button_7);
		this.m_142416_(button_7);
		button_8 = Button.m_253074_(Component.m_237115_("gui.creraces.runic_control_panel_gui.button_8"), e -> {
			CreracesMod.PACKET_HANDLER
					.sendToServer(new RunicControlPanelGUIButtonMessage(7, x, y, z));
			RunicControlPanelGUIButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}).m_252987_(this.f_97735_ + 128, this.f_97736_ + 51, 18, 20).m_253136_();
		guistate.put("button:button_8", button_8);
		this.m_142416_(button_8);
		button_9 = Button.m_253074_(Component.m_237115_("gui.creraces.runic_control_panel_gui.button_9"), e -> {
			CreracesMod.PACKET_HANDLER
					.sendToServer(new RunicControlPanelGUIButtonMessage(8, x, y, z));
			RunicControlPanelGUIButtonMessage.handleButtonAction(entity, 8, x, y, z);
		}).m_252987_(this.f_97735_ + 147, this.f_97736_ + 51, 18, 20).m_253136_();
		guistate.put("button:button_9", button_9);
		this.m_142416_(button_9);
		// Clear uses id 9 and sits at +178,+30, over the right side image drawn in m_7286_.
		button_clear = Button.m_253074_(Component.m_237115_("gui.creraces.runic_control_panel_gui.button_clear"), e -> {
			CreracesMod.PACKET_HANDLER
					.sendToServer(new RunicControlPanelGUIButtonMessage(9, x, y, z));
			RunicControlPanelGUIButtonMessage.handleButtonAction(entity, 9, x, y, z);
		}).m_252987_(this.f_97735_ + 178, this.f_97736_ + 30, 51, 20).m_253136_();
		guistate.put("button:button_clear", button_clear);
		this.m_142416_(button_clear);
		// Initiate uses id 10 and spans x +11 to +100 at y +54 to +74, below the text field, which
		// ends at +29.
		button_initiate = Button.m_253074_(Component.m_237115_("gui.creraces.runic_control_panel_gui.button_initiate"), e -> {
			CreracesMod.PACKET_HANDLER
					.sendToServer(new RunicControlPanelGUIButtonMessage(10, x, y, z));
			RunicControlPanelGUIButtonMessage.handleButtonAction(entity, 10, x, y, z);
		}).m_252987_(this.f_97735_ + 11, this.f_97736_ + 54, 89, 20).m_253136_();
		guistate.put("button:button_initiate", button_initiate);
		this.m_142416_(button_initiate);
	}
}
