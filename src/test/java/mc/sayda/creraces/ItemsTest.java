/*
 * Exercises the mod's items through scripted give, use, attack and tick actions, then reads
 * hunger, effects, inventory and tooltips. setFood gives the server player and the client's player
 * the same starting food and saturation before an item is eaten. The golden dryad apple is covered
 * in survival, with a full inventory and in creative. The last test compares bread eaten by a
 * plain player with bread eaten by two races.
 */
package mc.sayda.creraces;

import mc.sayda.creraces.init.CreracesModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

import java.util.List;

import static mc.sayda.creraces.Play.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ItemsTest {
	private static void setFood(ServerPlayer player, int food, float saturation) {
		// Applies the values to both the server player and the client's local player, so neither
		// side starts from its own default food level.
		for (Player p : List.<Player>of(player, Minecraft.m_91087_().f_91074_)) {
			p.m_36324_().m_38705_(food);
			p.m_36324_().m_38717_(saturation);
		}
	}

	@Test
	void dryadAppleFeedsAndRegenerates() throws Exception {
		ServerPlayer player = Main.boot();
		setFood(player, 10, 0);
		String out = run("give creraces:dryad_apple 3", "use", "effects", "inv");
		// From food 10 the apple leaves 14, so it restores 4; of the 3 given, 1 is eaten and 2
		// remain.
		assertEquals(14, player.m_36324_().m_38702_());
		assertTrue(out.contains("effect minecraft:regeneration amplifier 0"), out);
		assertTrue(out.contains("creraces:dryad_apple x 2"), out);
		// always edible: eaten at full food too
		setFood(player, 20, 5);
		run("use");
		// Eaten at full food, the held stack still drops from 2 to 1.
		assertEquals(1, player.m_21205_().m_41613_());
	}

	@Test
	void enchantedDryadAppleGivesItsEffects() throws Exception {
		ServerPlayer player = Main.boot();
		setFood(player, 10, 0);
		String out = run("give creraces:enchanted_dryad_apple 2", "use", "effects", "inv");
		assertEquals(14, player.m_36324_().m_38702_());
		assertTrue(out.contains("effect minecraft:regeneration amplifier 1"), out);
		assertTrue(out.contains("effect minecraft:absorption amplifier 0"), out);
		assertTrue(out.contains("creraces:enchanted_dryad_apple x 1"), out);
		assertTrue(player.m_21205_().m_41790_());
	}

	@Test
	void goldenDryadAppleIsNotUsedUpBySurvivalPlayer() throws Exception {
		ServerPlayer player = Main.boot();
		Item golden = CreracesModItems.GOLDEN_DRYAD_APPLE.get();
		setFood(player, 10, 0);
		String out = run("give creraces:golden_dryad_apple", "use", "effects");
		// The golden apple restores 4 like the plain one, yet in survival the count stays at 1
		// after eating.
		assertEquals(14, player.m_36324_().m_38702_());
		assertTrue(out.contains("effect minecraft:regeneration amplifier 1"), out);
		assertEquals(1, count(player, golden));
		run("give creraces:golden_dryad_apple 5", "use");
		assertEquals(5, count(player, golden));
	}

	@Test
	void goldenDryadAppleDropsTheReturnWhenTheInventoryIsFull() throws Exception {
		ServerPlayer player = Main.boot();
		// a tagged stack does not merge with the fresh apple, so the return needs a free slot
		run("give creraces:golden_dryad_apple 3 {mark:1}");
		// Fills every slot except the selected one with full stacks of 64, so the returned apple
		// cannot fit anywhere.
		for (int i = 0; i < player.m_150109_().f_35974_.size(); i++)
			if (i != player.m_150109_().f_35977_)
				player.m_150109_().m_6836_(i, new ItemStack(Items.f_42516_, 64));
		run("use");
		// The held stack of 3 drops to 2, and exactly 1 apple must appear as a dropped item entity
		// in the level.
		assertEquals(2, player.m_21205_().m_41613_());
		int dropped = 0;
		for (Entity e : player.m_284548_().m_8583_())
			if (e instanceof ItemEntity drop && drop.m_32055_().m_150930_(CreracesModItems.GOLDEN_DRYAD_APPLE.get()))
				dropped += drop.m_32055_().m_41613_();
		assertEquals(1, dropped);
	}

	@Test
	void goldenDryadAppleInCreativeAddsNothing() throws Exception {
		ServerPlayer player = Main.boot();
		// Sets the creative build flag, and with it the stack of 3 is still 3 after a use.
		player.m_150110_().f_35937_ = true;
		run("give creraces:golden_dryad_apple 3", "use");
		assertEquals(3, count(player, CreracesModItems.GOLDEN_DRYAD_APPLE.get()));
	}

	@Test
	void predatorDaggerWearsAndBleeds() throws Exception {
		ServerPlayer player = Main.boot();
		String out = run("give creraces:predator_dagger", "attack minecraft:cow", "inv");
		// One hit costs the dagger 1 durability out of 1442.
		assertTrue(out.contains("creraces:predator_dagger x 1 damage 1/1442"), out);
		LivingEntity cow = null;
		// The loop keeps the last living entity that is not the player, which is taken to be the
		// attacked cow.
		for (Entity e : player.m_284548_().m_8583_())
			if (e != player && e instanceof LivingEntity living)
				cow = living;
		assertNotNull(cow);
		// The struck cow carries the effect and the attacker does not.
		assertTrue(cow.m_21023_(MobEffects.f_19615_));
		assertFalse(player.m_21023_(MobEffects.f_19615_));
		List<String> tooltip = player.m_21205_().m_41651_(player, () -> false).stream().map(c -> c.getString()).toList();
		// The tooltip line includes its leading section-sign formatting code.
		assertTrue(tooltip.contains("\u00A77Legacy Content"), tooltip.toString());
		assertTrue(player.m_21205_().m_41720_().m_41475_());
	}

	@Test
	void musicDiscsPlayInAJukebox() throws Exception {
		Main.boot();
		String out = run("/setblock 2 64 0 minecraft:jukebox", "give creraces:music_disc_verminwave", "useon 2 64 0");
		assertTrue(out.contains("[sound] creraces:verminwave"), out);
		// No stop message appears during the first 919 ticks, and the stop comes on the 920th.
		assertFalse(run("tick 919").contains("record stopped"), "verminwave plays for 920 ticks");
		assertTrue(run("tick").contains("[sound] record stopped at 2 64 0"));
	}

	@Test
	void fairyAndPixieGetTheFoodAgainHumanDoesNot() throws Exception {
		ServerPlayer player = Main.boot();
		setFood(player, 10, 0);
		run("give minecraft:bread", "use");
		// A plain player eating bread from food 10 reaches 15.
		assertEquals(15, player.m_36324_().m_38702_());
		for (double race : new double[]{5.3, 14}) {
			// Each race boots anew, so food and effects from the previous loop do not carry over.
			player = Main.boot();
			setRace(player, race);
			setFood(player, 10, 0);
			run("give minecraft:bread", "use");
			// vanilla: food 15, saturation 6; the race modifier then adds the nutrition and the saturation modifier
			assertEquals(20, player.m_36324_().m_38702_(), "race " + race);
			assertEquals(6.6f, player.m_36324_().m_38722_(), 0.001f, "race " + race);
		}
	}
}
