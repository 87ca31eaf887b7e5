package mc.sayda.creraces;

import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;
import mc.sayda.creraces.network.PrimaryAbilityMessage;


import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import static mc.sayda.creraces.Play.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Presses the ability keys as different races, chosen through boot's IsRace argument, and checks
 * the commands, chat, cooldowns and hunger that follow. It also covers the toggle commands, effect
 * ticks, the cooldown countdown and the held-item rules. Outcomes are read from run's text, whose
 * tagged lines such as "[command]" or "[structure]" record what the server did, and from player
 * variables. Many tests depend on order: press, cooldown, ticks that expire it, then another
 * press.
 */
class KeysTest {
	/**
	 * The exact command line the breeding ability emits; count finds how often it appears in the
	 * output.
	 */
	private static final String BREED = "[command] execute as @e[type=minecraft:cow,limit=2,sort=nearest,nbt={InLove:0}] run data merge entity @s {InLove:600}";

	private static int count(String text, String part) {
		// The part is quoted so it is matched literally, and the -1 limit keeps trailing empty
		// pieces, so "aXbX" split on "X" gives 3 pieces and 2 matches.
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	void springFairyPrimaryBreedsCoolsDownAndWorksAgain() throws Exception {
		ServerPlayer player = boot(5.3);
		run("/racestring cow");
		String out = run("key primary_ability 750");
		assertEquals(1, count(out, BREED), out);
		assertTrue(out.contains("[chat] Breeding the 2 closest cows if possible"), out);
		// The first use takes food from 20 to 18, and the use after the cooldown takes it to 16,
		// so each use costs 2.
		assertEquals(18, player.m_36324_().m_38702_());
		assertEquals(600, vars(player).UltimateCooldown);
		// During the 600-tick cooldown a press emits no command and costs no food.
		out = run("key primary_ability 20");
		assertFalse(out.contains("[command]"), out);
		assertEquals(18, player.m_36324_().m_38702_());
		// After 599 ticks the cooldown is 1 and the press is still refused; one more tick brings
		// it to 0 and the press works.
		run("tick 599");
		assertEquals(1, vars(player).UltimateCooldown);
		assertFalse(run("key primary_ability 20").contains("[command]"));
		run("tick");
		out = run("key primary_ability 20");
		assertEquals(1, count(out, BREED), out);
		assertEquals(16, player.m_36324_().m_38702_());
	}

	@Test
	void springFairyWithoutRaceStringGetsTheHint() throws Exception {
		ServerPlayer player = boot(5.3);
		String out = run("key primary_ability 20");
		// With no race string set, the press only shows the hint, spending neither food nor
		// cooldown.
		assertTrue(out.contains("[chat] Use /racestring \"entity\" to select what kind of entity you want to breed!"), out);
		assertEquals(20, player.m_36324_().m_38702_());
		assertEquals(0, vars(player).UltimateCooldown);
	}

	@Test
	void primaryFiresOnTheReleaseOnlyAndIsGated() throws Exception {
		ServerPlayer player = boot(5.3);
		run("/racestring cow");
		CreracesModVariables.MapVariables map = CreracesModVariables.MapVariables.get(player.m_9236_());
		// The world setting gates the key: off blocks the press, on allows it.
		map.AllowA1 = false;
		assertFalse(run("key primary_ability 20").contains("[command]"));
		map.AllowA1 = true;
		assertTrue(run("key primary_ability 20").contains("[command]"));
		run("tick 600");
		// A call with 0 changes nothing, and a call with 1 on the client player is also ignored;
		// only a call with 1 on the server player starts the 600-tick cooldown.
		PrimaryAbilityMessage.pressAction(player, 0, 0);
		assertEquals(0, vars(player).UltimateCooldown);
		PrimaryAbilityMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, 750);
		assertEquals(0, vars(player).UltimateCooldown);
		PrimaryAbilityMessage.pressAction(player, 1, 750);
		assertEquals(600, vars(player).UltimateCooldown);
		// IsRace 5.2 with the same race string emits no command and keeps food 20, so the breeding
		// ability is not given to that race.
		ServerPlayer other = boot(5.2);
		run("/racestring cow");
		assertFalse(run("key primary_ability 20").contains("[command]"));
		assertEquals(20, other.m_36324_().m_38702_());
	}

