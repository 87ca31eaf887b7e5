/*
 * Tests the race-selection menus end to end through Play.run commands ("key", "click", "esc",
 * "screen", "vars"). After each step a test checks the open screen by the simple name of its
 * class. Every test boots a fresh session with Main.boot, then uses path to reopen the menu and
 * follow a chain of clicks. Race fields are checked on both the server player and the client
 * player, so a missing sync fails the test. The tests cover paging the lists, picking a race or
 * subrace only once, the traits layout toggle, the numpad code, and opening every screen directly
 * through its procedure.
 */
package mc.sayda.creraces;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.Test;

import static mc.sayda.creraces.Play.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class RaceScreensTest {
	private static Player client() {
		return Minecraft.m_91087_().f_91074_;
	}

	private static String screen() {
		Object screen = Minecraft.m_91087_().f_91080_;
		// Returns null when no screen is open, which lets path tell whether it must press escape
		// first.
		return screen == null ? null : screen.getClass().getSimpleName();
	}

	/** Closes any screen, presses I, then clicks the given widgets in order, checking the screen after each. */
	private static void path(String... clicksAndScreens) {
		// Closing first makes every chain start from MenuGUIScreen, whatever the previous path
		// left open.
		if (screen() != null)
			run("esc");
		run("key race_info");
		assertEquals("MenuGUIScreen", screen());
		// The arguments alternate widget and expected screen; an odd count throws
		// ArrayIndexOutOfBoundsException at i + 1.
		for (int i = 0; i < clicksAndScreens.length; i += 2) {
			run("click " + clicksAndScreens[i]);
			assertEquals(clicksAndScreens[i + 1], screen(), "after click " + clicksAndScreens[i]);
		}
	}

	private static final String START = "button_start_your_adventure1", LEFT = "imagebutton_big_arrow_left", RIGHT = "imagebutton_big_arrow_right",
			INFO = "imagebutton_info_button", TRAITS = "imagebutton_traits_button";

	private static String slot(int id) {
		// Slot ids start at 2: slot(2) is "imagebutton_selection_icon", slot(3) is
		// "imagebutton_selection_icon1", and slot(10) is "imagebutton_selection_icon8", so slot(i
		// + 2) for i from 0 to 8 covers the nine icons.
		return "imagebutton_selection_icon" + (id == 2 ? "" : String.valueOf(id - 2));
	}

	@Test
	public void keyOpensMenuAndArrowsPageTheLists() {
		Main.boot();
		// The three list pages wrap around: RIGHT from Race3 returns to Race1, and LEFT from Race1
		// goes to Race3.
		path(START, "Race1GUIScreen", RIGHT, "Race2GUIScreen", RIGHT, "Race3GUIScreen", RIGHT, "Race1GUIScreen", LEFT, "Race3GUIScreen", LEFT,
				"Race2GUIScreen", LEFT, "Race1GUIScreen");
		path("button_debug", "DebugMenuScreen");
		path("button_extras", "ServerConfigMenuScreen");
	}

	@Test
	public void slotsOpenRacePagesAndHubs() {
		Main.boot();
		String[] list1 = {"Human", "Undead", "Dwarf", "Dragonborn", "Harpy", "Fairy", "Mermaid", "Elementalist", "Golem"};
		for (int i = 0; i < 9; i++)
			path(START, "Race1GUIScreen", slot(i + 2), "Race" + list1[i] + "GUIScreen");
		String[] list2 = {"Nymph", "Beastmen", "Giant", "Elves", "Velox", "Ixies", "Troll", "Orc", "Kitsune"};
		for (int i = 0; i < 9; i++)
			path(START, "Race1GUIScreen", RIGHT, "Race2GUIScreen", slot(i + 2), "Race" + list2[i] + "GUIScreen");
		// Page three fills only three slots; the other six icons all open RaceHumanGUIScreen.
		String[] list3 = {"Ratkin", "Slime", "Goblin", "Human", "Human", "Human", "Human", "Human", "Human"};
		for (int i = 0; i < 9; i++)
			path(START, "Race1GUIScreen", LEFT, "Race3GUIScreen", slot(i + 2), "Race" + list3[i] + "GUIScreen");
		// Each row names a parent race from list2 and then gives pairs of widget and subrace page.
		// In the Beastmen row, both icon and icon8 lead to Wolfmen.
		String[][] hubs = {{"Nymph", "imagebutton_selection_icon", "Oread", "imagebutton_selection_icon2", "Naiad", "imagebutton_selection_icon6", "Dryad",
				"imagebutton_selection_icon8", "Aurai"}, {"Beastmen", "imagebutton_selection_icon", "Wolfmen", "imagebutton_selection_icon8", "Wolfmen"},
				{"Elves", "imagebutton_selection_icon", "Elf", "imagebutton_selection_icon8", "Velox"}, {"Ixies", "imagebutton_selection_icon", "Pixie"}};
		for (String[] hub : hubs) {
			for (int i = 1; i < hub.length; i += 2) {
				// indexOf plus 2 gives the parent's slot id: Elves has index 3, so slot(5) clicks
				// "imagebutton_selection_icon3".
				path(START, "Race1GUIScreen", RIGHT, "Race2GUIScreen", slot(java.util.Arrays.asList(list2).indexOf(hub[0]) + 2), "Race" + hub[0] + "GUIScreen",
						hub[i], "Race" + hub[i + 1] + "GUIScreen");
			}
		}
	}

	@Test
	public void racePageArrowsWalkTheSequence() {
		Main.boot();
		String[] seq = {"Human", "Undead", "Dwarf", "Dragonborn", "Harpy", "Fairy"};
		path(START, "Race1GUIScreen", slot(2), "RaceHumanGUIScreen");
		for (int i = 1; i < seq.length; i++) {
			run("click " + RIGHT);
			assertEquals("Race" + seq[i] + "GUIScreen", screen());
		}
		String[] rest = {"Elementalist", "Golem", "Nymph", "Oread", "Naiad", "Dryad", "Aurai", "Beastmen", "Wolfmen", "Giant", "Elves", "Elf", "Velox",
				"Ixies", "Pixie", "Troll", "Orc", "Kitsune", "Ratkin", "Slime", "Goblin", "Human"};
		// slot(8) is index 6 in list1, which is Mermaid. From there RIGHT walks the remaining
		// races with each hub's subraces right after their parent, and after Goblin it wraps to
		// Human.
		path(START, "Race1GUIScreen", slot(8), "RaceMermaidGUIScreen");
		for (String page : rest) {
			run("click " + RIGHT);
			assertEquals("Race" + page + "GUIScreen", screen());
		}
		// On the Human page, LEFT opens the Human selector instead of stepping back to Goblin.
		run("click " + LEFT);
		assertEquals("HumanSelectorGUIScreen", screen());
		path(START, "Race1GUIScreen", slot(8), "RaceMermaidGUIScreen", LEFT, "RaceFairyGUIScreen");
	}

	@Test
	public void infoButtonPicksTheRaceOnce() {
		ServerPlayer player = Main.boot();
		path(START, "Race1GUIScreen", slot(3), "RaceUndeadGUIScreen");
		// The screen dump prints "widget <name> "; the trailing space keeps a check for one name
		// from matching a longer one, such as button_empty against button_empty3.
		assertTrue(run("screen").contains("widget " + INFO + " "), "the info button shows while no race is picked");
		run("click " + INFO);
		// Both the server and the client copies must show the pick; slot(3) is Undead, which gives
		// race 1.
		for (Player p : new Player[] {player, client()}) {
			assertEquals(1, vars(p).IsRace);
			assertTrue(vars(p).HasRace);
			assertFalse(vars(p).HasSubRace);
		}
		String vars = run("vars");
		assertTrue(vars.contains("IsRace"), vars);
		assertFalse(run("screen").contains("widget " + INFO + " "), "the info button hides once a race is picked");
		// RIGHT moves to the Dwarf page, and the INFO click there leaves IsRace at 1 on both sides
		// because a race is already set.
		run("click " + RIGHT, "click " + INFO);
		assertEquals("RaceDwarfGUIScreen", screen());
		assertEquals(1, vars(player).IsRace, "a second pick is refused");
		assertEquals(1, vars(client()).IsRace);
	}

	@Test
	public void subracePickFollowsTheParentRace() {
		ServerPlayer player = Main.boot();
		path(START, "Race1GUIScreen", slot(7), "RaceFairyGUIScreen");
		run("click " + INFO);
		assertEquals(5, vars(player).IsRace);
		assertFalse(vars(player).HasSubRace);
		path(START, "Race1GUIScreen", slot(7), "RaceFairyGUIScreen", LEFT, "DayFairyInfoGUIScreen", "button_empty1", "RaceSpringFairyGUIScreen");
		run("click " + INFO);
		for (Player p : new Player[] {player, client()}) {
			// Spring fairy stores 5.3 under parent race 5; a delta is used because the values are
			// doubles.
			assertEquals(5.3, vars(p).IsRace, 1e-9);
			assertTrue(vars(p).HasRace);
			assertTrue(vars(p).HasSubRace);
		}
		path(START, "Race1GUIScreen", slot(7), "RaceFairyGUIScreen", RIGHT, "NightFairyInfoGUIScreen", "button_back", "NightFairySelectorGUIScreen");
		run("click button_select");
		// After a subrace is set, selecting night fairy leaves 5.3 unchanged.
		assertEquals(5.3, vars(player).IsRace, 1e-9, "the night fairy pick is refused after a subrace");
	}

	@Test
	public void traitsButtonSwapsCloseAndFar() {
		ServerPlayer player = Main.boot();
		path(START, "Race1GUIScreen", slot(2), "RaceHumanGUIScreen");
		assertTrue(run("screen").contains("wheel_bg"), "the stat wheel shows in the close layout");
		run("click " + TRAITS);
		// TRAITS switches ButtonPos from 0 to 1, and the click at 241 switches it back to 0; each
		// value changes which widgets appear on the Human selector.
		assertEquals(1, vars(player).ButtonPos);
		assertEquals(1, vars(client()).ButtonPos);
		assertFalse(run("screen").contains("wheel_bg"));
		run("click " + LEFT);
		assertEquals("HumanSelectorGUIScreen", screen());
		String out = run("screen");
		// With ButtonPos 1 the selector shows button_empty but not button_empty3; with ButtonPos
		// 0, at 245, it is the other way round.
		assertTrue(out.contains("widget button_empty ") && !out.contains("widget button_empty3 "), "far buttons in the far layout");
		run("click button_empty");
		assertEquals("MareSelectorGUIScreen", screen());
		path(START, "Race1GUIScreen", slot(2), "RaceHumanGUIScreen", TRAITS, "RaceHumanGUIScreen");
		assertEquals(0, vars(player).ButtonPos);
		run("click " + LEFT);
		out = run("screen");
		assertTrue(out.contains("widget button_empty3 ") && out.contains("widget button_empty4 ") && !out.contains("widget button_empty "), out);
	}

	@Test
	public void tabletSelectorsAndInfoPagesPageThroughEachOther() {
		ServerPlayer player = Main.boot();
		// With ButtonPos 0, button_empty3 moves forward Human, Mare, CR1; button_empty1 moves
		// forward CR1, CR2, Human. The second chain walks back with button_empty3 and returns to
		// Human from Mare with button_empty4.
		path(START, "Race1GUIScreen", slot(2), "RaceHumanGUIScreen", LEFT, "HumanSelectorGUIScreen", "button_empty3", "MareSelectorGUIScreen",
				"button_empty2", "MareInfoGUIScreen", "button_back", "MareSelectorGUIScreen", "button_empty3", "CR1SelectorGUIScreen", "button_empty1",
				"CR2SelectorGUIScreen", "button_empty1", "HumanSelectorGUIScreen");
		path(START, "Race1GUIScreen", slot(2), "RaceHumanGUIScreen", LEFT, "HumanSelectorGUIScreen", "button_empty3", "MareSelectorGUIScreen",
				"button_empty3", "CR1SelectorGUIScreen", "button_empty1", "CR2SelectorGUIScreen", "button_empty3", "CR1SelectorGUIScreen", "button_empty3",
				"MareSelectorGUIScreen", "button_empty4", "HumanSelectorGUIScreen");
		path(START, "Race1GUIScreen", slot(7), "RaceFairyGUIScreen", LEFT, "DayFairyInfoGUIScreen", "button_empty", "RaceSummerFairyGUIScreen");
		path(START, "Race1GUIScreen", slot(7), "RaceFairyGUIScreen", RIGHT, "NightFairyInfoGUIScreen", "button_empty", "RaceAutumnFairyGUIScreen");
		path(START, "Race1GUIScreen", slot(7), "RaceFairyGUIScreen", RIGHT, "NightFairyInfoGUIScreen", "button_empty1", "RaceWinterFairyGUIScreen");
		// button_select keeps the Day fairy selector open and sets 5.1 with HasSubRace, although
		// no parent race was picked in this session.
		path(START, "Race1GUIScreen", slot(7), "RaceFairyGUIScreen", LEFT, "DayFairyInfoGUIScreen", "button_back", "DayFairySelectorGUIScreen",
				"button_select", "DayFairySelectorGUIScreen");
		assertEquals(5.1, vars(player).IsRace, 1e-9);
		assertTrue(vars(client()).HasSubRace);
		path(START, "Race1GUIScreen", slot(2), "RaceHumanGUIScreen", LEFT, "HumanSelectorGUIScreen", "button_debug_gui", "DebugMenuScreen");
	}

	@Test
	public void humanSelectorNumpadShowsAndTakesInput() {
		ServerPlayer player = Main.boot();
		path(START, "Race1GUIScreen", slot(2), "RaceHumanGUIScreen", LEFT, "HumanSelectorGUIScreen");
		String out = run("screen");
		// The numpad starts hidden, so clicking the hidden button_ok leaves NumpadCode empty.
		assertTrue(out.contains("The default Minecraft") && !out.contains("widget button_ok "), out);
		run("click button_ok");
		assertEquals("", vars(player).NumpadCode, "hidden numpad keys do nothing");
		run("click button_empty2");
		assertTrue(vars(player).SecretNumpad && vars(client()).SecretNumpad);
		out = run("screen");
		assertTrue(out.contains("You've found the") && out.contains("widget button_ok ") && out.contains("widget button_empty5 "), out);
		// Each key appends one letter: button_empty5 U, button_v D, button_empty7 L, button_empty6
		// R, button_b B and button_a A, giving "UUDDLRLRBA".
		for (String key : new String[] {"button_empty5", "button_empty5", "button_v", "button_v", "button_empty7", "button_empty6", "button_empty7",
				"button_empty6", "button_b", "button_a"})
			run("click " + key);
		assertEquals("UUDDLRLRBA", vars(player).NumpadCode);
		assertEquals("UUDDLRLRBA", vars(client()).NumpadCode);
		// OK with the matching code sets HumanCheck and clears NumpadCode; a code of just "L", at
		// 287, clears HumanCheck again.
		run("click button_ok");
		assertTrue(vars(player).HumanCheck && vars(client()).HumanCheck);
		assertEquals("", vars(player).NumpadCode);
		run("click button_empty7", "click button_ok");
		assertFalse(vars(player).HumanCheck, "a wrong code clears the check");
		// button_empty2 switches SecretNumpad off again, which hides the OK key.
		run("click button_empty2");
		assertFalse(vars(player).SecretNumpad);
		assertFalse(run("screen").contains("widget button_ok "));
		run("click button_select");
		// Selecting from the Human selector stores race 0 and sets HasRace.
		assertEquals(0, vars(player).IsRace);
		assertTrue(vars(player).HasRace);
	}

	@Test
	public void everyScreenTranslatedNoImageMissingAndEscapeCloses() throws Exception {
		ServerPlayer player = Main.boot();
		String[] names = {"MenuGUI", "Race1GUI", "Race2GUI", "Race3GUI", "RaceNymphGUI", "RaceBeastmenGUI", "RaceElvesGUI", "RaceIxiesGUI", "HumanSelectorGUI",
				"MareSelectorGUI", "CR1SelectorGUI", "CR2SelectorGUI", "DayFairySelectorGUI", "NightFairySelectorGUI", "MareInfoGUI", "DayFairyInfoGUI",
				"NightFairyInfoGUI", "RaceHumanGUI", "RaceUndeadGUI", "RaceDwarfGUI", "RaceDragonbornGUI", "RaceHarpyGUI", "RaceFairyGUI", "RaceMermaidGUI",
				"RaceElementalistGUI", "RaceGolemGUI", "RaceOreadGUI", "RaceNaiadGUI", "RaceDryadGUI", "RaceAuraiGUI", "RaceWolfmenGUI", "RaceGiantGUI",
				"RaceElfGUI", "RaceVeloxGUI", "RacePixieGUI", "RaceTrollGUI", "RaceOrcGUI", "RaceKitsuneGUI", "RaceRatkinGUI", "RaceSlimeGUI", "RaceGoblinGUI",
				"RaceSpringFairyGUI", "RaceSummerFairyGUI", "RaceAutumnFairyGUI", "RaceWinterFairyGUI"};
		// Pins the count so that dropping a name from the list fails here instead of going
		// unnoticed.
		assertEquals(45, names.length);
		for (String name : names) {
			// Each Open…Procedure is called by reflection through its static
			// execute(LevelAccessor, x, y, z, Entity), using the player's position, so every
			// screen is reached without clicking to it.
			Class.forName("mc.sayda.creraces.procedures.Open" + name + "Procedure")
					.getMethod("execute", net.minecraft.world.level.LevelAccessor.class, double.class, double.class, double.class, net.minecraft.world.entity.Entity.class)
					.invoke(null, player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), player);
			assertEquals(name + "Screen", screen());
			String out = run("screen");
			// The output must not contain " missing" or a raw "gui.creraces." key in quotes; the
			// test's name ties these to a missing image and an untranslated label.
			assertFalse(out.contains(" missing"), out);
			assertFalse(out.contains("\"gui.creraces."), out);
			run("esc");
			assertNull(screen(), "escape closes " + name);
			// After escape, the server player's f_36096_ must no longer be the screen's matching
			// Menu class.
			assertFalse(player.f_36096_.getClass().getSimpleName().equals(name + "Menu"), "the server menu closes too");
		}
	}
}
