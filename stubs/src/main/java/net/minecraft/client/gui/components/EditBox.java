// Stand-in for net.minecraft.client.gui.components.EditBox: a one-line text field with value, cursor, max length and suggestion.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private String value = "";
	private int maxLength = 32;
	private int frame;
	private boolean isEditable = true;
	private int cursorPos;
	private String suggestion;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
	}

	public void m_94120_() {
		++this.frame;
	}

	/**
	 * Sets the text without the filter check or responder call that the game's EditBox makes.
	 */
	public void m_94144_(String text) {
		this.value = text.length() > this.maxLength ? text.substring(0, this.maxLength) : text;
		this.m_94192_(this.value.length());
	}

	public String m_94155_() {
		return this.value;
	}

	public void m_94164_(String text) {
		int room = this.maxLength - this.value.length();
		String s = text.length() > room ? text.substring(0, Math.max(room, 0)) : text;
		int at = Math.min(this.cursorPos, this.value.length());
		this.value = new StringBuilder(this.value).insert(at, s).toString();
		this.m_94196_(at + s.length());
	}

	public void m_94192_(int pos) {
		this.m_94196_(pos);
	}

	public void m_94196_(int pos) {
		this.cursorPos = Math.max(0, Math.min(pos, this.value.length()));
	}

	public void m_94199_(int length) {
		this.maxLength = length;
		if (this.value.length() > length)
			this.value = this.value.substring(0, length);
	}

	public void m_94167_(String suggestion) {
		this.suggestion = suggestion;
	}

	/** Stand-in getter for the host's screen print. */
	public String suggestion() {
		return suggestion;
	}

	public boolean m_94204_() {
		return this.f_93624_ && this.m_93696_() && this.isEditable;
	}

	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		if (!this.m_94204_())
			return false;
		// Only backspace is handled; the game's EditBox also handles delete, arrows, home, end,
		// select-all, copy, cut and paste, which all return false here.
		if (keyCode == 259) {
			if (this.cursorPos > 0) {
				int at = this.cursorPos;
				this.value = this.value.substring(0, at - 1) + this.value.substring(at);
				this.m_94192_(at - 1);
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean m_5534_(char codePoint, int modifiers) {
		if (!this.m_94204_())
			return false;
		if (codePoint != 167 && codePoint >= ' ' && codePoint != 127) {
			this.m_94164_(Character.toString(codePoint));
			return true;
		}
		return false;
	}

	@Override
	protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
	}
}