	@Test
	void mermaidSecondaryInRainSplashesAndBoilsAnEnemy() throws Exception {
		ServerPlayer player = boot(6);
		LivingEntity enemy = spawn(player, "minecraft:zombie");
		// Only this zombie gets a team tag, so the untagged one shares the player's empty team and
		// counts as a teammate.
		enemy.getPersistentData().m_128359_("raceTeam", "undead");
		LivingEntity teammate = spawn(player, "minecraft:zombie");
		run("/weather rain");
		String out = run("key secondary_ability 20");
		// One use in rain summons seven clouds and boils only the tagged enemy, not the teammate
		// or the caster, then sets a 400-tick cooldown that refuses the next press.
		assertEquals(7, count(out, "[command] summon area_effect_cloud"), out);
		assertTrue(enemy.m_21023_(CreracesModMobEffects.BOILING.get()));
		assertFalse(teammate.m_21023_(CreracesModMobEffects.BOILING.get()));
		assertFalse(player.m_21023_(CreracesModMobEffects.BOILING.get()));
		assertEquals(400, vars(player).UltimateCooldown2);
		assertFalse(run("key secondary_ability 20").contains("[command]"));
	}

	@Test
	void mermaidSecondaryOutOfWaterIsRefusedAndGated() throws Exception {
		ServerPlayer player = boot(6);
		String out = run("key secondary_ability 20");
		// Out of water and rain the press is refused with an action-bar message and no cooldown.
		assertTrue(out.contains("[actionbar] Can't use A2 while not in water or rain!"), out);
		assertEquals(0, vars(player).UltimateCooldown2);
		run("/weather rain");
		CreracesModVariables.MapVariables.get(player.m_9236_()).AllowA2 = false;
		// Rain is now present, so only the AllowA2 setting can block this press.
		assertFalse(run("key secondary_ability 20").contains("[command]"));
		CreracesModVariables.MapVariables.get(player.m_9236_()).AllowA2 = true;
		vars(player).UltimateCooldown2 = 5;
		// With A2 allowed again, a cooldown of 5 still blocks the press.
		assertFalse(run("key secondary_ability 20").contains("[command]"));
	}

	@Test
	void swapFlipsRaceAToggle() throws Exception {
		ServerPlayer player = Main.boot();
		// Each press flips RaceAToggle, and the change shows on both the server and the client
		// player.
		run("key swap");
		assertTrue(vars(player).RaceAToggle);
		assertTrue(vars(Minecraft.m_91087_().f_91074_).RaceAToggle);
		run("key swap");
		assertFalse(vars(player).RaceAToggle);
	}

	@Test
	void kitsuneTertiaryPlacesPathAndGates() throws Exception {
		boot(17);
		// IsRace 17 places one path and two of each gate, and IsRace 16 places no structure at
		// all.
		String out = run("key tertiary_ability");
		assertEquals(1, count(out, "[structure] creraces:kitsune_path"), out);
		assertEquals(2, count(out, "[structure] creraces:kitsune_gate_1"), out);
		assertEquals(2, count(out, "[structure] creraces:kitsune_gate_2"), out);
		boot(16);
		assertFalse(run("key tertiary_ability").contains("[structure]"));
	}

	@Test
	void raceInfoReachesTheServer() throws Exception {
		ServerPlayer player = Main.boot();
		run("key race_info");
		// After the race_info key, the server-side player has the race menu open as its container.
		assertEquals("MenuGUIMenu", player.f_36096_.getClass().getSimpleName());
	}

	@Test
	void commandsToggleAndStore() throws Exception {
		ServerPlayer player = Main.boot();
		// Each command flips its setting, from on to off at the first run and back at the second;
		// the section-sign code colours the state word.
		assertTrue(run("/racegui").contains("[chat] The RaceGUI is now \u00A7cDisabled"));
		assertFalse(vars(player).ShowRaceOverlay);
		assertTrue(run("/racegui").contains("[chat] The RaceGUI is now \u00A7aEnabled"));
		assertTrue(vars(player).ShowRaceOverlay);
		assertTrue(run("/racehints").contains("[chat] RaceHints are now \u00A7cDisabled"));
		assertFalse(vars(player).UseHints);
		assertTrue(run("/racehints").contains("[chat] RaceHints are now \u00A7aEnabled"));
		run("/racestring cow");
		assertEquals("cow", vars(player).RaceString);
		assertEquals("cow", vars(Minecraft.m_91087_().f_91074_).RaceString);
	}

