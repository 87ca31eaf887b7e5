// Stand-in for net.minecraft.client.KeyMapping: a named key binding with its pending clicks; all bindings are kept by name.
package net.minecraft.client;

import java.util.LinkedHashMap;
import java.util.Map;

public class KeyMapping {
	private static final Map<String, KeyMapping> f_90809_ = new LinkedHashMap<>();
	private final String f_90813_;
	private final int keyCode;
	private int f_90818_;

	public KeyMapping(String name, int keyCode, String category) {
		this.f_90813_ = name;
		this.keyCode = keyCode;
		f_90809_.put(name, this);
	}

	/** Stand-in: the GLFW key code it is bound to. */
	public int keyCode() {
		return keyCode;
	}

	public String m_90860_() {
		return f_90813_;
	}

	// setDown: the down state is not kept, as nothing here reads it.
	public void m_7249_(boolean value) {
	}

	/** Stand-in for the static click(Key): one pending click on this binding. */
	public void click() {
		++this.f_90818_;
	}

	public boolean m_90859_() {
		if (this.f_90818_ == 0)
			return false;
		--this.f_90818_;
		return true;
	}

	/** Stand-in for the static releaseAll(): drops pending clicks and releases every binding. */
	public static void releaseAll() {
		for (KeyMapping mapping : f_90809_.values()) {
			mapping.f_90818_ = 0;
			mapping.m_7249_(false);
		}
	}
}
