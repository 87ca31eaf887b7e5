/*
 * Client screen for a race-selection page: it paints a framed background with a three-by-three
 * grid of race portraits and a column of crystal icons with ability labels, then places two arrow
 * buttons and nine selection buttons over it. Each portrait and its button share one
 * Show…Procedure check, which runs again on every frame and every click, so a race's portrait is
 * drawn and its button is drawn and clickable under the same condition. Every effective button
 * press sends a Race2GUIButtonMessage with its id and the menu's x, y and z to the server, and
 * also runs Race2GUIButtonMessage.handleButtonAction locally with the same arguments. The buttons
 * are also published in the static guistate map shared with Race2GUIMenu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.Race2GUIButtonMessage;
import mc.sayda.creraces.procedures.ShowBeastmenProcedure;
import mc.sayda.creraces.procedures.ShowElfProcedure;
import mc.sayda.creraces.procedures.ShowGiantProcedure;
import mc.sayda.creraces.procedures.ShowIxiesProcedure;
import mc.sayda.creraces.procedures.ShowKitsuneProcedure;
import mc.sayda.creraces.procedures.ShowNymphsProcedure;
import mc.sayda.creraces.procedures.ShowOrcProcedure;
import mc.sayda.creraces.procedures.ShowTrollProcedure;
import mc.sayda.creraces.procedures.ShowVeloxProcedure;
import mc.sayda.creraces.world.inventory.Race2GUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class Race2GUIScreen extends AbstractContainerScreen<Race2GUIMenu> {
	/**
	 * This is the same map object as Race2GUIMenu.guistate, and it is static, so every open
	 * instance of this screen writes into one shared map; m_7856_ overwrites the entries under the
	 * same "button:" keys each time it runs.
	 */
	private final static HashMap<String, Object> guistate = Race2GUIMenu.guistate;
	private final Level world;
	/**
	 * Coordinates are copied from the menu and never change; they go unchanged into every button
	 * message and into the local handler call.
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
	 * World, coordinates and player are read from the container, so the container must already
	 * hold them when the screen is built; the player stored here is the one handed to the local
	 * button handler.
	 */
	public Race2GUIScreen(Race2GUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The screen is given a fixed 176 by 166 size, but the textures drawn later reach well
		// outside it: the border spans from 24 pixels left of the base x to 201 right of it, and
		// the crystal column sits 114 pixels to the left.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	/**
	 * Drawing order matters here: m_280273_ runs first, then the superclass pass, then m_280072_,
	 * and each later pass paints over the earlier ones.
	 */
	@Override
	public void m_88315_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	/**
	 * Every texture is drawn whole, because the size arguments equal the texture's own dimensions,
	 * so nothing is cropped or scaled. All positions are offsets from f_97735_ and f_97736_, which
	 * act as the base x and y.
	 */
	@Override
	protected void m_7286_(@NotNull GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The tint is reset to opaque white and standard alpha blending is turned on, so
		// transparent pixels in the PNGs let what is beneath show through; blending is switched
		// off again at the end so later drawing is not affected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The 181×220 background is drawn first and the border goes over it. The border is 44
		// pixels larger each way and starts 21 pixels further left and up, which leaves a 21-pixel
		// margin on the left and top and 23 on the right and bottom.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ - 3, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ - 24, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);

		// Portraits form a three-by-three grid of 43-pixel squares, with columns at x +8, +67 and
		// +124 and rows at y -20, +49 and +119. Each is drawn only while its procedure returns
		// true, and the matching selection button in m_7856_ uses the same check, so a hidden race
		// leaves an empty cell.
		if (ShowNymphsProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race9.png"), this.f_97735_ + 8, this.f_97736_ - 20, 0, 0, 43, 43, 43, 43);
		}
		if (ShowBeastmenProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race10.png"), this.f_97735_ + 67, this.f_97736_ - 20, 0, 0, 43, 43, 43, 43);
		}
		if (ShowGiantProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race11.png"), this.f_97735_ + 124, this.f_97736_ - 20, 0, 0, 43, 43, 43, 43);
		}
		if (ShowElfProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race12.png"), this.f_97735_ + 8, this.f_97736_ + 49, 0, 0, 43, 43, 43, 43);
		}
		if (ShowVeloxProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race13.png"), this.f_97735_ + 67, this.f_97736_ + 49, 0, 0, 43, 43, 43, 43);
		}
		if (ShowIxiesProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race14.png"), this.f_97735_ + 124, this.f_97736_ + 49, 0, 0, 43, 43, 43, 43);
		}
		if (ShowTrollProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race15.png"), this.f_97735_ + 8, this.f_97736_ + 119, 0, 0, 43, 43, 43, 43);
		}
		if (ShowOrcProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race16.png"), this.f_97735_ + 67, this.f_97736_ + 119, 0, 0, 43, 43, 43, 43);
		}
		if (ShowKitsuneProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race17.png"), this.f_97735_ + 124, this.f_97736_ + 119, 0, 0, 43, 43, 43, 43);
		}
		// Crystal icons form one 16-pixel column 114 pixels left of the base x. The first six step
		// down by 27 (y -11, 16, 43, 70, 97, 124), and the last is set apart at +160. These y
		// values match the heading rows in m_280003_.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ - 114, this.f_97736_ - 11, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_green.png"), this.f_97735_ - 114, this.f_97736_ + 16, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_red.png"), this.f_97735_ - 114, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_yellow.png"), this.f_97735_ - 114, this.f_97736_ + 70, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_blue.png"), this.f_97735_ - 114, this.f_97736_ + 97, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_orange.png"), this.f_97735_ - 114, this.f_97736_ + 124, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_all.png"), this.f_97735_ - 114, this.f_97736_ + 160, 0, 0, 16, 16, 16, 16);
		RenderSystem.disableBlend();
	}

	/**
	 * For key code 256 this calls m_6915_ on f_96541_.f_91074_ and returns true, so the superclass
	 * never sees that key; every other key goes to the superclass unchanged.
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
	 * This only forwards to the superclass; nothing here needs per-tick work, because the
	 * visibility checks already run while drawing and clicking.
	 */
	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	/**
	 * Text is drawn in colour -1, which has all bits set and so gives opaque white, with no
	 * shadow. Unlike the drawing in m_7286_, label positions are not offset by f_97735_ or
	 * f_97736_ here.
	 */
	@Override
	protected void m_280003_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_2_gui.label_page_counter"), 75, 205, -1, false);
		// Each ability line sits 9 pixels below its heading: passive is at -11 with ability at -2,
		// primary is at 16 with ability1 at 25, and so on. Each pair steps down by 27, like the
		// crystal icons.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_2_gui.label_ability"), -96, -2, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_2_gui.label_ability1"), -96, 25, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_2_gui.label_ability2"), -96, 52, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_2_gui.label_ability3"), -96, 79, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_2_gui.label_ability4"), -96, 106, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_2_gui.label_ability5"), -96, 133, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_2_gui.label_passive"), -96, -11, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_2_gui.label_primary"), -96, 16, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_2_gui.label_secondary"), -96, 43, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_2_gui.label_tertiary"), -96, 70, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_2_gui.label_quaternary"), -96, 97, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_2_gui.label_quinary"), -96, 124, -1, false);
		// The closing pair at 160 and 169 lines up with the separate crystal_all icon rather than
		// with the 27-step sequence.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_2_gui.label_all"), -96, 160, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_2_gui.label_above"), -96, 169, -1, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	/**
	 * Buttons are built after the superclass call, using f_97735_ and f_97736_ as they are at that
	 * moment. Each one is stored in its field, put in guistate and then registered with m_142416_.
	 */
	@Override
	public void m_7856_() {
		super.m_7856_();
		// The arrow buttons are 86×48 and read from an 86×96 atlas; the 48 passed before the
		// texture is the vertical offset to the second image, so 96 = 2 × 48 holds both images.
		// The arrows carry ids 0 and 1 and, unlike the selection buttons, are never hidden or
		// gated.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ - 23, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			// The message goes to the server first, and then the same action runs on this side
			// with the locally stored player. Both receive the identical id and coordinates, so
			// any change to an id here must be matched in the handler.
			CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(0, x, y, z));
			Race2GUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(1, x, y, z));
			Race2GUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// Selection buttons are 50×64 and sit 3 or 4 pixels left of and 1 pixel lower than each
		// portrait's corner, so they cover the 43-pixel portrait and extend below it. The nine
		// buttons take ids 2 to 10 in grid order, left to right and then top to bottom, and each
		// atlas is 128 = 2 × 64 tall to hold the second image.
		imagebutton_selection_icon = new ImageButton(this.f_97735_ + 5, this.f_97736_ - 19, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon.png"), 50, 128, e -> {
			// Only the drawing is overridden, so a hidden button stays registered and can still
			// receive clicks; the procedure is checked again here so that clicking an empty cell
			// sends nothing.
			if (ShowNymphsProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(2, x, y, z));
				Race2GUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			// While the race is hidden, the whole inherited draw is skipped, so nothing of the
			// button shows in that frame. Because the check runs every frame, a race can appear
			// without the screen being rebuilt.
			@Override
			public void m_88315_(@NotNull GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowNymphsProcedure.execute()) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		};
		// The guistate keys repeat the field names, so any code that reads guistate by these
		// strings stops finding the button if it is renamed.
		guistate.put("button:imagebutton_selection_icon", imagebutton_selection_icon);
		this.m_142416_(imagebutton_selection_icon);
		imagebutton_selection_icon1 = new ImageButton(this.f_97735_ + 63, this.f_97736_ - 19, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon1.png"), 50, 128, e -> {
			if (ShowBeastmenProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(3, x, y, z));
				Race2GUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(@NotNull GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowBeastmenProcedure.execute()) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon1", imagebutton_selection_icon1);
		this.m_142416_(imagebutton_selection_icon1);
		imagebutton_selection_icon2 = new ImageButton(this.f_97735_ + 120, this.f_97736_ - 19, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon2.png"), 50, 128, e -> {
			if (ShowGiantProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(4, x, y, z));
				Race2GUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(@NotNull GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowGiantProcedure.execute()) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon2", imagebutton_selection_icon2);
		this.m_142416_(imagebutton_selection_icon2);
		imagebutton_selection_icon3 = new ImageButton(this.f_97735_ + 5, this.f_97736_ + 50, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon3.png"), 50, 128, e -> {
			if (ShowElfProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(5, x, y, z));
				Race2GUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(@NotNull GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowElfProcedure.execute()) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon3", imagebutton_selection_icon3);
		this.m_142416_(imagebutton_selection_icon3);
		imagebutton_selection_icon4 = new ImageButton(this.f_97735_ + 63, this.f_97736_ + 50, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon4.png"), 50, 128, e -> {
			if (ShowVeloxProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(6, x, y, z));
				Race2GUIButtonMessage.handleButtonAction(entity, 6, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(@NotNull GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowVeloxProcedure.execute()) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon4", imagebutton_selection_icon4);
		this.m_142416_(imagebutton_selection_icon4);
		imagebutton_selection_icon5 = new ImageButton(this.f_97735_ + 120, this.f_97736_ + 50, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon5.png"), 50, 128, e -> {
			if (ShowIxiesProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(7, x, y, z));
				Race2GUIButtonMessage.handleButtonAction(entity, 7, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(@NotNull GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowIxiesProcedure.execute()) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon5", imagebutton_selection_icon5);
		this.m_142416_(imagebutton_selection_icon5);
		imagebutton_selection_icon6 = new ImageButton(this.f_97735_ + 5, this.f_97736_ + 120, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon6.png"), 50, 128, e -> {
			if (ShowTrollProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(8, x, y, z));
				Race2GUIButtonMessage.handleButtonAction(entity, 8, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(@NotNull GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowTrollProcedure.execute()) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon6", imagebutton_selection_icon6);
		this.m_142416_(imagebutton_selection_icon6);
		imagebutton_selection_icon7 = new ImageButton(this.f_97735_ + 63, this.f_97736_ + 120, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon7.png"), 50, 128, e -> {
			if (ShowOrcProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(9, x, y, z));
				Race2GUIButtonMessage.handleButtonAction(entity, 9, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(@NotNull GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowOrcProcedure.execute()) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon7", imagebutton_selection_icon7);
		this.m_142416_(imagebutton_selection_icon7);
		// This is the last cell of the grid, id 10, at the bottom right: the button is at x +120,
		// y +120, next to its portrait at +124, +119.
		imagebutton_selection_icon8 = new ImageButton(this.f_97735_ + 120, this.f_97736_ + 120, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon8.png"), 50, 128, e -> {
			if (ShowKitsuneProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(10, x, y, z));
				Race2GUIButtonMessage.handleButtonAction(entity, 10, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(@NotNull GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowKitsuneProcedure.execute()) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon8", imagebutton_selection_icon8);
		this.m_142416_(imagebutton_selection_icon8);
	}
}
