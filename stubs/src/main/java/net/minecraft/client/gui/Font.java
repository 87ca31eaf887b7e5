// Stand-in for net.minecraft.client.gui.Font: text metrics with a fixed 6-pixel glyph width.
package net.minecraft.client.gui;

public class Font {
	public final int f_92710_ = 9;

	public int m_92895_(String text) {
		// Width is 6 per character here, while the real Font adds up each glyph's own width.
		return text == null ? 0 : text.length() * 6;
	}
}
