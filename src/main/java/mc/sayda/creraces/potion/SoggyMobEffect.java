/*
 * Defines a harmful status effect with only a category and a colour value, and no per-tick action.
 */
package mc.sayda.creraces.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class SoggyMobEffect extends MobEffect {
	public SoggyMobEffect() {
		super(MobEffectCategory.HARMFUL, -16751104);
	}
}
