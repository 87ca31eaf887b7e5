/*
 * Client-side container screen for one page of a race-selection grid: a framed background, up to
 * nine 43-pixel portraits in a three-by-three grid, a column of seven coloured crystal icons with
 * translated labels, and left and right arrow buttons. Each slot's portrait, button drawing and
 * click handling are gated by the same boolean procedure, so a hidden slot neither draws nor
 * reacts to a click. Every button click sends a Race3GUIButtonMessage to the server with an id
 * from 0 to 10 and the menu's x, y, z. It then runs Race3GUIButtonMessage.handleButtonAction
 * locally with the same arguments. Buttons are rebuilt in m_7856_ and stored in the static
 * guistate map shared with Race3GUIMenu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.Race3GUIButtonMessage;
import mc.sayda.creraces.procedures.ShowGoblinProcedure;
import mc.sayda.creraces.procedures.ShowHumanProcedure;
import mc.sayda.creraces.procedures.ShowRatkinProcedure;
import mc.sayda.creraces.procedures.ShowSlimeProcedure;
import mc.sayda.creraces.world.inventory.Race3GUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Race3GUIScreen extends AbstractContainerScreen<Race3GUIMenu> {
	/**
	 * Alias of the static map held by Race3GUIMenu, so every screen instance and the menu see the
	 * same entries; each m_7856_ call overwrites the "button:" keys with the newest button
	 * objects.
	 */
	private final static HashMap<String, Object> guistate = Race3GUIMenu.guistate;
	private final Level world;
	/**
	 * Block coordinates copied from the menu and passed unchanged in every button message and in
	 * each local handleButtonAction call.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_selection_icon;
	ImageButton imagebutton_selection_icon1;
	ImageButton imagebutton_selection_icon2;
	ImageButton imagebutton_selection_icon3;
	ImageButton imagebutton_selection_icon4;
	ImageButton imagebutton_selection_icon5;
	ImageButton imagebutton_selection_icon6;
	ImageButton imagebutton_selection_icon7;
	ImageButton imagebutton_selection_icon8;

	/**
	 * Takes world, coordinates and entity from the container, so the menu must have them set
	 * before the screen is built.
	 */
	public Race3GUIScreen(Race3GUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Sets the two size fields to 176 by 166, although the art drawn in m_7286_ reaches well
		// outside that box, for example the border starts 24 pixels left and 47 pixels above the
		// origin.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	/**
	 * Order sets the layering: m_280273_ draws first, the superclass pass draws on top of it, and
	 * m_280072_ comes last, so whatever it draws is not covered by widgets.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader tint to opaque white so textures keep their own colours, and turns on
		// standard alpha blending so transparent PNG pixels blend instead of drawing solid.
		RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The 181 by 220 background sits 3 pixels left of and 26 above the origin; f_97735_ and
		// f_97736_ are the screen-space origin every texture and button here is offset from.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ - 3, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		// The 225 by 264 border starts at (-24, -47), so it extends 21 pixels past the background
		// on the left and top and 23 on the right and bottom ((-24 + 225) - (-3 + 181) = 23).
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ - 24, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
		// First portrait row at y - 20; columns at +8, +67 and +124 sit 3 or 4 pixels inside the
		// matching buttons at +5, +63 and +120, so each 43-pixel portrait shows inside its 50 by
		// 64 button frame.
		if (ShowRatkinProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race18.png"), this.f_97735_ + 8, this.f_97736_ - 20, 0, 0, 43, 43, 43, 43);
		}
		if (ShowSlimeProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race19.png"), this.f_97735_ + 67, this.f_97736_ - 20, 0, 0, 43, 43, 43, 43);
		}
		if (ShowGoblinProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race20.png"), this.f_97735_ + 124, this.f_97736_ - 20, 0, 0, 43, 43, 43, 43);
		}
		// The six slots in the second and third rows all test ShowHumanProcedure and draw
		// race0.png, so they appear or vanish together; their buttons in m_7856_ use the same
		// test.
		if (ShowHumanProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race0.png"), this.f_97735_ + 8, this.f_97736_ + 49, 0, 0, 43, 43, 43, 43);
		}
		if (ShowHumanProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race0.png"), this.f_97735_ + 67, this.f_97736_ + 49, 0, 0, 43, 43, 43, 43);
		}
		if (ShowHumanProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race0.png"), this.f_97735_ + 124, this.f_97736_ + 49, 0, 0, 43, 43, 43, 43);
		}
		if (ShowHumanProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race0.png"), this.f_97735_ + 8, this.f_97736_ + 119, 0, 0, 43, 43, 43, 43);
		}
		if (ShowHumanProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race0.png"), this.f_97735_ + 67, this.f_97736_ + 119, 0, 0, 43, 43, 43, 43);
		}
		if (ShowHumanProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race0.png"), this.f_97735_ + 124, this.f_97736_ + 119, 0, 0, 43, 43, 43, 43);
		}
		// Crystal icons run down x - 114 in steps of 27 pixels (-11, 16, 43, 70, 97, 124), and the
		// last one at 160 breaks that spacing with a 36-pixel gap; these y values line up with the
		// label rows in m_280003_.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ - 114, this.f_97736_ - 11, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_green.png"), this.f_97735_ - 114, this.f_97736_ + 16, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_red.png"), this.f_97735_ - 114, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_yellow.png"), this.f_97735_ - 114, this.f_97736_ + 70, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_blue.png"), this.f_97735_ - 114, this.f_97736_ + 97, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_orange.png"), this.f_97735_ - 114, this.f_97736_ + 124, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_all.png"), this.f_97735_ - 114, this.f_97736_ + 160, 0, 0, 16, 16, 16, 16);
		// Switches blending back off so drawing that follows this method starts with blending
		// disabled.
		RenderSystem.disableBlend();
	}

	/**
	 * Key code 256 is consumed here: it calls m_6915_ on the client player and returns true, so
	 * the superclass handler never receives it; all other keys fall through.
	 */
	@Override
	public boolean m_7933_(int key, int b, int c) {
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	/**
	 * Only delegates to the superclass; the screen adds no per-tick work.
	 */
	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	/**
	 * Label coordinates here are given without f_97735_ and f_97736_, unlike the textures in
	 * m_7286_, yet they are lined up against the same crystal column, for example the crystal at x
	 * - 114 is 16 wide and ends at -98, two pixels left of the labels at -96.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Page counter at (75, 205), centred between the arrow buttons that sit at y + 184; colour
		// -1 is 0xFFFFFFFF, every ARGB channel full.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_3_gui.label_page_counter"), 75, 205, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_3_gui.label_ability"), -96, -2, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_3_gui.label_ability1"), -96, 25, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_3_gui.label_ability2"), -96, 52, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_3_gui.label_ability3"), -96, 79, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_3_gui.label_ability4"), -96, 106, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_3_gui.label_ability5"), -96, 133, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_3_gui.label_passive"), -96, -11, -1, false);
		// The last crystal row breaks that pattern: the "all" label sits on the crystal at 160 and
		// "above" is 9 pixels below it at 169.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_3_gui.label_all"), -96, 160, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_3_gui.label_above"), -96, 169, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_3_gui.label_primary"), -96, 16, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_3_gui.label_secondary"), -96, 43, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_3_gui.label_tertiary"), -96, 70, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_3_gui.label_quaternary"), -96, 97, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_3_gui.label_quinary"), -96, 124, -1, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	/**
	 * Superclass first, then each button is created from the current f_97735_ and f_97736_, stored
	 * in guistate and registered with m_142416_; every call builds fresh buttons, so positions
	 * follow the new origin.
	 */
	@Override
	public void m_7856_() {
		super.m_7856_();
		// Arrow buttons are 86 by 48 on an 86 by 96 atlas with a vertical texture offset of 48, so
		// the atlas holds two stacked 48-pixel frames, one per button state; left arrow starts 23
		// pixels left of the origin.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -23, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			// Sends id 0 to the server, then runs the same handler on the client with this
			// screen's entity, so both sides act on one click.
			CreracesMod.PACKET_HANDLER.sendToServer(new Race3GUIButtonMessage(0, x, y, z));
			Race3GUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// Registered under "button:" plus the field name, the key scheme used for every button in
		// this method.
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		// Right arrow uses id 1 and sits at x + 113, so the two arrows are 136 pixels apart on the
		// same y + 184 line.
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new Race3GUIButtonMessage(1, x, y, z));
			Race3GUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// Selection buttons are 50 by 64 on a 50 by 128 atlas with offset 64, giving two 64-pixel
		// frames; slot ids go 2 to 10 left to right, top to bottom.
		imagebutton_selection_icon = new ImageButton(this.f_97735_ + 5, this.f_97736_ + -19, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon.png"), 50, 128, e -> {
			// The click checks the visibility procedure again, because a hidden button is still
			// registered and can receive clicks; without this test an invisible slot would still
			// send id 2.
			if (ShowRatkinProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race3GUIButtonMessage(2, x, y, z));
				Race3GUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			// Anonymous subclass that skips drawing entirely while the procedure returns false,
			// keeping the button in step with the portrait drawn in m_7286_.
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowRatkinProcedure.execute())
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon", imagebutton_selection_icon);
		this.m_142416_(imagebutton_selection_icon);
		// Middle column of the top row, id 3, gated by ShowSlimeProcedure both when drawing and
		// when clicked.
		imagebutton_selection_icon1 = new ImageButton(this.f_97735_ + 63, this.f_97736_ + -19, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon1.png"), 50, 128, e -> {
			if (ShowSlimeProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race3GUIButtonMessage(3, x, y, z));
				Race3GUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowSlimeProcedure.execute())
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon1", imagebutton_selection_icon1);
		this.m_142416_(imagebutton_selection_icon1);
		// Right column of the top row, id 4, gated by ShowGoblinProcedure.
		imagebutton_selection_icon2 = new ImageButton(this.f_97735_ + 120, this.f_97736_ + -19, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon2.png"), 50, 128, e -> {
			if (ShowGoblinProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race3GUIButtonMessage(4, x, y, z));
				Race3GUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowGoblinProcedure.execute())
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon2", imagebutton_selection_icon2);
		this.m_142416_(imagebutton_selection_icon2);
		// Second row starts at y + 50, 69 pixels below the first; slots 5, 6 and 7 all use
		// ShowHumanProcedure.
		imagebutton_selection_icon3 = new ImageButton(this.f_97735_ + 5, this.f_97736_ + 50, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon3.png"), 50, 128, e -> {
			if (ShowHumanProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race3GUIButtonMessage(5, x, y, z));
				Race3GUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowHumanProcedure.execute())
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon3", imagebutton_selection_icon3);
		this.m_142416_(imagebutton_selection_icon3);
		imagebutton_selection_icon4 = new ImageButton(this.f_97735_ + 63, this.f_97736_ + 50, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon4.png"), 50, 128, e -> {
			if (ShowHumanProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race3GUIButtonMessage(6, x, y, z));
				Race3GUIButtonMessage.handleButtonAction(entity, 6, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowHumanProcedure.execute())
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon4", imagebutton_selection_icon4);
		this.m_142416_(imagebutton_selection_icon4);
		imagebutton_selection_icon5 = new ImageButton(this.f_97735_ + 120, this.f_97736_ + 50, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon5.png"), 50, 128, e -> {
			if (ShowHumanProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race3GUIButtonMessage(7, x, y, z));
				Race3GUIButtonMessage.handleButtonAction(entity, 7, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowHumanProcedure.execute())
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon5", imagebutton_selection_icon5);
		this.m_142416_(imagebutton_selection_icon5);
		// Third row starts at y + 120, 70 pixels below the second, one pixel more than the first
		// gap; ids 8, 9 and 10.
		imagebutton_selection_icon6 = new ImageButton(this.f_97735_ + 5, this.f_97736_ + 120, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon6.png"), 50, 128, e -> {
			if (ShowHumanProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race3GUIButtonMessage(8, x, y, z));
				Race3GUIButtonMessage.handleButtonAction(entity, 8, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowHumanProcedure.execute())
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon6", imagebutton_selection_icon6);
		this.m_142416_(imagebutton_selection_icon6);
		imagebutton_selection_icon7 = new ImageButton(this.f_97735_ + 63, this.f_97736_ + 120, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon7.png"), 50, 128, e -> {
			if (ShowHumanProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race3GUIButtonMessage(9, x, y, z));
				Race3GUIButtonMessage.handleButtonAction(entity, 9, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowHumanProcedure.execute())
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon7", imagebutton_selection_icon7);
		this.m_142416_(imagebutton_selection_icon7);
		// Last slot, id 10, is the highest id this screen sends; the arrows take 0 and 1 and the
		// nine slots take 2 to 10.
		imagebutton_selection_icon8 = new ImageButton(this.f_97735_ + 120, this.f_97736_ + 120, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon8.png"), 50, 128, e -> {
			if (ShowHumanProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race3GUIButtonMessage(10, x, y, z));
				Race3GUIButtonMessage.handleButtonAction(entity, 10, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowHumanProcedure.execute())
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon8", imagebutton_selection_icon8);
		this.m_142416_(imagebutton_selection_icon8);
	}
}
