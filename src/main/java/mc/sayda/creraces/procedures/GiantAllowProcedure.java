/*
 * Deals 1 point of damage of a fixed vanilla damage type to an entity that uses an item from the
 * creraces:giant_allow item tag, unless its IsRace is 11.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class GiantAllowProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Items outside the tag return without any capability read or damage.
		if ((itemstack).m_204117_(ItemTags.create(new ResourceLocation("creraces:giant_allow")))) {
			// Without the capability, the check runs against a fresh PlayerVariables instance, so
			// such an entity is damaged unless that default IsRace is 11.
			if (!((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 11)) {
				entity.m_6469_(
						new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268613_)), (float) 1);
			}
		}
	}
}
