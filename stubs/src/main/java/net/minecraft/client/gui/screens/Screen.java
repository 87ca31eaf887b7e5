// Stand-in for net.minecraft.client.gui.screens.Screen: a GUI screen with its widgets, focus, keys, init and close.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

import java.util.ArrayList;
import java.util.List;

public abstract class Screen implements Renderable {
	protected final Component f_96539_;
	private final List<GuiEventListener> f_96540_ = new ArrayList<>();
	public final List<Renderable> f_169369_ = new ArrayList<>();
	protected Minecraft f_96541_;
	protected Font f_96547_;
	public int f_96543_;
	public int f_96544_;
	private GuiEventListener focused;

	protected Screen(Component title) {
		this.f_96539_ = title;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		for (Renderable renderable : new ArrayList<>(this.f_169369_))
			renderable.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
	}

	/**
	 * Escape closes when allowed and other keys go to the focused element; the game's Screen also
	 * moves focus with Tab and the arrow keys.
	 */
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		if (keyCode == 256 && this.m_6913_()) {
			this.m_7861_();
			return true;
		}
		return this.focused != null && this.focused.m_7933_(keyCode, scanCode, modifiers);
	}

	public boolean m_5534_(char codePoint, int modifiers) {
		return this.focused != null && this.focused.m_5534_(codePoint, modifiers);
	}

	public boolean m_6913_() {
		return true;
	}

	public void m_7861_() {
		this.f_96541_.m_91152_(null);
	}

	protected <T extends GuiEventListener & Renderable> T m_142416_(T widget) {
		this.f_169369_.add(widget);
		return this.m_7787_(widget);
	}

	protected <T extends GuiEventListener> T m_7787_(T listener) {
		this.f_96540_.add(listener);
		return listener;
	}

	protected void m_169413_() {
		this.f_169369_.clear();
		this.f_96540_.clear();
	}

	public List<? extends GuiEventListener> m_6702_() {
		return this.f_96540_;
	}

	public GuiEventListener m_7222_() {
		return this.focused;
	}

	public void m_7522_(GuiEventListener listener) {
		if (this.focused != null)
			this.focused.m_93692_(false);
		if (listener != null)
			listener.m_93692_(true);
		this.focused = listener;
	}

	public final void m_6575_(Minecraft minecraft, int width, int height) {
		this.f_96541_ = minecraft;
		this.f_96547_ = minecraft.f_91062_;
		this.f_96543_ = width;
		this.f_96544_ = height;
		this.m_169413_();
		this.m_7522_(null);
		this.m_7856_();
	}

	protected void m_7856_() {
	}

	public void m_86600_() {
	}

	public void m_7379_() {
	}

	/**
	 * Draws nothing, unlike the game's Screen, which draws a background.
	 */
	public void m_280273_(GuiGraphics guiGraphics) {
	}
}
