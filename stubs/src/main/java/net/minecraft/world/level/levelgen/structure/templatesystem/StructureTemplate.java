// Stand-in for net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate: a named template; placing it is recorded ("missing" when data/<ns>/structures/<id>.nbt is absent).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;

public class StructureTemplate {
	private final ResourceLocation id;

	public StructureTemplate(ResourceLocation id) {
		this.id = id;
	}

	/**
	 * Nothing is placed in this stub; it prints the request and reports whether the template file
	 * exists.
	 */
	public boolean m_230328_(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
		String file = "data/" + id.m_135827_() + "/structures/" + id.m_135815_() + ".nbt";
		boolean present = StructureTemplate.class.getClassLoader().getResource(file) != null;
		System.out.println("[structure] " + id + " at " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_() + (present ? "" : " missing"));
		return present;
	}
}
