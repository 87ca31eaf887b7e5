package mc.sayda.creraces.client.gui;

import mc.sayda.creraces.procedures.ShowCloseProcedure;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;

public class HumanSelectorGUIScreenClosure5 extends Button {
	private final HumanSelectorGUIScreen screen;

	public HumanSelectorGUIScreenClosure5(HumanSelectorGUIScreen screen, Button.Builder builder) {
		super(builder);
		this.screen = screen;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
		if (ShowCloseProcedure.execute(screen.entity))
			super.m_88315_(guiGraphics, gx, gy, ticks);
	}
}
