/*
 * Defines a fire-resistant sword built on an inline tier, so all of its durability, damage and
 * enchantability values live here. Every successful hit first runs the normal sword handling and
 * then passes the target and the attacker to DaggerBleedProcedure. Its tooltip gains an extra gray
 * line.
 */
package mc.sayda.creraces.item;

import java.util.List;

import mc.sayda.creraces.procedures.DaggerBleedProcedure;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

public class PredatorDaggerItem extends SwordItem {
	public PredatorDaggerItem() {
		// Damage works out as the base modifier 3 plus the tier bonus 5, giving 8, on top of the
		// player's own base damage; attack speed is the player's default of 4 minus 2.8, giving
		// 1.2 swings per second.
		super(new Tier() {
			// Durability: the dagger breaks after 1442 uses.
			public int m_6609_() {
				return 1442;
			}

			public float m_6624_() {
				return 4f;
			}

			public float m_6631_() {
				return 5f;
			}

			// Tier level 2, with an enchantability of 17 declared below.
			@Override
			public int m_6604_() {
				return 2;
			}

			public int m_6601_() {
				return 17;
			}

			// The repair material is a single vanilla item, matched by the ingredient built from
			// one stack of it.
			@Override
			public Ingredient m_6282_() {
				return Ingredient.m_43927_(new ItemStack(Items.f_42419_));
			}
		}, 3, -2.8f, new Item.Properties().m_41486_());
	}

	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		// The sword's own hit handling, including durability loss, runs before the bleed
		// procedure, and its result is returned unchanged.
		boolean retval = super.m_7579_(itemstack, entity, sourceentity);
		DaggerBleedProcedure.execute(entity, sourceentity);
		return retval;
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		// The section-sign code 7 colors the added line gray; it goes after whatever lines the
		// parent adds.
		list.add(Component.m_237113_("§7Legacy Content"));
	}
}
