/*
 * Builds a layout of five creraces structure templates around (x, y, z): one kitsune_path piece
 * and two each of kitsune_gate_1 and kitsune_gate_2. Every piece uses no rotation, LEFT_RIGHT
 * mirroring, the same m_74392_(false) setting, the level's random source and flag 3. Placement
 * needs a ServerLevel; any other LevelAccessor places nothing. The blocks run in sequence, so
 * later pieces are written over earlier ones wherever they overlap.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class GenerateKitsunePathPlaceProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		{
			// The template is looked up by name each time. If the lookup yields null, only this
			// piece is skipped and the rest still get placed.
			StructureTemplate _stt = world instanceof ServerLevel _level ? _level.m_215082_().m_230359_(new ResourceLocation("creraces", "kitsune_path"))
					: null;
			if (_stt != null && world instanceof ServerLevel _level) {
				// The same position is passed as both placement arguments, so the mirroring
				// applies about the piece's own anchor rather than about (x, y, z).
				_stt.m_230328_(_level, BlockPos.m_274561_(x - 15, y, z + 1), BlockPos.m_274561_(x - 15, y, z + 1),
						new StructurePlaceSettings().m_74379_(Rotation.NONE).m_74377_(Mirror.LEFT_RIGHT).m_74392_(false),
						_level.f_46441_, 3);
			}
		}
		{
			StructureTemplate _stt = world instanceof ServerLevel _level
					? _level.m_215082_().m_230359_(new ResourceLocation("creraces", "kitsune_gate_1"))
					: null;
			if (_stt != null && world instanceof ServerLevel _level) {
				// Gate anchors form a rectangle. Worked case: with x=100 and z=50, the gate_1
				// pieces sit at x 105 and the gate_2 pieces at x 79, with both pairs at z 47 and
				// 29.
				_stt.m_230328_(_level, BlockPos.m_274561_(x + 5, y, z + -3), BlockPos.m_274561_(x + 5, y, z + -3),
						new StructurePlaceSettings().m_74379_(Rotation.NONE).m_74377_(Mirror.LEFT_RIGHT).m_74392_(false),
						_level.f_46441_, 3);
			}
		}
		{
			StructureTemplate _stt = world instanceof ServerLevel _level
					? _level.m_215082_().m_230359_(new ResourceLocation("creraces", "kitsune_gate_2"))
					: null;
			if (_stt != null && world instanceof ServerLevel _level) {
				_stt.m_230328_(_level, BlockPos.m_274561_(x - 21, y, z + -3), BlockPos.m_274561_(x - 21, y, z + -3),
						new StructurePlaceSettings().m_74379_(Rotation.NONE).m_74377_(Mirror.LEFT_RIGHT).m_74392_(false),
						_level.f_46441_, 3);
			}
		}
		{
			StructureTemplate _stt = world instanceof ServerLevel _level
					? _level.m_215082_().m_230359_(new ResourceLocation("creraces", "kitsune_gate_1"))
					: null;
			if (_stt != null && world instanceof ServerLevel _level) {
				// This repeats the kitsune_gate_1 piece shifted 18 blocks further along negative z
				// from the first one.
				_stt.m_230328_(_level, BlockPos.m_274561_(x + 5, y, z + -21), BlockPos.m_274561_(x + 5, y, z + -21),
						new StructurePlaceSettings().m_74379_(Rotation.NONE).m_74377_(Mirror.LEFT_RIGHT).m_74392_(false),
						_level.f_46441_, 3);
			}
		}
		{
			StructureTemplate _stt = world instanceof ServerLevel _level
					? _level.m_215082_().m_230359_(new ResourceLocation("creraces", "kitsune_gate_2"))
					: null;
			if (_stt != null && world instanceof ServerLevel _level) {
				// This is the kitsune_gate_2 counterpart of the piece above, with the same z and x
				// 21 below the origin.
				_stt.m_230328_(_level, BlockPos.m_274561_(x - 21, y, z + -21), BlockPos.m_274561_(x - 21, y, z + -21),
						new StructurePlaceSettings().m_74379_(Rotation.NONE).m_74377_(Mirror.LEFT_RIGHT).m_74392_(false),
						_level.f_46441_, 3);
			}
		}
	}
}
