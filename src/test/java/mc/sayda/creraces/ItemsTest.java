package mc.sayda.creraces;

import mc.sayda.creraces.init.CreracesModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import java.util.List;

import static mc.sayda.creraces.Play.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ItemsTest {
	private static Item item(String id) {
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation("creraces", id));
	}

	private static void setFood(ServerPlayer player, int food, float saturation) {
		for (Player p : List.<Player>of(player, Minecraft.m_91087_().f_91074_)) {
			p.m_36324_().m_38705_(food);
			p.m_36324_().m_38717_(saturation);
		}
	}

	@Test
	void registersTheSixteenItemsUnderTheirIds() {
		Main.boot();
		for (String id : List.of("coin_gold", "coin_platinum", "coin_silver", "crystal_cyan", "crystal_orange", "dryad_apple", "dwarf_crystal", "enchanted_dryad_apple", "essence_death", "golden_dryad_apple",
				"music_disc_lofiwarcrimes", "music_disc_pleasant_bops", "music_disc_underground_club", "music_disc_verminwave", "old_bell", "predator_dagger"))
			assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("creraces", id)), id);
		assertEquals(item("golden_dryad_apple"), CreracesModItems.GOLDEN_DRYAD_APPLE.get());
	}

	@Test
	void dryadAppleFeedsAndRegenerates() throws Exception {
		ServerPlayer player = Main.boot();
		setFood(player, 10, 0);
		String out = run("give creraces:dryad_apple 3", "use", "effects", "inv");
		assertEquals(14, player.m_36324_().m_38702_());
		assertTrue(out.contains("effect minecraft:regeneration amplifier 0"), out);
		assertTrue(out.contains("creraces:dryad_apple x 2"), out);
		// always edible: eaten at full food too
		setFood(player, 20, 5);
		run("use");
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
		for (int i = 0; i < player.m_150109_().f_35974_.size(); i++)
			if (i != player.m_150109_().f_35977_)
				player.m_150109_().m_6836_(i, new ItemStack(Items.f_42516_, 64));
		run("use");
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
		player.m_150110_().f_35937_ = true;
		run("give creraces:golden_dryad_apple 3", "use");
		assertEquals(3, count(player, CreracesModItems.GOLDEN_DRYAD_APPLE.get()));
	}

	@Test
	void predatorDaggerWearsAndBleeds() throws Exception {
		ServerPlayer player = Main.boot();
		String out = run("give creraces:predator_dagger", "attack minecraft:cow", "inv");
		assertTrue(out.contains("creraces:predator_dagger x 1 damage 1/1442"), out);
		LivingEntity cow = null;
		for (Entity e : player.m_284548_().m_8583_())
			if (e != player && e instanceof LivingEntity living)
				cow = living;
		assertNotNull(cow);
		assertTrue(cow.m_21023_(MobEffects.f_19615_));
		assertFalse(player.m_21023_(MobEffects.f_19615_));
		List<String> tooltip = player.m_21205_().m_41651_(player, (TooltipFlag) () -> false).stream().map(c -> c.getString()).toList();
		assertTrue(tooltip.contains("\u00A77Legacy Content"), tooltip.toString());
		assertTrue(player.m_21205_().m_41720_().m_41475_());
	}

	@Test
	void musicDiscsPlayInAJukebox() throws Exception {
		Main.boot();
		String[][] discs = {{"music_disc_pleasant_bops", "pleasant_bops"}, {"music_disc_underground_club", "underground_club"}, {"music_disc_lofiwarcrimes", "lofi_warcrimes"},
				{"music_disc_verminwave", "verminwave"}};
		run("/setblock 2 64 0 minecraft:jukebox");
		for (String[] disc : discs) {
			String out = run("give creraces:" + disc[0], "useon 2 64 0");
			assertTrue(out.contains("[sound] creraces:" + disc[1]), out);
		}
		assertFalse(run("tick 919").contains("record stopped"), "verminwave plays for 920 ticks");
		assertTrue(run("tick").contains("[sound] record stopped at 2 64 0"));
	}

	@Test
	void plainItemsHaveTheirStackSizesAndRarities() throws Exception {
		ServerPlayer player = Main.boot();
		Object[][] expected = {{"coin_gold", 64, Rarity.RARE}, {"coin_platinum", 64, Rarity.EPIC}, {"coin_silver", 64, Rarity.UNCOMMON}, {"crystal_cyan", 1, Rarity.RARE},
				{"crystal_orange", 1, Rarity.UNCOMMON}, {"dwarf_crystal", 64, Rarity.UNCOMMON}, {"old_bell", 16, Rarity.COMMON}, {"essence_death", 16, Rarity.UNCOMMON}};
		for (Object[] row : expected) {
			ItemStack stack = new ItemStack(item((String) row[0]));
			assertEquals(row[1], stack.m_41741_(), (String) row[0]);
			assertEquals(row[2], stack.m_41791_(), (String) row[0]);
		}
		assertTrue(item("dwarf_crystal").m_41475_());
		assertFalse(item("coin_gold").m_41475_());
		assertTrue(new ItemStack(item("essence_death")).m_41790_());
		assertTrue(item("essence_death").getCraftingRemainingItem(new ItemStack(item("essence_death"))).m_150930_(Items.f_42590_));
		run("give creraces:coin_gold 10", "use");
		assertEquals(10, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
	}

	@Test
	void fairyAndPixieGetTheFoodAgainHumanDoesNot() throws Exception {
		ServerPlayer player = Main.boot();
		setFood(player, 10, 0);
		run("give minecraft:bread", "use");
		assertEquals(15, player.m_36324_().m_38702_());
		for (double race : new double[]{5.3, 14}) {
			player = Main.boot();
			setRace(player, race);
			setFood(player, 10, 0);
			run("give minecraft:bread", "use");
			// vanilla: food 15, saturation 6; the race modifier then adds the nutrition and the saturation modifier
			assertEquals(20, player.m_36324_().m_38702_(), "race " + race);
			assertEquals(6.6f, player.m_36324_().m_38722_(), 0.001f, "race " + race);
		}
	}

	@Test
	void hungerModifierAddsNutritionToFoodAndModifierToSaturation() throws Exception {
		ServerPlayer player = Main.boot();
		setRace(player, 5.1);
		setFood(player, 4, 0);
		run("give creraces:dryad_apple", "use");
		// vanilla: 4 + 4 = 8 food, saturation min(0 + 4 * 2.4 * 2, 8) = 8; then food + 4, saturation + 2.4
		assertEquals(12, player.m_36324_().m_38702_());
		assertEquals(10.4f, player.m_36324_().m_38722_(), 0.001f);
		setRace(player, 5);
		setFood(player, 4, 0);
		run("give creraces:coin_gold", "use");
		assertEquals(4, player.m_36324_().m_38702_());
	}
}
