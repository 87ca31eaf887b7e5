/*
 * Defines a single-stack RARE record whose comparator signal is 1 and whose sound is looked up by
 * id creraces:pleasant_bops only when the supplier is called; 1560 ticks is 78 seconds.
 */
package mc.sayda.creraces.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.registries.ForgeRegistries;

public class MusicDiscPleasantBopsItem extends RecordItem {
	public MusicDiscPleasantBopsItem() {
		super(1, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("creraces:pleasant_bops")),
				new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 1560);
	}
}
