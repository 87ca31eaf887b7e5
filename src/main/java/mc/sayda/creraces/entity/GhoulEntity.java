/*
 * A TamableAnimal subclass whose one added behaviour is to run GhoulOnTickProcedure with its level
 * and itself. This happens each time m_8119_ is called, after the superclass's own m_8119_ has
 * run. Its m_142606_ returns null.
 */
package mc.sayda.creraces.entity;

import mc.sayda.creraces.procedures.GhoulOnTickProcedure;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

public class GhoulEntity extends TamableAnimal {
	public GhoulEntity(EntityType<GhoulEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		return null;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		GhoulOnTickProcedure.execute(m_9236_(), this);
	}
}
