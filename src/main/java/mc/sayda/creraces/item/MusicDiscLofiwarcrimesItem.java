/*
 * Defines a single-stack RARE record whose comparator signal is 3 and whose sound is looked up by
 * id creraces:lofi_warcrimes only when the supplier is called; 1380 ticks is 69 seconds.
 */
package mc.sayda.creraces.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.registries.ForgeRegistries;

public class MusicDiscLofiwarcrimesItem extends RecordItem {
	public MusicDiscLofiwarcrimesItem() {
		super(3, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("creraces:lofi_warcrimes")),
				new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 1380);
	}
}
