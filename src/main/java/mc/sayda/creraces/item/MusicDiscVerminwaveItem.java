/*
 * Defines a single-stack RARE record whose comparator signal is 4 and whose sound is looked up by
 * id creraces:verminwave only when the supplier is called; 920 ticks is 46 seconds.
 */
package mc.sayda.creraces.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.registries.ForgeRegistries;

public class MusicDiscVerminwaveItem extends RecordItem {
	public MusicDiscVerminwaveItem() {
		super(4, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("creraces:verminwave")),
				new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 920);
	}
}
