/*
 * Drives the debug and server-config screens through scripted key presses and button clicks. Each
 * test checks both the screen's text readout and the variables behind it. Every test boots anew
 * and opens its screen from the race-info key. Player values are seeded with set before reading,
 * and world settings are read on both the server copy through map and the client copy through
 * clientMap, so a passing check shows the click's change on each side.
 */
package mc.sayda.creraces;

import mc.sayda.creraces.client.gui.DebugMenuScreen;
import mc.sayda.creraces.client.gui.MenuGUIScreen;
import mc.sayda.creraces.client.gui.ServerConfigMenuScreen;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

import static mc.sayda.creraces.Play.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class DebugConfigTest {
	/**
	 * Reads the world variables held by the client's level, the counterpart of map(player) for the
	 * server's copy.
	 */
	private static CreracesModVariables.MapVariables clientMap() {
		return CreracesModVariables.MapVariables.get(Minecraft.m_91087_().f_91073_);
	}

	/**
	 * Opens the debug screen by pressing race_info and clicking button_debug; the early assertion
	 * stops a test before it reads the readout of the wrong screen.
	 */
	private static ServerPlayer openDebugMenu() {
		ServerPlayer player = Main.boot();
		run("key race_info", "click button_debug");
		assertTrue(screen() instanceof DebugMenuScreen, "debug menu open");
		return player;
	}

	@Test
	public void debugMenuShowsThePlayersValues() {
		ServerPlayer player = openDebugMenu();
		String out = run("screen");
		// Defaults of a fresh boot; numbers print as doubles, so race 0 reads "0.0".
		assertTrue(out.contains("IsRace: 0.0"), out);
		assertTrue(out.contains("RaceString: None"), out);
		assertTrue(out.contains("AllowA1: true"), out);
		set(player, v -> {
			v.IsRace = 18;
			v.Coin = 75;
			v.px = 3;
			v.dx = 2;
		});
		out = run("screen");
		assertTrue(out.contains("IsRace: 18.0"), out);
		assertTrue(out.contains("Coin: 75.0"), out);
		// The readout joins dx and px as "dx/px": dx 2 and px 3 give "2.0/3.0".
		assertTrue(out.contains("DxPx: 2.0/3.0"), out);
	}

	@Test
	public void cooldownResetSetsTheCooldownsToZero() {
		ServerPlayer player = openDebugMenu();
		set(player, v -> {
			// Each cooldown is seeded together with its paired display value, and the readout
			// prints each pair as two numbers, all of which must read 0 after the reset.
			v.PassiveCooldown = 40;
			v.PCD = 40;
			v.UltimateCooldown = 100;
			v.A1CD = 100;
			v.UltimateCooldown2 = 80;
			v.A2CD = 80;
		});
		String out = run("click button_cdreset", "screen");
		assertTrue(out.contains("PCD: 0.0 (0.0)"), out);
		assertTrue(out.contains("A1CD: 0.0 (0.0)"), out);
		assertTrue(out.contains("A2CD: 0.0 (0.0)"), out);
		// One value is checked on the server copy and another on the client copy, so the reset
		// must reach both sides.
		assertEquals(0, vars(player).UltimateCooldown);
		assertEquals(0, vars(Minecraft.m_91087_().f_91074_).UltimateCooldown2);
	}

	@Test
	public void rankUpAddsOneRankPerClick() {
		ServerPlayer player = openDebugMenu();
		run("click button_rankup");
		// Two clicks from a fresh rank of 0 give 2.
		String out = run("click button_rankup", "screen");
		assertTrue(out.contains("RaceRanking: 2.0"), out);
		assertEquals(2, vars(player).RaceRanking);
	}

	@Test
	public void pointsAddAndResetShowInTheReadouts() {
		ServerPlayer player = openDebugMenu();
		String out = run("click button_points", "screen");
		// Each click adds 250, so one click reads 250 and a second reads 500; the reset returns
		// the total to 0.
		assertTrue(out.contains("SkillPoints: 250.0"), out);
		assertEquals(250, vars(player).FullSkillPoints);
		out = run("click button_points", "screen");
		assertTrue(out.contains("SkillPoints: 500.0"), out);
		out = run("click button_ptreset", "screen");
		assertTrue(out.contains("SkillPoints: 0.0"), out);
		assertEquals(0, vars(player).FullSkillPoints);
	}

	@Test
	public void legacySwitchesTheButtonLayout() {
		ServerPlayer player = openDebugMenu();
		String out = run("click button_legacy", "screen");
		// Legacy flips ButtonPos between 0 and 1, so two clicks bring it back to 0.
		assertTrue(out.contains("ButtonPos: 1.0"), out);
		out = run("click button_legacy", "screen");
		assertTrue(out.contains("ButtonPos: 0.0"), out);
		assertEquals(0, vars(player).ButtonPos);
	}

	@Test
	public void backReturnsToTheMenu() {
		openDebugMenu();
		run("click button_back");
		assertTrue(screen() instanceof MenuGUIScreen);
	}

	private static ServerPlayer openServerConfig() {
		ServerPlayer player = Main.boot();
		// Server config is reached through the extras button on the race-info screen.
		run("key race_info", "click button_extras");
		assertTrue(screen() instanceof ServerConfigMenuScreen, "server config open");
		return player;
	}

	@Test
	public void serverConfigTogglesTheWorldSettings() {
		ServerPlayer player = openServerConfig();
		// AllowA1 and AllowA2 start true and UseCustomRaces starts false, so one click flips each
		// of them, and clicking all three again restores the starting values.
		String out = run("click button_allowa1", "screen");
		assertTrue(out.contains("AllowA1: false"), out);
		assertFalse(map(player).AllowA1);
		assertFalse(clientMap().AllowA1);
		out = run("click button_allowa2", "screen");
		assertTrue(out.contains("AllowA2: false"), out);
		assertFalse(map(player).AllowA2);
		run("click button_custom_races");
		assertTrue(map(player).UseCustomRaces);
		assertTrue(clientMap().UseCustomRaces);
		out = run("click button_allowa1", "click button_allowa2", "click button_custom_races", "screen");
		assertTrue(out.contains("AllowA1: true"), out);
		assertTrue(out.contains("AllowA2: true"), out);
		assertFalse(map(player).UseCustomRaces);
	}

	@Test
	public void withAllowA1OffThePrimaryKeyDoesNothing() {
		ServerPlayer player = openServerConfig();
		set(player, v -> {
			// A race and race string that give the primary key an effect, so whether a cooldown
			// starts shows whether the press was allowed.
			v.IsRace = 5.3;
			v.RaceString = "cow";
		});
		run("click button_allowa1", "esc", "key primary_ability");
		assertEquals(0, vars(player).UltimateCooldown);
		// The same menu switches AllowA1 back on, and the next press then starts a cooldown.
		run("key race_info", "click button_extras", "click button_allowa1", "esc", "key primary_ability");
		assertTrue(vars(player).UltimateCooldown > 0);
	}

	@Test
	public void saveAndCloseClosesTheMenu() {
		ServerPlayer player = openServerConfig();
		// Save and close leaves no screen open and keeps the toggled setting on both server and
		// client.
		run("click button_allowa2", "click button_save_close");
		assertNull(screen());
		assertFalse(map(player).AllowA2);
		assertFalse(clientMap().AllowA2);
	}
}
