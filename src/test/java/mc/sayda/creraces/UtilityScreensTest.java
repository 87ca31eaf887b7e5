/*
 * Tests the mod's utility screens: a block is placed and used, or an item used, then named buttons
 * are pressed through Play.run. Each case checks the open screen, the player's variables and the
 * text the screen reports. The shop is a ring of four pages whose buy buttons take Coin. The golem
 * tablet trades FullSkillPoints for four skill levels at doubling costs, and the mirror picks one
 * of seven fox styles. Other cases cover the dwarf blueprint, the mortar and pestle, the rat
 * sceptre with its den, the runic keypad and the runic guides. Values read on both sides, such as
 * Coin and RaceStyle, show a server change reaching the client player.
 */
package mc.sayda.creraces;

import mc.sayda.creraces.client.gui.DevilTearShopGUIScreen;
import mc.sayda.creraces.client.gui.DwarfBlueprintGUIScreen;
import mc.sayda.creraces.client.gui.GolemGUIScreen;
import mc.sayda.creraces.client.gui.MirrorGUIScreen;
import mc.sayda.creraces.client.gui.MortarPestleGUIScreen;
import mc.sayda.creraces.client.gui.MysteriousDeviceShopGUIScreen;
import mc.sayda.creraces.client.gui.PlasmaWandShopGUIScreen;
import mc.sayda.creraces.client.gui.RatDenMenuScreen;
import mc.sayda.creraces.client.gui.RunicAltarGuideScreen;
import mc.sayda.creraces.client.gui.RunicControlPanelGUIScreen;
import mc.sayda.creraces.client.gui.RunicRitualGuideScreen;
import mc.sayda.creraces.client.gui.ScorpionChainShopGUIScreen;
import mc.sayda.creraces.init.CreracesModBlocks;
import mc.sayda.creraces.init.CreracesModItems;
import mc.sayda.creraces.world.inventory.RatDenMenuMenu;
import mc.sayda.creraces.world.inventory.RunicControlPanelGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

