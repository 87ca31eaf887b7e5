/*
 * Client screen for a container menu whose world, position and player it copies when built. Each
 * frame it layers fixed textures around the point held in f_97735_ and f_97736_. It adds a wheel
 * panel only while ShowCloseProcedure holds for the player, and a decoration only while
 * ShowChristmasProcedure holds. It then writes translated label rows at fixed offsets. Four image
 * buttons are rebuilt in m_7856_; each press sends a RacePixieGUIButtonMessage with a button index
 * and the position to the server, and also runs the same handler locally.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RacePixieGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect14Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RacePixieGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RacePixieGUIScreen extends AbstractContainerScreen<RacePixieGUIMenu> {
	/**
	 * This is the same static map the menu holds, so every instance of this screen writes its
	 * buttons into one map, and each run of m_7856_ replaces the entries under the same keys.
	 */
	private final static HashMap<String, Object> guistate = RacePixieGUIMenu.guistate;
	private final Level world;
	/**
	 * Position copied from the menu; it is passed unchanged in every button message and local
	 * handler call.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	/**
	 * Copies world, position and player from the container, so these values are fixed for the life
	 * of the screen.
	 */
	public RacePixieGUIScreen(RacePixieGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Assigns the fixed values 176 and 166 to the inherited fields f_97726_ and f_97727_.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// m_280273_ runs first, then the superclass, then m_280072_; later drawing lands on top of
		// earlier drawing, so this order sets what covers what.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader color to opaque white and enables default blending so the textures'
		// alpha is kept; blending is disabled again at the end of this method so that later
		// drawing does not inherit it.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each call draws a whole texture at an offset from the origin, with the drawn size equal
		// to the texture size; for example, the 181 by 220 background starts 3 left of and 26
		// above the origin. Later calls paint over earlier ones, so the order of these calls is
		// the layering.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ - 3,
				this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"),
				this.f_97735_ - 24, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/pixie_splash.png"), this.f_97735_ - 12,
				this.f_97736_ - 15, 0, 0, 200, 200, 200, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ - 6,
				this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/pixie_text.png"), this.f_97735_ + 56,
				this.f_97736_ - 39, 0, 0, 62, 26, 62, 26);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_2.png"), this.f_97735_ + 41,
				this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_all.png"), this.f_97735_ - 141,
				this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ - 141,
				this.f_97736_ + 106, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_red.png"), this.f_97735_ - 141,
				this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		// The 150 by 150 wheel layers at +183/-31 and the 100 by 100 wheel images at +209/-3 are
		// drawn only while ShowCloseProcedure returns true for the player, and each layer asks it
		// separately.
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_bg.png"), this.f_97735_ + 183,
					this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_border.png"), this.f_97735_ + 183,
					this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"), this.f_97735_ + 183,
					this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui.png"), this.f_97735_ + 209,
					this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_2.png"),
					this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_utility_2.png"),
					this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2.png"),
					this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_2.png"),
					this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		// ShowChristmasProcedure is called without the player, so whether this 151 by 42
		// decoration appears is decided without reference to the player.
		if (ShowChristmasProcedure.execute()) {
			guiGraphics.m_280163_(
					new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ + 10,
					this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);
		}
		// This fourth crystal at y +160 lines up with the last label group in m_280003_, just as
		// the crystals at -2, 43 and 106 line up with the first three groups.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ - 141,
				this.f_97736_ + 160, 0, 0, 16, 16, 16, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here: it calls m_6915_ on f_96541_.f_91074_ and returns true,
		// so the superclass never receives that key, while every other key goes to the superclass.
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
		// The labels form four groups whose first rows sit at y -2, 43, 106 and 160, matching the
		// crystal offsets drawn in m_7286_. Rows within a group are 9 apart; for example, group
		// two has six rows from 43 to 88. The first two groups share one color value and the last
		// two share another.
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_pixie_gui.label_page_counter"), 75, 205, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_row1_1"),
				-123, -2, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_row2_1"),
				-123, 7, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_row3_1"),
				-123, 16, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_row4_1"),
				-123, 25, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_row1_2"),
				-123, 43, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_row2_2"),
				-123, 52, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_row3_2"),
				-123, 61, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_row4_2"),
				-123, 70, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_row5_2"),
				-123, 79, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_row6_2"),
				-123, 88, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_row1_3"),
				-123, 106, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_row2_3"),
				-123, 115, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_row3_3"),
				-123, 124, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_row4_3"),
				-123, 133, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_row5_3"),
				-123, 142, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_row1_4"),
				-123, 160, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_row2_4"),
				-123, 169, -52429, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The arguments give position, an 86 by 48 size, texture start 0,0, a vertical step of 48
		// and an 86 by 96 atlas, so the atlas holds two 48-high frames stacked, the lower one used
		// when hovered.
		this.imagebutton_big_arrow_left = new ImageButton(this.f_97735_ - 23, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
					// Sends index 0 to the server and also runs it locally, so both sides apply
					// the same action; indices 0 to 3 follow the order in which the buttons are
					// created.
					CreracesMod.PACKET_HANDLER.sendToServer(new RacePixieGUIButtonMessage(0, x, y, z));
					RacePixieGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		// Each button is stored under a fixed key and then registered through m_142416_; a button
		// left out of that call would not take part in the screen.
		guistate.put("button:imagebutton_big_arrow_left", this.imagebutton_big_arrow_left);
		this.m_142416_(this.imagebutton_big_arrow_left);
		this.imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RacePixieGUIButtonMessage(1, x, y, z));
					RacePixieGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", this.imagebutton_big_arrow_right);
		this.m_142416_(this.imagebutton_big_arrow_right);
		// The traits button is 48 by 20 on a 48 by 40 atlas with a 20-pixel step, so it also has
		// two stacked frames; it sends index 2.
		this.imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ - 35, 48, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RacePixieGUIButtonMessage(2, x, y, z));
					RacePixieGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_traits_button", this.imagebutton_traits_button);
		this.m_142416_(this.imagebutton_traits_button);
		// The info button is 49 by 20 and is the only one of the four buttons gated by
		// AllowSelect14Procedure.
		this.imagebutton_info_button = new ImageButton(this.f_97735_ - 40, this.f_97736_ - 35, 49, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
					// A press does nothing unless AllowSelect14Procedure holds for the player; in
					// that case index 3 is sent and handled locally, like the other buttons.
					if (AllowSelect14Procedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RacePixieGUIButtonMessage(3, x, y, z));
						RacePixieGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			// Drawing is skipped while the same procedure is false, so the button is not shown
			// during the time its press is ignored. The check runs every frame, so the button
			// appears as soon as the result changes.
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (AllowSelect14Procedure.execute(entity))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_info_button", this.imagebutton_info_button);
		this.m_142416_(this.imagebutton_info_button);
	}
}
