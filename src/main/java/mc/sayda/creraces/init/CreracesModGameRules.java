/*
 * Creates the raceGriefing boolean game rule, in the MISC category and defaulting to false, when
 * the class initialises its static field.
 */
package mc.sayda.creraces.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CreracesModGameRules {
	public static final GameRules.Key<GameRules.BooleanValue> RACEGRIEFING = GameRules.m_46189_("raceGriefing", GameRules.Category.MISC, GameRules.BooleanValue.m_46250_(false));
}
