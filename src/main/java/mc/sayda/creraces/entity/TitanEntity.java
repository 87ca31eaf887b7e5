/*
 * A TamableAnimal subclass that adds nothing beyond its constructor and an m_142606_ override
 * returning null for whatever ServerLevel and partner are passed in.
 */
package mc.sayda.creraces.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

public class TitanEntity extends TamableAnimal {
	public TitanEntity(EntityType<TitanEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		return null;
	}
}
