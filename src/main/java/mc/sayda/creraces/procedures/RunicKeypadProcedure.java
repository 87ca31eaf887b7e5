/*
 * Appends the given digit to the text of the "text:textbox" EditBox; for example, "12" becomes
 * "123". It does nothing unless world.m_5776_() is true.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.world.level.LevelAccessor;

import java.util.HashMap;

public class RunicKeypadProcedure {
	public static void execute(LevelAccessor world, HashMap guistate, String digit) {
		if (world.m_5776_() && guistate.get("text:textbox") instanceof EditBox _tf)
			_tf.m_94144_(_tf.m_94155_() + digit);
	}
}
