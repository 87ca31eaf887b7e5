/*
 * Tests summoning: giving and using an essence_summon item with NBT type 1 to 4 must spawn a
 * ghoul, ranger, rogue or titan, which the test checks against the player through m_21824_() and
 * m_269323_(). A missing, zero, fractional or too-large type must fail and keep the stack. Other
 * cases cover the essence lantern's two-step session reset, the essence a tiered ghoul drops, mode
 * cycling by sneak-interact, selection with the equipment manager, and interactions that must be
 * ignored. Each test starts from Main.boot(), which yields the ServerPlayer used. It drives the
 * game through command strings given to Play.run, and reads state back through Play.vars and the
 * entities' persistent data.
 */
package mc.sayda.creraces;

import mc.sayda.creraces.entity.GhoulEntity;
import mc.sayda.creraces.entity.RangerEntity;
import mc.sayda.creraces.entity.RogueEntity;
import mc.sayda.creraces.entity.TitanEntity;
import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.init.CreracesModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static mc.sayda.creraces.Play.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SummonsTest {
	/**
	 * Keeps the entries of m_9236_().entities() that are instances of type, in that list's order;
	 * summon relies on that order to pick the newest.
	 */
	static List<Entity> all(ServerPlayer player, Class<?> type) {
		return player.m_9236_().entities().stream().filter(type::isInstance).toList();
	}

	/**
	 * Gives and uses one essence with the given NBT text, then returns the last TamableAnimal
	 * listed, assuming a new entity is appended last. If nothing was summoned, get(-1) on the
	 * empty list throws IndexOutOfBoundsException, and with older summons alive a failed use would
	 * return an older one.
	 */
	static TamableAnimal summon(ServerPlayer player, String tag) throws Exception {
		run("give creraces:essence_summon 1 " + tag, "use");
		List<Entity> found = all(player, TamableAnimal.class);
		return (TamableAnimal) found.get(found.size() - 1);
	}

	@Test
	void anEssenceOfEachTypeSummonsItsSummonOwnedByThePlayer() throws Exception {
		// Map.of has no fixed iteration order, so the four types may run in any order; each gets
		// its own boot, so earlier rounds leave nothing behind.
		Map<Integer, Class<?>> types = Map.of(1, GhoulEntity.class, 2, RangerEntity.class, 3, RogueEntity.class, 4, TitanEntity.class);
		for (Map.Entry<Integer, Class<?>> e : types.entrySet()) {
			ServerPlayer player = Main.boot();
			// Session 7 and team undead are set before the use, so the summon can be checked for
			// copying them into its persistent data as session and raceTeam.
			vars(player).dz = 7;
			vars(player).raceTeam = "undead";
			run("give creraces:essence_summon 1 {type:" + e.getKey() + ",tier:2,maxhealth:30}");
			run("use");
			List<Entity> summons = all(player, TamableAnimal.class);
			assertEquals(1, summons.size(), "type " + e.getKey());
			TamableAnimal summon = (TamableAnimal) summons.get(0);
			assertInstanceOf(e.getValue(), summon);
			assertTrue(summon.m_21824_());
			assertSame(player, summon.m_269323_());
			// m_20280_ to the player must be at most 2, so the summon appears next to its owner.
			assertTrue(summon.m_20280_(player) <= 2);
			assertEquals(7, summon.getPersistentData().m_128459_("session"));
			assertEquals(2, summon.getPersistentData().m_128459_("tier"));
			assertEquals(30, summon.getPersistentData().m_128459_("maxhealth"));
			assertEquals("undead", summon.getPersistentData().m_128461_("raceTeam"));
			assertTrue(player.m_21205_().m_41619_(), "the essence is used up");
			// The client world must hold no TamableAnimal, so the spawn happens on the server side
			// alone.
			assertTrue(Minecraft.m_91087_().f_91073_.entities().stream().noneMatch(TamableAnimal.class::isInstance), "the server spawns it");
			// Finds the registry id whose entry matches the summon's m_6095_() and interacts with
			// that id; findFirst().get() throws if the type is not in
			// CreracesModEntities.REGISTRY.
			assertTrue(run("interact " + CreracesModEntities.REGISTRY.getEntries().stream().filter(r -> r.get() == summon.m_6095_()).findFirst().get().getId()).contains("[interact]"));
		}
	}

	@Test
	void anEssenceWithNoTypeFails() throws Exception {
		// Tags tried: none, type 0, type 1.5 and type 5, one past the last valid type 4. Each must
		// print the failure text, keep both items and spawn nothing.
		for (String tag : List.of("", "{type:0}", "{type:1.5}", "{type:5}")) {
			ServerPlayer player = Main.boot();
			String out = run("give creraces:essence_summon 2 " + tag, "use");
			assertTrue(out.contains("[actionbar] Re-summoning failed!"), tag + out);
			// m_41613_ must still give the 2 that was handed out, so a failed use consumes
			// nothing.
			assertEquals(2, player.m_21205_().m_41613_());
			assertTrue(all(player, TamableAnimal.class).isEmpty());
		}
	}

	@Test
	void aTieredEssenceGlints() throws Exception {
		Main.boot();
		// Only a tag carrying tier, or raceID, makes the inventory listing mention glint; type
		// alone does not, and a stack built with no tag gives false from m_41790_.
		assertFalse(run("give creraces:essence_summon 1 {type:1}", "inv").contains("glint"));
		assertTrue(run("give creraces:essence_summon 1 {type:1,tier:1}", "inv").contains("glint"));
		assertTrue(run("give creraces:essence_summon 1 {raceID:0.5}", "inv").contains("glint"));
		ItemStack plain = new ItemStack(CreracesModItems.ESSENCE_SUMMON.get());
		assertFalse(plain.m_41790_());
	}

	@Test
	void theLanternResetsTheSessionAndTheGhoulDropsItsEssence() throws Exception {
		ServerPlayer player = Main.boot();
		// A tiered ghoul and an untiered one, so the reset can show that only the tiered one
		// returns its essence.
		GhoulEntity ghoul = (GhoulEntity) summon(player, "{type:1,tier:2,maxhealth:30}");
		GhoulEntity untiered = (GhoulEntity) summon(player, "{type:1}");
		run("tick 5");
		assertTrue(ghoul.m_6084_(), "the session holds");
		// The lantern works only while sneaking. The first use only asks and leaves dz at 0. The
		// second use resets, raising dz from 0 to 1 on both the server and client variables and
		// setting the held lantern's warn back to 0.
		run("give creraces:essence_lantern", "sneak on");
		assertTrue(run("use").contains("[actionbar] Are you sure you want to reset your summoning session?"));
		assertEquals(0, vars(player).dz);
		assertTrue(run("use").contains("[actionbar] Summoning session reset!"));
		assertEquals(1, vars(player).dz);
		assertEquals(1, vars(Minecraft.m_91087_().f_91074_).dz);
		assertEquals(0, player.m_21205_().m_41783_().m_128459_("warn"));
		// One tick after the reset both ghouls must have stopped being alive according to
		// m_6084_().
		run("tick");
		assertFalse(ghoul.m_6084_());
		assertFalse(untiered.m_6084_());
		List<Entity> drops = all(player, ItemEntity.class);
		// Exactly one item entity: the tiered ghoul's essence, carrying type 1, tier 2 and
		// maxhealth 30 as summoned.
		assertEquals(1, drops.size(), "only the tiered ghoul drops");
		ItemStack essence = ((ItemEntity) drops.get(0)).m_32055_();
		assertTrue(essence.m_150930_(CreracesModItems.ESSENCE_SUMMON.get()));
		assertEquals(1, essence.m_41783_().m_128459_("type"));
		assertEquals(2, essence.m_41783_().m_128459_("tier"));
		assertEquals(30, essence.m_41783_().m_128459_("maxhealth"));
		// Thirty further ticks must remove the dead ghouls from the entity list.
		run("tick 30");
		assertTrue(all(player, GhoulEntity.class).isEmpty(), "the dead ghouls are gone");

		// The dropped essence goes to the server player's hand and the result of m_41777_() on it
		// to the client player's. A ghoul from that use must survive five ticks under the new
		// session and keep tier 2.
		player.m_21008_(InteractionHand.MAIN_HAND, essence);
		Minecraft.m_91087_().f_91074_.m_21008_(InteractionHand.MAIN_HAND, essence.m_41777_());
		run("use");
		GhoulEntity again = (GhoulEntity) all(player, GhoulEntity.class).get(0);
		run("tick 5");
		assertTrue(again.m_6084_(), "a summon of the new session lives");
		assertEquals(2, again.getPersistentData().m_128459_("tier"));
	}

	@Test
	void oneLanternUseAloneExpiresAfterSixtyTicks() throws Exception {
		ServerPlayer player = Main.boot();
		// Without sneaking the lantern prints no actionbar text at all.
		assertFalse(run("give creraces:essence_lantern", "use").contains("[actionbar]"), "not sneaking: nothing");
		run("sneak on", "use");
		// A sneaking use sets warn to 1. It is still 1 after 59 ticks and 0 after the 60th, so the
		// arm window is 60 ticks, and the next use asks again with dz left at 0.
		assertEquals(1, player.m_21205_().m_41783_().m_128459_("warn"));
		run("tick 59");
		assertEquals(1, player.m_21205_().m_41783_().m_128459_("warn"));
		run("tick");
		assertEquals(0, player.m_21205_().m_41783_().m_128459_("warn"));
		assertTrue(run("use").contains("[actionbar] Are you sure you want to reset your summoning session?"));
		assertEquals(0, vars(player).dz);
		// A warn of 2 is not treated as armed: the use asks the question again instead of
		// resetting.
		player.m_21205_().m_41783_().m_128347_("warn", 2);
		assertTrue(run("use").contains("Are you sure"), "only 1 counts as armed");
	}

	@Test
	void aSummonKeepsItsOwnersTeam() throws Exception {
		ServerPlayer player = Main.boot();
		TamableAnimal ghoul = summon(player, "{type:1}");
		// Changing the owner's raceTeam after the summon must reach the summon's persistent data
		// within one tick.
		vars(player).raceTeam = "orc";
		run("tick");
		assertEquals("orc", ghoul.getPersistentData().m_128461_("raceTeam"));
	}

	@Test
	void sneakRightClickCyclesTheMode() throws Exception {
		ServerPlayer player = Main.boot();
		TamableAnimal ghoul = summon(player, "{type:1}");
		// Each sneaking interaction steps mode from 0 to 1 (Follow), then 2 (Passive), then back
		// to 0 (Standard).
		run("sneak on");
		assertTrue(run("interact creraces:ghoul").contains("[actionbar] Mode: §bFollow"));
		assertEquals(1, ghoul.getPersistentData().m_128459_("mode"));
		assertTrue(run("interact creraces:ghoul").contains("[actionbar] Mode: §ePassive"));
		assertEquals(2, ghoul.getPersistentData().m_128459_("mode"));
		assertTrue(run("interact creraces:ghoul").contains("[actionbar] Mode: §aStandard"));
		assertEquals(0, ghoul.getPersistentData().m_128459_("mode"));
		// A stored mode of 7 also moves to Standard.
		ghoul.getPersistentData().m_128347_("mode", 7);
		assertTrue(run("interact creraces:ghoul").contains("Mode: §aStandard"));
		// Not sneaking and holding no equipment manager, the interaction shows no mode text.
		assertFalse(run("sneak off", "interact creraces:ghoul").contains("Mode"), "not sneaking, no manager: nothing");
	}

	@Test
	void theEquipmentManagerSelectsTheSummon() throws Exception {
		ServerPlayer player = Main.boot();
		TamableAnimal ghoul = summon(player, "{type:1}");
		// With the equipment manager held, the interaction names the summon in the actionbar and
		// writes its m_20149_() string to the item's target tag; the summon's mode must stay 0.
		String out = run("give creraces:equipment_manager", "interact creraces:ghoul");
		assertTrue(out.contains("[actionbar] Selected: " + ghoul.m_5446_().getString()), out);
		assertEquals(ghoul.m_20149_(), player.m_21205_().m_41783_().m_128461_("target"));
		assertEquals(0, ghoul.getPersistentData().m_128459_("mode"));
	}

	@Test
	void onlyTheOwnerReachesItsSummon() throws Exception {
		ServerPlayer player = Main.boot();
		TamableAnimal ghoul = summon(player, "{type:1}");
		// A second player joins and is passed to m_21828_ on the ghoul; the first player's
		// sneak-interact must then give no mode text.
		ServerPlayer other = MinecraftServer.current().joinPlayer("Other");
		ghoul.m_21828_(other);
		run("sneak on");
		assertFalse(run("interact creraces:ghoul").contains("Mode"));
		// A vanilla wolf is created, placed next to the player, added to the world and passed to
		// m_21828_ with the player. Its interaction must give no mode text and its mode must stay
		// 0.
		TamableAnimal pet = (TamableAnimal) net.minecraftforge.registries.ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("wolf")).m_20615_(player.m_9236_());
		pet.m_6034_(player.m_20185_() + 1, player.m_20186_(), player.m_20189_());
		player.m_9236_().m_7967_(pet);
		pet.m_21828_(player);
		assertFalse(run("interact minecraft:wolf").contains("Mode"), "a pet outside creraces:undead_summon");
		assertEquals(0, pet.getPersistentData().m_128459_("mode"));
	}
}
