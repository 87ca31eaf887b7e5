/*
 * Draws a selection screen over a HumanSelectorGUIMenu: a stone tablet with splash and title
 * textures, an optional seasonal decoration, and blocks of text whose choice depends on
 * SecretNumpadHideProcedure and SecretNumpadShowProcedure. The screen has a bottom row of buttons,
 * two always-drawn buttons at row 142 and a 3x3 grid of small buttons. Most of these buttons are
 * drawn and react to clicks only while a given procedure returns true for the player. An active
 * click sends a HumanSelectorGUIButtonMessage with a numeric id and the menu's x, y, z to the
 * server, and also runs HumanSelectorGUIButtonMessage.handleButtonAction locally with the same
 * arguments. Every button is also stored in the menu's static guistate map.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.HumanSelectorGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectProcedure;
import mc.sayda.creraces.procedures.SecretNumpadHideProcedure;
import mc.sayda.creraces.procedures.SecretNumpadShowProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowFarProcedure;
import mc.sayda.creraces.world.inventory.HumanSelectorGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The screen holds no selection state of its own. What is shown and what can be clicked are
 * recomputed from the procedures on every frame and every click.
 */
public class HumanSelectorGUIScreen extends AbstractContainerScreen<HumanSelectorGUIMenu> {
	/**
	 * This is the same static map object as HumanSelectorGUIMenu.guistate, so entries written here
	 * can be seen through the menu class. They are overwritten each time m_7856_ runs again.
	 */
	private final static HashMap<String, Object> guistate = HumanSelectorGUIMenu.guistate;
	private final Level world;
	/**
	 * These are copied from the menu and sent unchanged in every button message, so that the
	 * receiving side can locate the same spot.
	 */
	private final int x, y, z;
	/**
	 * This is the player passed to every visibility and click procedure and to the local
	 * handleButtonAction call.
	 */
	final Player entity;
	Button button_empty;
	Button button_empty1;
	Button button_select;
	Button button_debug_gui;
	Button button_empty2;
	Button button_empty3;
	Button button_empty4;
	Button button_empty5;
	Button button_empty6;
	Button button_empty7;
	Button button_v;
	Button button_b;
	Button button_a;
	Button button_x;
	Button button_y;
	Button button_ok;

