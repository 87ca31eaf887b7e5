/*
 * Tests the race passives that fire on melee hits, Velox Foul Play and Ratkin venom, and the
 * mob-targeting exemptions from race-friendly tags. It also covers the fairy food items, the
 * towel, and several blocks and items. Hits go through hit, which captures standard output during
 * one attack so action-bar lines can be asserted. Teams come from a "raceTeam" string in
 * persistent data, and any configuration value a test changes is restored in finally so later
 * tests see the defaults.
 */
package mc.sayda.creraces;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;
import mc.sayda.creraces.configuration.RatkinCommonConfiguration;
import mc.sayda.creraces.configuration.VeloxCommonConfiguration;
import mc.sayda.creraces.init.CreracesModBlocks;
import mc.sayda.creraces.init.CreracesModMobEffects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static mc.sayda.creraces.Play.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PassivesTest {
	/**
	 * Returns -1 when the effect is absent, so assertions can tell no effect apart from level 0.
	 */
	static int amplifier(LivingEntity e, MobEffect effect) {
		MobEffectInstance i = e.m_21124_(effect);
		return i == null ? -1 : i.m_19564_();
	}

	/**
	 * Swaps System.out for a buffer around one attack and restores it in finally even if the
	 * attack throws, returning all text printed in between.
	 */
	static String hit(Player player, Entity target) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			player.m_5706_(target);
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}

	// ---- Velox: Foul Play ----

	@Test
	void veloxHitsGiveFoulPlayThenFoulPlayTwoAndTheCooldownHolds() throws Exception {
		// IsRace 12.2; the passive cooldown is set to 20 so the test can wait it out with 20
		// ticks.
		ServerPlayer player = boot(12.2);
		double passive = VeloxCommonConfiguration.VELOXPASSIVE.get();
		VeloxCommonConfiguration.VELOXPASSIVE.set(20.0);
		try {
			LivingEntity zombie = spawn(player, "minecraft:zombie");
			zombie.getPersistentData().m_128359_("raceTeam", "undead");
			hit(player, zombie);
			// The first hit gives level 0 and starts the 20-tick cooldown.
			assertEquals(0, amplifier(zombie, CreracesModMobEffects.FOUL_PLAY.get()));
			assertEquals(20, vars(player).PassiveCooldown);
			hit(player, zombie);
			assertEquals(0, amplifier(zombie, CreracesModMobEffects.FOUL_PLAY.get()), "the cooldown holds the next stack");
			run("tick 20");
			assertEquals(0, vars(player).PassiveCooldown);
			// With the cooldown back at 0, the next hit steps the effect to level 1 with a
			// duration of 100.
			hit(player, zombie);
			assertEquals(1, amplifier(zombie, CreracesModMobEffects.FOUL_PLAY.get()));
			assertEquals(100, zombie.m_21124_(CreracesModMobEffects.FOUL_PLAY.get()).m_19557_());
			run("tick 20");
			hit(player, zombie);
			assertEquals(1, amplifier(zombie, CreracesModMobEffects.FOUL_PLAY.get()), "Foul Play stops at II");
		} finally {
			VeloxCommonConfiguration.VELOXPASSIVE.set(passive);
		}
	}

	@Test
	void foulPlayTeamChecks() throws Exception {
		ServerPlayer player = boot(12.2);
		// Attacker and target share the elf tag, so no effect is given, although PCD is still
		// reloaded on the hit.
		player.getPersistentData().m_128359_("raceTeam", "elf");
		LivingEntity teammate = spawn(player, "minecraft:zombie");
		teammate.getPersistentData().m_128359_("raceTeam", "elf");
		hit(player, teammate);
		assertEquals(-1, amplifier(teammate, CreracesModMobEffects.FOUL_PLAY.get()));
		assertEquals(VeloxCommonConfiguration.VELOXPASSIVE.get(), vars(player).PCD, "PCD is reloaded on every hit");
		assertEquals(0, vars(player).PassiveCooldown, "no cooldown without an effect");

		// A second player tagged orc serves as the owner of the enemy pet.
		ServerPlayer enemy = MinecraftServer.current().joinPlayer("Enemy");
		enemy.getPersistentData().m_128359_("raceTeam", "orc");
		TamableAnimal enemyPet = spawn(player, "minecraft:wolf");
		enemyPet.m_21828_(enemy);
		TamableAnimal ownPet = spawn(player, "minecraft:wolf");
		// This wolf's own tag is orc, but its owner is the attacker, so the owner's side decides
		// and it is spared.
		ownPet.getPersistentData().m_128359_("raceTeam", "orc");
		ownPet.m_21828_(player);
		TamableAnimal strayPet = spawn(player, "minecraft:wolf");
		// Tamed under a random owner id that matches no player, so its owner is not present.
		strayPet.m_21816_(java.util.UUID.randomUUID());
		strayPet.m_7105_(true);
		hit(player, ownPet);
		hit(player, strayPet);
		assertEquals(-1, amplifier(ownPet, CreracesModMobEffects.FOUL_PLAY.get()), "the pet of a teammate is spared, whatever its own team");
		assertEquals(-1, amplifier(strayPet, CreracesModMobEffects.FOUL_PLAY.get()), "a pet whose owner is away is spared");
		// The untagged wolf owned by the orc player is struck, and the full passive cooldown
		// starts.
		hit(player, enemyPet);
		assertEquals(0, amplifier(enemyPet, CreracesModMobEffects.FOUL_PLAY.get()), "the tamed pet of an enemy is hit");
		assertEquals(VeloxCommonConfiguration.VELOXPASSIVE.get(), vars(player).PassiveCooldown);
	}

	@Test
	void aVeloxPickedOnItsPageFoulsAPlainMobFromTheStart() throws Exception {
		Main.boot();
		// Picks the race through the selection screens by clicks alone, then closes the screen and
		// ticks once before attacking.
		run("key race_info", "click button_start_your_adventure1", "click imagebutton_big_arrow_right", "click imagebutton_selection_icon4", "click imagebutton_info_button", "esc", "tick");
		assertTrue(run("attack minecraft:zombie").contains("foul_play amplifier 0"));
		// Forty ticks pass so the passive cooldown has run out before the second attack.
		run("tick 40");
		assertTrue(run("attack minecraft:zombie").contains("foul_play amplifier 1"));
	}

	// ---- Ratkin: rat venom ----

	@Test
	void ratkinHitsStackVenomToFiveWithTheMaxMessage() throws Exception {
		ServerPlayer player = boot(18);
		double passive = RatkinCommonConfiguration.RATKINPASSIVE.get();
		// A cooldown of 0 lets every hit step the venom up.
		RatkinCommonConfiguration.RATKINPASSIVE.set(0.0);
		try {
			LivingEntity zombie = spawn(player, "minecraft:zombie");
			zombie.getPersistentData().m_128359_("raceTeam", "undead");
			// Hits one to five give levels 0 to 4, one level per hit.
			for (int step = 0; step <= 4; step++) {
				hit(player, zombie);
				assertEquals(step, amplifier(zombie, CreracesModMobEffects.RAT_VENOM.get()));
			}
			// The venom records the attacker's UUID string under "source" on the target.
			assertEquals(player.m_20149_(), zombie.getPersistentData().m_128461_("source"));
			// A sixth hit prints the max message and leaves the level at 4.
			assertTrue(hit(player, zombie).contains("[actionbar] Max Rat Venom level reached!"));
			assertEquals(4, amplifier(zombie, CreracesModMobEffects.RAT_VENOM.get()));
			run("tick 10");
			float before = zombie.m_21223_();
			run("tick 10");
			// At level 4 each pulse removes 0.2 + 0.5 × 4 = 2.2 health.
			assertEquals(before - (0.2f + 0.5f * 4), zombie.m_21223_(), 0.001f, "venom hurts as each hurt cooldown ends");
			assertFalse(new DamageSource(zombie.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268585_)).m_269533_(DamageTypeTags.f_268490_),
					"other generic damage keeps its armour");
		} finally {
			RatkinCommonConfiguration.RATKINPASSIVE.set(passive);
		}
	}

	@Test
	void ratVenomCooldownStartsOnlyOnAStepUp() throws Exception {
		ServerPlayer player = boot(18);
		LivingEntity zombie = spawn(player, "minecraft:zombie");
		zombie.getPersistentData().m_128359_("raceTeam", "undead");
		// A fresh venom at level 0 starts no cooldown; only the step to level 1 loads it from the
		// configuration.
		hit(player, zombie);
		assertEquals(0, amplifier(zombie, CreracesModMobEffects.RAT_VENOM.get()));
		assertEquals(0, vars(player).PassiveCooldown, "a fresh venom starts no cooldown");
		hit(player, zombie);
		assertEquals(1, amplifier(zombie, CreracesModMobEffects.RAT_VENOM.get()));
		assertEquals(RatkinCommonConfiguration.RATKINPASSIVE.get(), vars(player).PassiveCooldown);
		// The third hit falls inside the cooldown, so the level stays at 1.
		hit(player, zombie);
		assertEquals(1, amplifier(zombie, CreracesModMobEffects.RAT_VENOM.get()), "held by the cooldown");
		vars(player).PassiveCooldown = 0;
		LivingEntity teammate = spawn(player, "minecraft:zombie");
		// The untagged zombie shares the attacker's untagged team, so it gets no venom and no
		// cooldown.
		hit(player, teammate);
		assertEquals(-1, amplifier(teammate, CreracesModMobEffects.RAT_VENOM.get()), "the empty team is one team");
		assertEquals(0, vars(player).PassiveCooldown);
	}

	@Test
	void theRatToothGivesVenomOne() throws Exception {
		boot(0);
		run("give creraces:rat_tooth");
		String out = run("attack minecraft:cow");
		// Even a plain player using the tooth applies venom level 0 for 60 ticks.
		assertTrue(out.contains("[attack] effect creraces:rat_venom amplifier 0 duration 60"), out);
	}

	// ---- Race-friendly mobs ----

	static String targets(String mob) throws Exception {
		// Attacks the mob, then waits 10 ticks and returns all output, including any "[target]"
		// lines.
		return run("attack " + mob, "tick 10");
	}

	@Test
	void raceFriendlyMobsDoNotTargetTheirRace() throws Exception {
		boot(1);
		// IsRace 1 is left alone by zombies but still targeted by creepers, and 6.5 is left alone
		// by guardians.
		assertFalse(targets("minecraft:zombie").contains("[target] minecraft:zombie -> Dev"), "undead");
		assertTrue(targets("minecraft:creeper").contains("[target] minecraft:creeper -> Dev"));
		boot(6.5);
		assertFalse(targets("minecraft:guardian").contains("[target] minecraft:guardian -> Dev"), "water mobs spare mermaids");
		boot(0);
		assertTrue(targets("minecraft:zombie").contains("[target] minecraft:zombie -> Dev"), "a human is targeted");
		ServerPlayer player = boot(1);
		// With the race-friendly setting off, the zombie targets again; the finally block switches
		// it back on for later tests.
		CreracesCommonConfiguration.RACEFRIENDLY.set(false);
		try {
			assertTrue(targets("minecraft:zombie").contains("[target] minecraft:zombie -> Dev"), "config off");
		} finally {
			CreracesCommonConfiguration.RACEFRIENDLY.set(true);
		}
		Mob zombie = spawn(player, "minecraft:zombie");
		// Setting the target directly is also refused for a friendly race, leaving it null.
		zombie.m_6710_(player);
		assertNull(zombie.m_5448_());
	}

	/**
	 * Insertion order matters, since the table test adds tags in this order and expects the spared
	 * set to grow in the same order.
	 */
	static final Map<String, double[]> TABLE = new LinkedHashMap<>();
	static {
		// tag -> the IsRace values whose rule reads it (exact, or every value of a floored group)
		TABLE.put("dwarf", new double[] {2});
		TABLE.put("dragonborn", new double[] {3, 3.5});
		TABLE.put("harpy", new double[] {4});
		TABLE.put("fairy", new double[] {5, 5.1, 5.2, 5.3, 5.4, 5.5, 5.6});
		TABLE.put("mermaid", new double[] {6, 6.5});
		TABLE.put("elementalist", new double[] {7});
		TABLE.put("golem", new double[] {8});
		TABLE.put("oread", new double[] {9.1});
		TABLE.put("naiad", new double[] {9.2});
		TABLE.put("dryad", new double[] {9.3});
		TABLE.put("aurai", new double[] {9.4});
		TABLE.put("nymph", new double[] {9, 9.1, 9.2, 9.3, 9.4});
		TABLE.put("wolfmen", new double[] {10.1});
		TABLE.put("beastmen", new double[] {10, 10.1});
		TABLE.put("giant", new double[] {11});
		TABLE.put("elf", new double[] {12.1});
		TABLE.put("velox", new double[] {12.2});
		TABLE.put("elves", new double[] {12, 12.1, 12.2});
		TABLE.put("pixie", new double[] {14.1});
		TABLE.put("nixie", new double[] {14.2});
		TABLE.put("ixies", new double[] {14, 14.1, 14.2});
		TABLE.put("troll", new double[] {15});
		TABLE.put("orc", new double[] {16});
		TABLE.put("kitsune", new double[] {17});
		TABLE.put("ratkin", new double[] {18});
		TABLE.put("slime", new double[] {19});
		TABLE.put("goblin", new double[] {20});
		TABLE.put("undead", new double[] {1});
	}

	@Test
	void theRaceFriendlyTable() {
		ServerPlayer player = Main.boot();
		// Each tag needs its JSON file on the test classpath.
		for (String tag : TABLE.keySet())
			assertTrue(getClass().getClassLoader().getResource("data/creraces/tags/entity_types/" + tag + "_friendly.json") != null, tag);
		// Twenty-eight tags, counting the group tags beside the single-race ones.
		assertEquals(28, TABLE.size());
		// Races 0, 13 and 21 are in no row, so they are never spared; values listed under two
		// tags, such as 9.1 under oread and nymph, are added only once.
		List<Double> races = new ArrayList<>(List.of(0.0, 13.0, 21.0));
		for (double[] rs : TABLE.values())
			for (double r : rs)
				if (!races.contains(r))
					races.add(r);
		List<Double> spared = new ArrayList<>();
		// The witch joins one tag at a time; after each, exactly the races of the tags so far are spared.
		for (Map.Entry<String, double[]> row : TABLE.entrySet()) {
			// Each pass adds the witch to one more tag and widens the spared set by that row:
			// after dwarf only 2 is spared, and after dragonborn 2, 3 and 3.5.
			TagKey.addToTag(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces", row.getKey() + "_friendly")), new ResourceLocation("witch"));
			for (double r : row.getValue())
				spared.add(r);
			for (double race : races) {
				setRace(player, race);
				Mob witch = spawn(player, "minecraft:witch");
				// A fresh witch is asked to target the player; a spared race leaves its target
				// null, and any other race becomes its target.
				witch.m_6710_(player);
				if (spared.contains(race))
					assertNull(witch.m_5448_(), "race " + race + " after " + row.getKey() + "_friendly");
				else
					assertSame(player, witch.m_5448_(), "race " + race + " after " + row.getKey() + "_friendly");
				// Discarding the witch keeps earlier witches out of the next race's check.
				witch.m_146870_();
			}
		}
	}

	// ---- Fairy items ----

	@Test
	void fairySugarGivesJumpBoostAndTheFormBack() throws Exception {
		// Race 14 expects the day particles, the same as 5.1; each entry boots anew, so Map.of's
		// unordered iteration does not matter.
		Map<Double, String> particles = Map.of(5.1, "day_fairy_particles", 5.2, "night_fairy_particles", 5.3, "spring_fairy_particles", 5.4, "summer_fairy_particles", 5.5, "autumn_fairy_particles", 5.6,
				"winter_fairy_particles", 14.0, "day_fairy_particles");
		for (Map.Entry<Double, String> e : particles.entrySet()) {
			ServerPlayer player = boot(e.getKey());
			run("give minecraft:sugar 3");
			String out = run("use");
			assertTrue(out.contains("[chat] You consumed the sugar gaining Jump Boost"), out);
			assertTrue(out.contains("[particles] creraces:" + e.getValue()), out);
			MobEffectInstance jump = player.m_21124_(MobEffects.f_19603_);
			// Sugar gives Jump Boost at level 3 for 1600 ticks, uses one of the 3, and sets the
			// ability flag on both the server and the client player.
			assertEquals(3, jump.m_19564_());
			assertEquals(1600, jump.m_19557_());
			assertEquals(2, player.m_21205_().m_41613_());
			assertTrue(player.m_150110_().f_35936_);
			assertTrue(Minecraft.m_91087_().f_91074_.m_150110_().f_35936_);
		}
	}

	@Test
	void fairyPaperDriesTheWings() throws Exception {
		ServerPlayer player = boot(5.2);
		// Paper removes the soggy effect and uses one of the 2 sheets.
		run("/effect give @s creraces:soggy 60", "give minecraft:paper 2");
		assertTrue(player.m_21023_(CreracesModMobEffects.SOGGY.get()));
		String out = run("use");
		assertTrue(out.contains("[chat] You dried your wings on the piece of paper"), out);
		assertTrue(out.contains("[particles] creraces:night_fairy_particles"), out);
		assertFalse(player.m_21023_(CreracesModMobEffects.SOGGY.get()));
		assertEquals(1, player.m_21205_().m_41613_());
		run("use");
		assertTrue(player.m_21205_().m_41619_(), "paper is used up even when dry");
	}

	@Test
	void aHumanGetsNothingFromSugarOrPaper() throws Exception {
		ServerPlayer player = boot(0);
		run("give minecraft:sugar 3");
		// A plain player's sugar gives no chat line and none of the 3 is eaten.
		assertFalse(run("use").contains("[chat]"));
		assertEquals(3, player.m_21205_().m_41613_());
		assertFalse(player.m_21023_(MobEffects.f_19603_));
		boot(5);
		// IsRace exactly 5 gets nothing, so only the decimal subraces react.
		assertFalse(run("give minecraft:sugar 3", "use").contains("[chat]"), "IsRace exactly 5 is no subrace");
	}

	@Test
	void theTowelDriesAndWears() throws Exception {
		ServerPlayer player = boot(5.1);
		run("give creraces:towel");
		// Used while dry, the towel shows no message and takes no damage.
		assertFalse(run("use").contains("[actionbar]"), "a dry player uses nothing");
		assertEquals(0, player.m_21205_().m_41773_());
		run("/effect give @s creraces:soggy 60");
		String out = run("use", "inv");
		assertTrue(out.contains("[actionbar] You dried your wings on the towel"), out);
		// Each drying costs 20 of 100 durability, so the fifth drying reaches 100 and breaks it.
		assertTrue(out.contains("creraces:towel x 1 damage 20/100"), out);
		assertFalse(player.m_21023_(CreracesModMobEffects.SOGGY.get()));
		assertTrue(player.m_150110_().f_35936_);
		for (int i = 0; i < 4; i++)
			run("/effect give @s creraces:soggy 60", "use");
		assertTrue(player.m_21205_().m_41619_(), "the fifth drying wears the towel out");

		player = boot(0);
		run("give creraces:towel", "/effect give @s creraces:soggy 60");
		// A plain player gets the plain drying message, and the ability flag stays false.
		assertTrue(run("use").contains("[actionbar] You dried yourself on the towel"));
		assertFalse(player.m_150110_().f_35936_);
	}

	// ---- Monolith, skyfall, staffs, fsgd ----

	@Test
	void breakingTheBlockUnderAMonolithRemovesIt() throws Exception {
		ServerPlayer player = Main.boot();
		// The monolith at 3 64 0 stands on 3 63 0 and the stone at 5 64 0 stands on 5 63 0; both
		// supports are then broken.
		run("/setblock 3 64 0 creraces:monolith_fire", "/setblock 5 64 0 minecraft:stone");
		assertTrue(player.m_9236_().m_8055_(new BlockPos(3, 64, 0)).m_60713_(CreracesModBlocks.MONOLITH_FIRE.get()));
		run("break 3 63 0", "break 5 63 0");
		assertTrue(player.m_9236_().m_8055_(new BlockPos(3, 64, 0)).m_60795_());
		assertTrue(player.m_9236_().m_8055_(new BlockPos(5, 64, 0)).m_60713_(Blocks.f_50069_), "other blocks stay");
		// Apart from players the level holds no entity, so the monolith leaves no drop.
		assertEquals(0, player.m_9236_().entities().stream().filter(e -> !(e instanceof Player)).count(), "no drop");
	}

	@Test
	void spectralSkyfall() throws Exception {
		ServerPlayer player = Main.boot();
		run("give creraces:spectral_skyfall");
		String air = run("use");
		// A use in the air gives one power-2 explosion at the player's position.
		assertTrue(air.contains("[explosion] 0.5 64.0 0.5 2.0 NONE"), air);
		String block = run("useon 10 63 10");
		// A use on a block gives nine power-16 explosions, one of them at 5.0 63.0 15.0, five
		// blocks off the target in both x and z.
		assertEquals(9, block.split("16.0 NONE", -1).length - 1, block);
		assertTrue(block.contains("[explosion] 5.0 63.0 15.0 16.0 NONE"), block);
		assertFalse(block.contains("2.0 NONE"), "a block use is no air use");
		assertTrue(player.m_9236_().m_8055_(new BlockPos(10, 63, 10)).m_60713_(Blocks.f_50440_), "terrain kept");
		// With the griefing rule on, the same nine explosions break blocks and the targeted block
		// becomes air.
		run("/gamerule raceGriefing true");
		assertEquals(9, run("useon 10 63 10").split("16.0 BLOCK", -1).length - 1);
		assertTrue(player.m_9236_().m_8055_(new BlockPos(10, 63, 10)).m_60795_(), "griefing breaks terrain");
	}

	@Test
	void theFireStaffGlintsWhileFireElementIsOn() throws Exception {
		Main.boot();
		run("give creraces:fire_staff");
		assertFalse(run("inv").contains("glint"));
		// The effect lasts 5 seconds, which is 100 ticks, so after 101 ticks the glint is gone.
		run("/effect give @s creraces:fire_element_effect 5");
		assertTrue(run("inv").contains("creraces:fire_staff x 1 glint"));
		run("tick 101");
		assertFalse(run("inv").contains("glint"));
	}

	@Test
	void theFrostFireStaffSwitchesTrailState() throws Exception {
		ServerPlayer player = Main.boot();
		run("give creraces:frost_fire_staff");
		assertTrue(run("use").contains("[actionbar] §cFire §fstate now §aActive"));
		// Each use flips TrailState between 0 and 1, and the client copy follows.
		assertEquals(1, vars(player).TrailState);
		assertEquals(1, vars(Minecraft.m_91087_().f_91074_).TrailState);
		assertTrue(run("use").contains("[actionbar] §bFrost §fstate now §aActive"));
		assertEquals(0, vars(player).TrailState);
		vars(player).TrailState = 2;
		// With TrailState at 2 neither branch applies, so no message appears.
		assertFalse(run("use").contains("[actionbar]"));
	}

	@Test
	void fsgdCyclesPassiveStacksAndSneakSetsTheCooldown() throws Exception {
		ServerPlayer player = Main.boot();
		run("give creraces:fsgd");
		// Each use raises the tier by one, so uses one to nine reach 9 stacks.
		assertTrue(run("use").contains("[chat] Tier: 1.0"));
		assertTrue(vars(player).RaceUpdate);
		for (int i = 2; i <= 9; i++)
			run("use");
		assertEquals(9, vars(player).PassiveStacks);
		// The tenth use shows tier 0.
		assertTrue(run("use").contains("[chat] Tier: 0.0"));
		// Sneaking turns the use into a reset: no tier message, stacks back to 0 and a 36000-tick
		// passive cooldown.
		String out = run("sneak on", "use");
		assertFalse(out.contains("Tier"));
		assertEquals(36000, vars(player).PassiveCooldown);
		assertEquals(0, vars(player).PassiveStacks);
	}
}
