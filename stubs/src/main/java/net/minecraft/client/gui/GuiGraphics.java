// Stand-in for net.minecraft.client.gui.GuiGraphics: records what a screen draws (texts, images, widgets) instead of drawing.
package net.minecraft.client.gui;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
	/** Stand-in: one recorded draw; kind is text, tooltip, image or widget. */
	public record Draw(String kind, String text, ResourceLocation texture, AbstractWidget widget, int x, int y, int width, int height) {
		public boolean missing() {
			return texture != null && !exists(texture);
		}
	}

	private final List<Draw> draws = new ArrayList<>();
	private int dx, dy;

	/** Stand-in: the draws in order. */
	public List<Draw> draws() {
		return draws;
	}

	/** Stand-in for pose().translate: moves the origin of later draws. */
	public void translate(int x, int y) {
		dx += x;
		dy += y;
	}

	/** Stand-in: AbstractWidget.render records a visible widget here. */
	public void widget(AbstractWidget widget) {
		draws.add(new Draw("widget", null, null, widget, widget.m_252754_() + dx, widget.m_252907_() + dy, widget.m_5711_(), widget.m_93694_()));
	}

	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		// Ignores u, v and the texture size, which the real blit uses to pick a region of the
		// texture.
		draws.add(new Draw("image", null, texture, null, x + dx, y + dy, width, height));
	}

	public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		return m_280056_(font, text.getString(), x, y, color, dropShadow);
	}

	public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
		if (text == null)
			return 0;
		draws.add(new Draw("text", text, null, null, x + dx, y + dy, font.m_92895_(text), font.f_92710_));
		return x + font.m_92895_(text);
	}

	public void m_280557_(Font font, Component text, int mouseX, int mouseY) {
		draws.add(new Draw("tooltip", text.getString(), null, null, mouseX + dx, mouseY + dy, font.m_92895_(text.getString()), font.f_92710_));
	}

	/** Stand-in: true when assets/<namespace>/<path> is a classpath resource. */
	public static boolean exists(ResourceLocation texture) {
		String name = "assets/" + texture.m_135827_() + "/" + texture.m_135815_();
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader != null && loader.getResource(name) != null)
			return true;
		return GuiGraphics.class.getClassLoader().getResource(name) != null;
	}
}
