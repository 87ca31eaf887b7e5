/*
 * Raises one of four skill levels by spending FullSkillPoints. The cost doubles at each level,
 * levels stop at four, and nothing runs for a null entity or when the level's m_5776_() is true.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class GolemSkillUpProcedure {
	public static void execute(Entity entity, int skill) {
		if (entity == null || entity.m_9236_().m_5776_())
			return;
		CreracesModVariables.PlayerVariables vars = entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables());
		// Any skill number other than 1, 2 or 3 reads and later writes Skill4Level.
		double level = skill == 1 ? vars.Skill1Level : skill == 2 ? vars.Skill2Level : skill == 3 ? vars.Skill3Level : vars.Skill4Level;
		if (level >= 4)
			return;
		// Cost is 250 times 2 to the current level: 250 at level 0, 500 at 1, 1000 at 2, and 2000
		// at 3.
		double cost = 250 * Math.pow(2, level);
		if (vars.FullSkillPoints < cost)
			return;
		// The level and cost were read above; points are deducted, the level is raised and the
		// variables are synced only when the capability is present.
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.FullSkillPoints = capability.FullSkillPoints - cost;
			if (skill == 1)
				capability.Skill1Level = level + 1;
			else if (skill == 2)
				capability.Skill2Level = level + 1;
			else if (skill == 3)
				capability.Skill3Level = level + 1;
			else
				capability.Skill4Level = level + 1;
			capability.syncPlayerVariables(entity);
		});
	}
}
