/*
 * Builds a skill panel 276 wide: it draws a background at that full size plus two overlay
 * textures, shows the player's total points and four skill levels next to a column of five
 * buttons, and adds some fixed labels. The text values are recomputed through the procedure
 * classes each time the labels are drawn, so they follow the player's data while the screen is
 * open. Four buttons send a GolemGUIButtonMessage with ids 0 to 3 and the menu's x, y and z to the
 * server, and they also run handleButtonAction locally. All five buttons are stored in the menu
 * class's shared static guistate map.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.GolemGUIButtonMessage;
import mc.sayda.creraces.procedures.FullSkillPointsValueProcedure;
import mc.sayda.creraces.procedures.Skill1LevelValueProcedure;
import mc.sayda.creraces.procedures.Skill2LevelValueProcedure;
import mc.sayda.creraces.procedures.Skill3LevelValueProcedure;
import mc.sayda.creraces.procedures.Skill4LevelValueProcedure;
import mc.sayda.creraces.world.inventory.GolemGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class GolemGUIScreen extends AbstractContainerScreen<GolemGUIMenu> {
	/**
	 * This is shared through the menu class's static field, so every instance of this screen
	 * writes to the same map.
	 */
	private final static HashMap<String, Object> guistate = GolemGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_defense;
	Button button_strength;
	Button button_agility;
	Button button_health;
	Button button_empty;

	public GolemGUIScreen(GolemGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The width of 276 is 100 more than the other panels, which makes room for the button
		// column at x 173 to 245 and the level numbers at x 250. Both values are reused below as
		// the background's drawn size, so changing them also rescales that texture.
		this.f_97726_ = 276;
		this.f_97727_ = 166;
	}

	/**
	 * This is the only texture kept in a static field; the overlays build a new ResourceLocation
	 * on every draw.
	 */
	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/golem_gui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The texture size passed equals the drawn size, so the image is drawn 1:1 at 276 by 166
		// only as long as the file's real size matches those fields.
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_,
				this.f_97727_);
		// The 200 by 200 splash starts 15 to the left and 47 above the origin, so it reaches x 185
		// and y 153 and overlaps the left edge of the button column at 173.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/golem_splash_half.png"),
				this.f_97735_ - 15, this.f_97736_ - 47, 0, 0, 200, 200, 200, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/gui_ex_l.png"), this.f_97735_ - 28,
				this.f_97736_ + 16, 0, 0, 32, 32, 32, 32);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 returns true here without reaching super; all other keys go to super.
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
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.golem_gui.label_golem_tablet"), 177, 9, -12829636, false);
		// This row and the total-points row below use y 169, just under the panel height of 166,
		// so both are drawn below the background.
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.golem_gui.label_250_500_1000_2000"), 128, 169, -1, false);
		guiGraphics.m_280056_(this.f_96547_, FullSkillPointsValueProcedure.execute(entity), 2, 169, -1,
				false);
		// The four level values step down by 27 (32, 59, 86, 113), matching the button rows (25,
		// 52, 79, 106) plus 7, so each number lines up with the middle of the button beside it.
		guiGraphics.m_280056_(this.f_96547_, Skill1LevelValueProcedure.execute(entity), 250, 32, -12829636,
				false);
		guiGraphics.m_280056_(this.f_96547_, Skill2LevelValueProcedure.execute(entity), 250, 59, -12829636,
				false);
		guiGraphics.m_280056_(this.f_96547_, Skill3LevelValueProcedure.execute(entity), 250, 86, -12829636,
				false);
		guiGraphics.m_280056_(this.f_96547_, Skill4LevelValueProcedure.execute(entity), 250, 113, -12829636,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.golem_gui.label_core"), -25, 7, -1, false);
		// At y 140 this label takes the fifth row, which is 133 plus 7, level with button_empty,
		// in the same colour value as the level numbers above it.
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.golem_gui.label_skill5"), 250, 140, -12829636, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The ids do not match screen order: strength (1) is on top at y 25, then defense (0) at
		// 52, health (3) at 79 and agility (2) at 106. Moving a button does not change the action
		// its id selects.
		this.button_defense = Button
				.m_253074_(Component.m_237115_("gui.creraces.golem_gui.button_defense"), e -> {
					// Sending the message and then calling handleButtonAction with the same id
					// runs the action on the server and on the client for the same press.
					CreracesMod.PACKET_HANDLER.sendToServer(new GolemGUIButtonMessage(0, x, y, z));
					GolemGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}).m_252987_(this.f_97735_ + 173, this.f_97736_ + 52, 72, 20).m_253136_();
		guistate.put("button:button_defense", this.button_defense);
		this.m_142416_(this.button_defense);
		this.button_strength = Button
				.m_253074_(Component.m_237115_("gui.creraces.golem_gui.button_strength"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new GolemGUIButtonMessage(1, x, y, z));
					GolemGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}).m_252987_(this.f_97735_ + 173, this.f_97736_ + 25, 72, 20).m_253136_();
		guistate.put("button:button_strength", this.button_strength);
		this.m_142416_(this.button_strength);
		this.button_agility = Button
				.m_253074_(Component.m_237115_("gui.creraces.golem_gui.button_agility"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new GolemGUIButtonMessage(2, x, y, z));
					GolemGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
				}).m_252987_(this.f_97735_ + 173, this.f_97736_ + 106, 72, 20).m_253136_();
		guistate.put("button:button_agility", this.button_agility);
		this.m_142416_(this.button_agility);
		this.button_health = Button
				.m_253074_(Component.m_237115_("gui.creraces.golem_gui.button_health"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new GolemGUIButtonMessage(3, x, y, z));
					GolemGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
				}).m_252987_(this.f_97735_ + 173, this.f_97736_ + 79, 72, 20).m_253136_();
		guistate.put("button:button_health", this.button_health);
		this.m_142416_(this.button_health);
		this.button_empty = Button
				.m_253074_(Component.m_237115_("gui.creraces.golem_gui.button_empty"), e -> {
				}).m_252987_(this.f_97735_ + 173, this.f_97736_ + 133, 72, 20).m_253136_();
		// The empty button is registered the same way as the others, so guistate holds all five
		// button keys for this screen.
		guistate.put("button:button_empty", this.button_empty);
		this.m_142416_(this.button_empty);
	}
}
