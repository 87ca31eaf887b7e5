/*
 * Lets the owner of an entity in the creraces:undead_summon tag interact with it in two ways.
 * Sneaking cycles the summon's persistent "mode" number 0 → 1 → 2 → 0 and shows the new mode's
 * name. Otherwise, if the owner holds the equipment manager item, the summon's UUID is saved on
 * that item under "target". Entities that are not tagged, not tamable or not owned by the source
 * are ignored.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SummonChangeModeProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if ((entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon"))))
				&& ((entity instanceof TamableAnimal _tamIsEnt && sourceentity instanceof LivingEntity _livEnt ? _tamIsEnt.m_21830_(_livEnt) : false)
						&& sourceentity.m_6144_())) {
			// A summon with no stored mode reads as 0, so its first cycle goes to 1, Follow. Any
			// value other than 0 or 1, whether 2 or a stray 5, resets to 0, Standard.
			if (entity.getPersistentData().m_128459_("mode") == 0) {
				if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Mode: " + "§b" + "Follow"), true);
				entity.getPersistentData().m_128347_("mode", 1);
			} else if (entity.getPersistentData().m_128459_("mode") == 1) {
				if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Mode: " + "§e" + "Passive"), true);
				entity.getPersistentData().m_128347_("mode", 2);
			} else {
				entity.getPersistentData().m_128347_("mode", 0);
				if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Mode: " + "§a" + "Standard"), true);
			}
		} else if ((entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon"))))
				&& (entity instanceof TamableAnimal _tamIsEnt && sourceentity instanceof LivingEntity _livEnt ? _tamIsEnt.m_21830_(_livEnt) : false)) {
			// This is reached only when the owner is not sneaking. The main hand is checked first,
			// so holding the item in both hands writes only to the main-hand stack, and the item
			// gets a tag created if it has none.
			if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == CreracesModItems.EQUIPMENT_MANAGER.get()) {
				(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("target", (entity.m_20149_()));
				if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Selected: " + entity.m_5446_().getString()), true);
			} else if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == CreracesModItems.EQUIPMENT_MANAGER.get()) {
				(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128359_("target", (entity.m_20149_()));
				if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Selected: " + entity.m_5446_().getString()), true);
			}
		}
	}
}
