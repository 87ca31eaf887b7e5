/*
 * Defines a single-stack RARE record whose comparator signal is 2 and whose sound is looked up by
 * id creraces:underground_club only when the supplier is called; 640 ticks is 32 seconds.
 */
package mc.sayda.creraces.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.registries.ForgeRegistries;

public class MusicDiscUndergroundClubItem extends RecordItem {
	public MusicDiscUndergroundClubItem() {
		super(2, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("creraces:underground_club")),
				new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 640);
	}
}
