/*
 * Empties the "text:textbox" entry of the GUI state map. This happens only when world.m_5776_() is
 * true and that entry is an EditBox.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.world.level.LevelAccessor;

import java.util.HashMap;

public class RunicClearProcedure {
	public static void execute(LevelAccessor world, HashMap guistate) {
		if (world.m_5776_() && guistate.get("text:textbox") instanceof EditBox _tf)
			_tf.m_94144_("");
	}
}
