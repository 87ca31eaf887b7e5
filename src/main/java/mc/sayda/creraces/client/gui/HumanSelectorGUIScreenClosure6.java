package mc.sayda.creraces.client.gui;

import mc.sayda.creraces.procedures.SecretNumpadShowProcedure;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;

public class HumanSelectorGUIScreenClosure6 extends Button {
	private final HumanSelectorGUIScreen screen;

	public HumanSelectorGUIScreenClosure6(HumanSelectorGUIScreen screen, Button.Builder builder) {
		super(builder);
		this.screen = screen;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
		if (SecretNumpadShowProcedure.execute(screen.entity))
			super.m_88315_(guiGraphics, gx, gy, ticks);
	}
}