	/**
	 * Copies the world, position and player from the container before any button is built, because
	 * the lambdas in m_7856_ read these fields. The final two assignments set f_97726_ to 176 and
	 * f_97727_ to 166.
	 */
	public HumanSelectorGUIScreen(HumanSelectorGUIMenu container, Inventory inventory, Component text) {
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
		// The draw order matters. m_280273_ goes first so it sits beneath everything super draws,
		// and m_280072_ goes last so it lands on top.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
// Resets the shader colour to opaque white so that a tint left by earlier drawing does not colour
// the textures. Blending is enabled for the textures and switched off again at the end, so later
// drawing does not inherit it.
RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The tablet, splash and title are drawn in that order, so each one covers the one before.
		// All positions are offsets from f_97735_ and f_97736_.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ - 119, this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/human_splash.png"), this.f_97735_ - 2, this.f_97736_ - 20, 0, 0, 200, 200, 200, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/human_text.png"), this.f_97735_ - 116, this.f_97736_ - 28, 0, 0, 88, 20, 88, 20);
		if (ShowChristmasProcedure.execute()) {
			// This is drawn last so it lies over the tablet. Its y offset of -51 puts its top 22
			// pixels above the tablet's top at -29.
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ - 119, this.f_97736_ - 51, 0, 0, 151, 42, 151, 42);
		}
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here: m_6915_ is called on the client player and true is
		// returned, so super never sees that key. Every other key falls through to super.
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
		// SecretNumpadHideProcedure is called again for each of the nine lines, so nine calls are
		// made per frame. The lines are not drawn top to bottom: the one at y 34 comes last in
		// this group. All text uses the same colour value.
		if (SecretNumpadHideProcedure.execute(entity))
			guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.human_selector_gui.label_the_default_minecraft"), -110, 16, -16777216, false);
		if (SecretNumpadHideProcedure.execute(entity))
			guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.human_selector_gui.label_experience_with_no_buffs"), -110, 25, -16777216, false);
		if (SecretNumpadHideProcedure.execute(entity))
			guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.human_selector_gui.label_note_the_mod_is_still_in"), -110, 52, -16777216, false);
		if (SecretNumpadHideProcedure.execute(entity))
			guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.human_selector_gui.label_beta_and_a_lot_of_things"), -110, 61, -16777216, false);
		if (SecretNumpadHideProcedure.execute(entity))
			guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.human_selector_gui.label_will_be_different_in_a"), -110, 70, -16777216, false);
		if (SecretNumpadHideProcedure.execute(entity))
			guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.human_selector_gui.label_proper_release"), -110, 79, -16777216, false);
		if (SecretNumpadHideProcedure.execute(entity))
			guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.human_selector_gui.label_stay_tuned_and"), -110, 97, -16777216, false);
		if (SecretNumpadHideProcedure.execute(entity))
			guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.human_selector_gui.label_thanks_for_playing"), -110, 106, -16777216, false);
		if (SecretNumpadHideProcedure.execute(entity))
			guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.human_selector_gui.label_or_any_drawbacks"), -110, 34, -16777216, false);
		// This label has no condition and is drawn on every frame.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.human_selector_gui.label_sample_player"), -38, 124, -16777216, false);
		// These two lines use rows 16 and 25, the same rows as the first two lines above. They
		// would overlap those lines if both procedures returned true at once.
		if (SecretNumpadShowProcedure.execute(entity))
			guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.human_selector_gui.label_youve_found_the"), -110, 16, -16777216, false);
		if (SecretNumpadShowProcedure.execute(entity))
			guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.human_selector_gui.label_secret_numpad_yey"), -110, 25, -16777216, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		// super runs first so that f_97735_ and f_97736_ are set before the buttons are positioned
		// from them. Positions are computed on each call, and each call replaces the button fields
		// and their guistate entries.
		super.m_7856_();
		// The id sent by each button equals its place in the order of creation, counting from 0.
		// Ids 1, 6, 13 and 14 therefore belong to button_empty1, button_empty4, button_x and
		// button_y, which send nothing.
		button_empty = Button.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_empty"), e -> {
			// The click handler re-checks the same procedure that controls drawing. A press on the
			// undrawn button is still delivered, but it is ignored unless ShowFarProcedure returns
			// true.
			if (ShowFarProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(0, x, y, z));
				HumanSelectorGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).m_252987_(this.f_97735_ - 119, this.f_97736_ + 178, 30, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowFarProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		// The key is "button:" followed by the field name. Registering with m_142416_ afterwards
		// is what makes the button take part in the screen.
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		// This button has an empty click handler. Only its drawing is tied to ShowFarProcedure,
		// matching button_empty at the other end of row 178 (-119 against +267).
		button_empty1 = Button.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_empty1"), e -> {
		}).m_252987_(this.f_97735_ + 267, this.f_97736_ + 178, 30, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowFarProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
		// Sends id 2 only when AllowSelectProcedure returns true. The same check hides the button,
		// so the select action can never be sent while the button is invisible.
		button_select = Button.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_select"), e -> {
			if (AllowSelectProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(2, x, y, z));
				HumanSelectorGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 60, this.f_97736_ + 178, 55, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (AllowSelectProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_select", button_select);
		this.m_142416_(button_select);
		// This button and button_empty2 are built with m_253136_ and no overridden drawing, so
		// they always show. Their clicks send ids 3 and 4 with no condition. They share row 142:
		// this one spans from -110 to -50, and button_empty2 starts at -47.
		button_debug_gui = Button.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_debug_gui"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(3, x, y, z));
			HumanSelectorGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + -110, this.f_97736_ + 142, 60, 20).m_253136_();
		guistate.put("button:button_debug_gui", button_debug_gui);
		this.m_142416_(button_debug_gui);
		button_empty2 = Button.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_empty2"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(4, x, y, z));
			HumanSelectorGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).m_252987_(this.f_97735_ + -47, this.f_97736_ + 142, 24, 20).m_253136_();
		guistate.put("button:button_empty2", button_empty2);
		this.m_142416_(button_empty2);
		// The pair at row 178, this button at +24 and button_empty4 at +116, is shown through
		// ShowCloseProcedure. Only this one sends a message (id 5).
		button_empty3 = Button.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_empty3"), e -> {
			if (ShowCloseProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(5, x, y, z));
				HumanSelectorGUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 24, this.f_97736_ + 178, 35, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowCloseProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_empty3", button_empty3);
		this.m_142416_(button_empty3);
		// This button has no click action. Its visibility follows ShowCloseProcedure, like
		// button_empty3.
		button_empty4 = Button.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_empty4"), e -> {
		}).m_252987_(this.f_97735_ + 116, this.f_97736_ + 178, 35, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowCloseProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_empty4", button_empty4);
		this.m_142416_(button_empty4);
		// This button starts the 3x3 grid of 18x20 buttons at columns -82, -56 and -30 and rows
		// 43, 70 and 97. Row 43 holds button_x, this button and button_y. Row 70 holds
		// button_empty7, button_ok and button_empty6. Row 97 holds button_b, button_v and
		// button_a. Every grid button is drawn only while SecretNumpadShowProcedure returns true.
		button_empty5 = Button.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_empty5"), e -> {
			if (SecretNumpadShowProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(7, x, y, z));
				HumanSelectorGUIButtonMessage.handleButtonAction(entity, 7, x, y, z);
			}
		}).m_252987_(this.f_97735_ - 56, this.f_97736_ + 43, 18, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (SecretNumpadShowProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_empty5", button_empty5);
		this.m_142416_(button_empty5);
		// Sends id 8 from the right column of the middle row, but only while
		// SecretNumpadShowProcedure holds.
		button_empty6 = Button.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_empty6"), e -> {
			if (SecretNumpadShowProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(8, x, y, z));
				HumanSelectorGUIButtonMessage.handleButtonAction(entity, 8, x, y, z);
			}
		}).m_252987_(this.f_97735_ - 30, this.f_97736_ + 70, 18, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (SecretNumpadShowProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_empty6", button_empty6);
		this.m_142416_(button_empty6);
		// Sends id 9 from the left column of the middle row, under the same condition as the other
		// grid buttons.
		button_empty7 = Button.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_empty7"), e -> {
			if (SecretNumpadShowProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(9, x, y, z));
				HumanSelectorGUIButtonMessage.handleButtonAction(entity, 9, x, y, z);
			}
		}).m_252987_(this.f_97735_ - 82, this.f_97736_ + 70, 18, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (SecretNumpadShowProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_empty7", button_empty7);
		this.m_142416_(button_empty7);
		// Sends id 10 from the centre of the bottom row.
		button_v = Button.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_v"), e -> {
			if (SecretNumpadShowProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(10, x, y, z));
				HumanSelectorGUIButtonMessage.handleButtonAction(entity, 10, x, y, z);
			}
		}).m_252987_(this.f_97735_ - 56, this.f_97736_ + 97, 18, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (SecretNumpadShowProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_v", button_v);
		this.m_142416_(button_v);
		// Sends id 11 from the left of the bottom row.
		button_b = Button.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_b"), e -> {
			if (SecretNumpadShowProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(11, x, y, z));
				HumanSelectorGUIButtonMessage.handleButtonAction(entity, 11, x, y, z);
			}
		}).m_252987_(this.f_97735_ - 82, this.f_97736_ + 97, 18, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (SecretNumpadShowProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_b", button_b);
		this.m_142416_(button_b);
		// Sends id 12 from the right of the bottom row.
		button_a = Button.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_a"), e -> {
			if (SecretNumpadShowProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(12, x, y, z));
				HumanSelectorGUIButtonMessage.handleButtonAction(entity, 12, x, y, z);
			}
		}).m_252987_(this.f_97735_ - 30, this.f_97736_ + 97, 18, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (SecretNumpadShowProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_a", button_a);
		this.m_142416_(button_a);
		// The top-left grid cell has no click action. It is drawn only while
		// SecretNumpadShowProcedure holds.
		button_x = Button.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_x"), e -> {
		}).m_252987_(this.f_97735_ - 82, this.f_97736_ + 43, 18, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (SecretNumpadShowProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_x", button_x);
		this.m_142416_(button_x);
		// The top-right grid cell likewise has an empty click handler, and its visibility follows
		// SecretNumpadShowProcedure.
		button_y = Button.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_y"), e -> {
		}).m_252987_(this.f_97735_ - 30, this.f_97736_ + 43, 18, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (SecretNumpadShowProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_y", button_y);
		this.m_142416_(button_y);
		// The centre cell of the grid sends id 15, the highest id used on this screen.
		button_ok = Button.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_ok"), e -> {
			if (SecretNumpadShowProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(15, x, y, z));
				HumanSelectorGUIButtonMessage.handleButtonAction(entity, 15, x, y, z);
			}
		}).m_252987_(this.f_97735_ - 56, this.f_97736_ + 70, 18, 20).build(builder -> new Button(builder) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (SecretNumpadShowProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_ok", button_ok);
		this.m_142416_(button_ok);
	}
}
