/*
 * Draws a blueprint picker made of two stone-tablet textures, a ring of small icons around one
 * large icon, two labels and a column of six buttons. Positions are offsets from f_97735_ and
 * f_97736_, and many of them are negative, so the layout spreads well beyond the 176 by 166 panel
 * set in the constructor. Four of the buttons send a DwarfBlueprintGUIButtonMessage with ids 1 to
 * 4 and the menu's x, y and z to the server, and they also call handleButtonAction locally on the
 * player. Every button, whatever it does, is stored in the menu class's static guistate map under
 * "button:" plus its field name.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.DwarfBlueprintGUIButtonMessage;
import mc.sayda.creraces.world.inventory.DwarfBlueprintGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DwarfBlueprintGUIScreen extends AbstractContainerScreen<DwarfBlueprintGUIMenu> {
	/**
	 * This is the same static map object the menu class holds, so all instances of this screen
	 * write into one shared table, and a newer screen replaces the older entries under the same
	 * key.
	 */
	private final static HashMap<String, Object> guistate = DwarfBlueprintGUIMenu.guistate;
	private final Level world;
	/**
	 * These values are taken from the menu in the constructor and reused unchanged in every
	 * message this screen sends.
	 */
	private final int x, y, z;
	private final Player entity;
	Button button_empty;
	Button button_monolith;
	Button button_exit;
	Button button_landmine;
	Button button_empty1;
	Button button_empty2;

	public DwarfBlueprintGUIScreen(DwarfBlueprintGUIMenu container, Inventory inventory, Component text) {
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
		// The order matters: m_280273_ draws beneath the super call's output, and m_280072_ draws
		// over it.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The two 151 by 200 tablets start at x -38 and x 60, so together they span from -38 to
		// 211 and overlap between 60 and 113. Both start 20 pixels above the top, so they reach
		// down to 180.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ - 38,
				this.f_97736_ - 20, 0, 0, 151, 200, 151, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ + 60,
				this.f_97736_ - 20, 0, 0, 151, 200, 151, 200);
		// The eight small 26 by 26 icons form a ring around the big icon drawn last at (123, 52).
		// The top (123, 7), right (168, 52), bottom (123, 97) and left (78, 52) icons are each 45
		// away from it, and the four diagonal icons are 36 away on both axes, for example (87, 16)
		// and (159, 88).
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/achievement_small.png"),
				this.f_97735_ + 87, this.f_97736_ + 16, 0, 0, 26, 26, 26, 26);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/achievement_small.png"),
				this.f_97735_ + 159, this.f_97736_ + 16, 0, 0, 26, 26, 26, 26);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/achievement_small.png"),
				this.f_97735_ + 123, this.f_97736_ + 7, 0, 0, 26, 26, 26, 26);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/achievement_small.png"),
				this.f_97735_ + 168, this.f_97736_ + 52, 0, 0, 26, 26, 26, 26);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/achievement_small.png"),
				this.f_97735_ + 159, this.f_97736_ + 88, 0, 0, 26, 26, 26, 26);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/achievement_small.png"),
				this.f_97735_ + 123, this.f_97736_ + 97, 0, 0, 26, 26, 26, 26);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/achievement_small.png"),
				this.f_97735_ + 87, this.f_97736_ + 88, 0, 0, 26, 26, 26, 26);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/achievement_small.png"),
				this.f_97735_ + 78, this.f_97736_ + 52, 0, 0, 26, 26, 26, 26);
		// The centre icon is drawn after the ring, so it lies on top wherever the icons touch. It
		// is drawn at the same 26 by 26 size as the small ones.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/achievement_big.png"),
				this.f_97735_ + 123, this.f_97736_ + 52, 0, 0, 26, 26, 26, 26);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is handled here and returns true without calling super; all other keys are
		// passed on to super.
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
		// The coordinates here are offsets from the same origin as the textures, so x -13 lines up
		// with the left tablet and x 87 with the right one.
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.dwarf_blueprint_gui.label_blueprints"), -13, -9, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.dwarf_blueprint_gui.label_the_crafting_space"), 87, -11, -16777216,
				false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// All six buttons sit in one column at x -29, 81 wide, so they fit on the left tablet,
		// which runs from -38 to 113. Their y values step by 27 (7, 34, 61, 88, 115), and then
		// exit jumps 36 to 151.
		this.button_empty = Button
				.m_253074_(Component.m_237115_("gui.creraces.dwarf_blueprint_gui.button_empty"), e -> {
				}).m_252987_(this.f_97735_ - 29, this.f_97736_ + 7, 81, 20).m_253136_();
		// This is stored under "button:" plus the field name, the same pattern every button in
		// this method uses, so code that reads guistate can find each button by that key.
		guistate.put("button:button_empty", this.button_empty);
		this.m_142416_(this.button_empty);
		this.button_monolith = Button
				.m_253074_(Component.m_237115_("gui.creraces.dwarf_blueprint_gui.button_monolith"), e -> {
					// Message id 1 is sent to the server and applied locally with the same id. The
					// two calls have to stay paired, or the client and server would act
					// differently.
					CreracesMod.PACKET_HANDLER.sendToServer(new DwarfBlueprintGUIButtonMessage(1, x, y, z));
					DwarfBlueprintGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}).m_252987_(this.f_97735_ - 29, this.f_97736_ + 34, 81, 20).m_253136_();
		guistate.put("button:button_monolith", this.button_monolith);
		this.m_142416_(this.button_monolith);
		this.button_exit = Button
				.m_253074_(Component.m_237115_("gui.creraces.dwarf_blueprint_gui.button_exit"), e -> {
					// Exit has id 2 but is the lowest button, while landmine (3) and empty1 (4)
					// sit above it. The ids pick the handler's action, not the position.
					CreracesMod.PACKET_HANDLER.sendToServer(new DwarfBlueprintGUIButtonMessage(2, x, y, z));
					DwarfBlueprintGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
				}).m_252987_(this.f_97735_ - 29, this.f_97736_ + 151, 81, 20).m_253136_();
		guistate.put("button:button_exit", this.button_exit);
		this.m_142416_(this.button_exit);
		this.button_landmine = Button
				.m_253074_(Component.m_237115_("gui.creraces.dwarf_blueprint_gui.button_landmine"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new DwarfBlueprintGUIButtonMessage(3, x, y, z));
					DwarfBlueprintGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
				}).m_252987_(this.f_97735_ - 29, this.f_97736_ + 61, 81, 20).m_253136_();
		guistate.put("button:button_landmine", this.button_landmine);
		this.m_142416_(this.button_landmine);
		this.button_empty1 = Button
				.m_253074_(Component.m_237115_("gui.creraces.dwarf_blueprint_gui.button_empty1"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new DwarfBlueprintGUIButtonMessage(4, x, y, z));
					DwarfBlueprintGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
				}).m_252987_(this.f_97735_ - 29, this.f_97736_ + 88, 81, 20).m_253136_();
		guistate.put("button:button_empty1", this.button_empty1);
		this.m_142416_(this.button_empty1);
		this.button_empty2 = Button
				.m_253074_(Component.m_237115_("gui.creraces.dwarf_blueprint_gui.button_empty2"), e -> {
				}).m_252987_(this.f_97735_ - 29, this.f_97736_ + 115, 81, 20).m_253136_();
		guistate.put("button:button_empty2", this.button_empty2);
		this.m_142416_(this.button_empty2);
	}
}