import static mc.sayda.creraces.Play.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class UtilityScreensTest {
	/**
	 * Takes m_20183_() moved by m_7918_(2, 0, 0), sets the block id there with /setblock, and
	 * returns the position so useOn can target it.
	 */
	private static BlockPos place(ServerPlayer player, String id) {
		BlockPos pos = player.m_20183_().m_7918_(2, 0, 0);
		run("/setblock " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_() + " " + id);
		return pos;
	}

	/**
	 * Returns run's output so callers can search it for chat or actionbar lines.
	 */
	private static String useOn(BlockPos pos) {
		return run("useon " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_());
	}

	/**
	 * Reads the text of the EditBox stored under key in a menu's static guistate map; an absent
	 * key gives null, and the call on it throws NullPointerException.
	 */
	private static String editBox(java.util.HashMap<String, Object> guistate, String key) {
		return ((EditBox) guistate.get(key)).m_94155_();
	}

	/**
	 * The first page shown must be the devil tear shop; both buy tests start from that page.
	 */
	private static ServerPlayer openShop() {
		ServerPlayer player = Main.boot();
		useOn(place(player, "creraces:item_shop"));
		assertTrue(screen() instanceof DevilTearShopGUIScreen, "the item shop opens the devil tear page");
		return player;
	}

	@Test
	public void shopPagesFormARing() {
		openShop();
		run("click button_next");
		assertTrue(screen() instanceof MysteriousDeviceShopGUIScreen);
		run("click button_next");
		assertTrue(screen() instanceof PlasmaWandShopGUIScreen);
		run("click button_next");
		assertTrue(screen() instanceof ScorpionChainShopGUIScreen);
		run("click button_next");
		assertTrue(screen() instanceof DevilTearShopGUIScreen);
		run("click button_prev");
		assertTrue(screen() instanceof ScorpionChainShopGUIScreen);
		run("click button_prev");
		assertTrue(screen() instanceof PlasmaWandShopGUIScreen);
	}

	@Test
	public void buyingSpendsTheStatedCostAndGivesTheGood() {
		ServerPlayer player = openShop();
		set(player, v -> v.Coin = 4000);
		String out = run("click button_buy", "screen");
		assertEquals(2600, vars(player).Coin);
		assertEquals(1, count(player, CreracesModItems.DEVIL_TEAR.get()));
		assertTrue(out.contains("2600.0"), out);
		assertEquals(2600, vars(Minecraft.m_91087_().f_91074_).Coin);
	}

	@Test
	public void buyingWithoutEnoughCoinsIsRefused() {
		ServerPlayer player = openShop();
		set(player, v -> v.Coin = 1399);
		run("click button_buy");
		assertEquals(1399, vars(player).Coin);
		assertEquals(0, count(player, CreracesModItems.DEVIL_TEAR.get()));
		run("click button_prev");
		set(player, v -> v.Coin = 600);
		run("click button_buy", "click button_buy");
		assertEquals(0, vars(player).Coin);
		assertEquals(1, count(player, CreracesModItems.SCORPION_CHAIN.get()));
	}

	@Test
	public void golemTabletSpendsPointsOnSkills() {
		ServerPlayer player = Main.boot();
		run("give creraces:golem_tablet", "use");
		assertTrue(screen() instanceof GolemGUIScreen);
		set(player, v -> v.FullSkillPoints = 1000);
		run("click button_strength", "click button_strength");
		assertEquals(2, vars(player).Skill1Level);
		assertEquals(250, vars(player).FullSkillPoints);
		run("click button_defense");
		assertEquals(1, vars(player).Skill2Level);
		assertEquals(0, vars(player).FullSkillPoints);
		String out = run("click button_health", "click button_agility", "screen");
		assertEquals(0, vars(player).Skill3Level);
		assertEquals(0, vars(player).Skill4Level);
		// The screen text must show the levels as 2.0 and 1.0.
		assertTrue(out.contains("2.0") && out.contains("1.0"), out);
	}

	@Test
	public void golemSkillCostsDoubleUpToLevelFour() {
		ServerPlayer player = Main.boot();
		run("give creraces:golem_tablet", "use");
		set(player, v -> v.FullSkillPoints = 3749);
		run("click button_agility", "click button_agility", "click button_agility");
		assertEquals(3, vars(player).Skill4Level);
		assertEquals(1999, vars(player).FullSkillPoints);
		run("click button_agility");
		assertEquals(3, vars(player).Skill4Level, "1999 points are short of the 2000 level");
		set(player, v -> v.FullSkillPoints = 5000);
		run("click button_agility", "click button_agility");
		assertEquals(4, vars(player).Skill4Level);
		assertEquals(3000, vars(player).FullSkillPoints);
	}

	@Test
	public void mirrorChoicesShowTheirFoxAndSelectKeepsIt() {
		ServerPlayer player = Main.boot();
		run("give creraces:mirror", "use");
		assertTrue(screen() instanceof MirrorGUIScreen);
		// Each style button sets RaceStyle to its number at once, and the screen must show only
		// the fox image at that index of this array.
		String[] foxes = {"orange_fox", "golden_fox", "white_fox", "black_fox", "red_fox", "blue_fox", "purple_fox"};
		for (int style = 0; style <= 6; style++) {
			String out = run("click button_" + style, "screen");
			assertEquals(style, vars(player).RaceStyle);
			for (int other = 0; other <= 6; other++)
				assertEquals(other == style, out.contains(foxes[other] + ".png"), out);
		}
		// Select with style 4 closes the screen, and 4 must be kept on both server and client.
		run("click button_4", "click button_select");
		assertNull(screen());
		assertEquals(4, vars(player).RaceStyle);
		assertEquals(4, vars(Minecraft.m_91087_().f_91074_).RaceStyle);
	}

	@Test
	public void dwarfBlueprintShowsTheMonolithRecipeAndExits() {
		Main.boot();
		run("give creraces:dwarf_blueprint", "use");
		assertTrue(screen() instanceof DwarfBlueprintGUIScreen);
		// The monolith button sends the recipe to chat exactly once. Splitting with limit -1 keeps
		// empty trailing parts, so the part count minus one is the number of TR: Limestone
		// occurrences.
		String out = run("click button_monolith");
		assertTrue(out.contains("[chat] Monolith: "), out);
		assertTrue(out.contains("[chat]  BR: Limestone / Lava Bucket / Limestone"), out);
		assertEquals(1, out.split("TR: Limestone", -1).length - 1, "the recipe is sent once");
		// Landmine and empty1 must send nothing to chat, and exit closes the screen.
		out = run("click button_landmine", "click button_empty1");
		assertFalse(out.contains("[chat]"), out);
		run("click button_exit");
		assertNull(screen());
	}

	@Test
	public void grindSwitchesThePestleImage() {
		ServerPlayer player = Main.boot();
		useOn(place(player, "creraces:mortar_pestle"));
		assertTrue(screen() instanceof MortarPestleGUIScreen);
		// The pestle image starts on right and switches between left and right with each grind
		// click.
		String out = run("screen");
		assertTrue(out.contains("mortar_pestle_right.png") && !out.contains("mortar_pestle_left.png"), out);
		out = run("click button_grind", "screen");
		assertTrue(out.contains("mortar_pestle_left.png") && !out.contains("mortar_pestle_right.png"), out);
		out = run("click button_grind", "screen");
		assertTrue(out.contains("mortar_pestle_right.png") && !out.contains("mortar_pestle_left.png"), out);
	}

	@Test
	public void ratKingChecks() {
		ServerPlayer player = Main.boot();
		run("give creraces:rat_sceptre");
		// A player who is not race 18 only gets a can't-use message. With IsRace 18, a plain use
		// asks while RatKing is empty and refuses while another id holds it. A sneaking use with
		// RatKing empty stores the player's m_20149_(), and later uses confirm.
		assertTrue(run("use").contains("You can't seem figure out how to use it..."));
		set(player, v -> v.IsRace = 18);
		assertTrue(run("use").contains("Do you want to become the Rat King? (Sneak + right-click to claim the crown)"));
		assertEquals("", map(player).RatKing);
		map(player).RatKing = "someone-else";
		assertTrue(run("use").contains("You're not the Rat King, take them down to claim their crown!"));
		map(player).RatKing = "";
		run("sneak on");
		assertTrue(run("use").contains("You are now the Rat King!"));
		assertEquals(player.m_20149_(), map(player).RatKing);
		assertTrue(run("use").contains("You are the Rat King!"));
	}

	@Test
	public void ratKingPlacesUsesAndRemovesTheDen() {
		ServerPlayer player = Main.boot();
		set(player, v -> v.IsRace = 18);
		run("give creraces:rat_sceptre", "sneak on");
		assertTrue(run("use").contains("You are now the Rat King!"));
		run("sneak off");
		BlockPos ground = player.m_20183_().m_7918_(3, -1, 0);
		// A non-sneaking use on the ground block only asks. A sneaking use places the den center
		// at m_7494_() of it and stores that y in ratdenY. Further placements are refused while
		// the den exists.
		assertTrue(useOn(ground).contains("Do you want to set this location as the Rat den?"));
		run("sneak on");
		assertTrue(useOn(ground).contains("Rat den center block"));
		BlockPos den = ground.m_7494_();
		assertTrue(player.m_9236_().m_8055_(den).m_60713_(CreracesModBlocks.RAT_DEN_CENTER.get()));
		assertEquals(den.m_123342_(), map(player).ratdenY);
		assertTrue(useOn(ground).contains("A Rat den already exists, remove that one first!"));
		run("sneak off");
		useOn(den);
		assertTrue(screen() instanceof RatDenMenuScreen);
		// Before px, py and pz are set, the secondary hole button writes a notice into the label
		// box, which must be empty again after 61 ticks.
		run("click button_secondary_hole");
		assertEquals("This hole seems to be missing!", editBox(RatDenMenuMenu.guistate, "text:label"));
		run("tick 61");
		assertEquals("", editBox(RatDenMenuMenu.guistate, "text:label"));
		set(player, v -> {
			v.px = 10;
			v.py = 70;
			v.pz = -4;
		});
		run("click button_secondary_hole");
		assertNull(screen());
		assertEquals(10, player.m_20185_());
		assertEquals(-4, player.m_20189_());
		useOn(den);
		// Primary closes the screen and must leave the player at the den's first coordinate plus
		// 0.5 and its height plus 1.
		run("click button_primary");
		assertNull(screen());
		assertEquals(den.m_123341_() + 0.5, player.m_20185_());
		assertEquals(den.m_123342_() + 1, player.m_20186_());
		useOn(den);
		// Remove den closes the screen, clears the block, and must leave the stored coordinates
		// summing to 0, after which a new den can be placed.
		run("click button_remove_den");
		assertNull(screen());
		assertFalse(player.m_9236_().m_8055_(den).m_60713_(CreracesModBlocks.RAT_DEN_CENTER.get()));
		assertEquals(0, map(player).ratdenX + map(player).ratdenY + map(player).ratdenZ);
		run("sneak on");
		assertTrue(useOn(ground).contains("Rat den center block"), "a new den can be placed");
	}

	@Test
	public void runicKeypadTypesClearsAndInitiateKeepsTheCode() {
		ServerPlayer player = Main.boot();
		useOn(place(player, "creraces:runic_control_panel"));
		assertTrue(screen() instanceof RunicControlPanelGUIScreen);
		// Each digit button appends to the textbox: 1, 5, 9, 9 give 1599. Initiate keeps the text
		// and sends nothing to chat, clear empties it, and the next digit starts fresh.
		run("click button_1", "click button_5", "click button_9", "click button_9");
		assertEquals("1599", editBox(RunicControlPanelGUIMenu.guistate, "text:textbox"));
		String out = run("click button_initiate");
		assertEquals("1599", editBox(RunicControlPanelGUIMenu.guistate, "text:textbox"));
		assertFalse(out.contains("[chat]"), out);
		run("click button_clear");
		assertEquals("", editBox(RunicControlPanelGUIMenu.guistate, "text:textbox"));
		run("click button_2");
		assertEquals("2", editBox(RunicControlPanelGUIMenu.guistate, "text:textbox"));
	}

	@Test
	public void runicGuidesOpenAndGoBack() {
		// Each guide item opens its own screen, and back closes it, leaving no screen.
		Main.boot();
		run("give creraces:runic_altar_guide", "use");
		assertTrue(screen() instanceof RunicAltarGuideScreen);
		run("click button_back");
		assertNull(screen());
		run("give creraces:runic_ritual_guide", "use");
		assertTrue(screen() instanceof RunicRitualGuideScreen);
		run("click button_back");
		assertNull(screen());
	}
}