	@Test
	void effectTicksAct() throws Exception {
		ServerPlayer player = Main.boot();
		run("/effect give @s creraces:rat_venom 10 2", "tick");
		// Rat venom at amplifier 2 removes 0.2 + 0.5 × 2 = 1.2 health on the first tick, leaving
		// 18.8 of 20.
		assertEquals(20 - 1.2f, player.m_21223_(), 0.001f);
		player = Main.boot();
		String out = run("/effect give @s creraces:stunned 10", "tick", "effects");
		// Stunned adds rooted and weakness at amplifier 254 within one tick.
		assertTrue(out.contains("effect creraces:rooted amplifier 0"), out);
		assertTrue(out.contains("effect minecraft:weakness amplifier 254"), out);
		player = Main.boot();
		out = run("/effect give @s creraces:featherstorm 10", "tick", "effects");
		// Featherstorm emits its particle twice in one tick and applies both checked vanilla
		// effects.
		assertTrue(out.contains("[particles] creraces:featherstorm_vfx x 2"), out);
		assertTrue(player.m_21023_(MobEffects.f_19596_) && player.m_21023_(MobEffects.f_19606_), out);
	}

	@Test
	void cooldownsCountDownToZero() throws Exception {
		ServerPlayer player = Main.boot();
		// Each tick subtracts 1 and clamps at 0: 3 becomes 2, 2.5 becomes 1.5 and -4 becomes 0.
		vars(player).PassiveCooldown = 3;
		vars(player).UltimateCooldown = 2.5;
		vars(player).UltimateCooldown2 = -4;
		run("tick");
		assertEquals(2, vars(player).PassiveCooldown);
		assertEquals(1.5, vars(player).UltimateCooldown);
		assertEquals(0, vars(player).UltimateCooldown2);
		// The client copy also reads 1.5, so the countdown is synced every tick.
		assertEquals(1.5, vars(Minecraft.m_91087_().f_91074_).UltimateCooldown);
		// Five more ticks take 2 and 1.5 below zero, and the clamp leaves both at 0.
		run("tick 5");
		assertEquals(0, vars(player).PassiveCooldown);
		assertEquals(0, vars(player).UltimateCooldown);
	}

	@Test
	void giantBreaksLeavesBelow() throws Exception {
		ServerPlayer player = boot(11);
		// IsRace 11 turns the leaves under its feet to air within a tick, while IsRace 2 leaves
		// them in place.
		BlockPos under = player.m_20183_().m_7495_();
		run("/setblock " + under.m_123341_() + " " + under.m_123342_() + " " + under.m_123343_() + " minecraft:oak_leaves", "tick");
		assertTrue(player.m_9236_().m_8055_(under).m_60795_());
		player = boot(2);
		run("/setblock " + under.m_123341_() + " " + under.m_123342_() + " " + under.m_123343_() + " minecraft:oak_leaves", "tick");
		assertTrue(player.m_9236_().m_8055_(under).m_60713_(Blocks.f_50050_));
	}

	@Test
	void allowRulesHurtOtherRacesOnceTheTagsAreFilled() throws Exception {
		ServerPlayer player = Main.boot();
		run("give creraces:old_bell", "tick");
		// Before any allow tag has entries, holding the bell costs no health.
		assertEquals(20, player.m_21223_());
		TagKey.addToTag(ItemTags.create(new ResourceLocation("creraces:giant_allow")), new ResourceLocation("creraces:old_bell"));
		TagKey.addToTag(ItemTags.create(new ResourceLocation("creraces:mermaid_allow")), new ResourceLocation("creraces:coin_platinum"));
		TagKey.addToTag(ItemTags.create(new ResourceLocation("creraces:mermaid_armor")), new ResourceLocation("creraces:crystal_orange"));
		// Once the tags are filled, holding the bell costs a default player 1 health per tick,
		// from 20 to 19.
		run("tick");
		assertEquals(19, player.m_21223_());
		player = boot(11);
		// IsRace 11 may hold the bell and keeps all 20 health; IsRace 6 likewise keeps 20 holding
		// the coin.
		run("give creraces:old_bell", "tick");
		assertEquals(20, player.m_21223_());
		player = Main.boot();
		run("give creraces:coin_platinum", "tick");
		assertEquals(19, player.m_21223_());
		player = boot(6);
		run("give creraces:coin_platinum", "tick");
		assertEquals(20, player.m_21223_());
		player = Main.boot();
		// An item in the armour tag hurts a default player when worn on the head.
		player.m_8061_(EquipmentSlot.HEAD, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("creraces:crystal_orange"))));
		run("tick");
		assertEquals(19, player.m_21223_());
	}
}
