// Stand-in for net.minecraft.network.chat.MutableComponent: a component with appended siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.locale.Language;

public class MutableComponent implements Component {
	private final String literal;
	private final String key;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();

	MutableComponent(String literal, String key, Object[] args) {
		this.literal = literal;
		this.key = key;
		this.args = args;
	}

	@Override
	public String getString() {
		StringBuilder out = new StringBuilder(literal != null ? literal : translate());
		for (Component sibling : siblings)
			out.append(sibling.getString());
		return out.toString();
	}

	private String translate() {
		String format = Language.getInstance().getOrDefault(key);
		StringBuilder out = new StringBuilder();
		int next = 0;
		for (int i = 0; i < format.length(); i++) {
			char c = format.charAt(i);
			if (c != '%' || i + 1 >= format.length()) {
				out.append(c);
				continue;
			}
			char d = format.charAt(i + 1);
			if (d == '%') {
				out.append('%');
				i++;
			} else if (d == 's') {
				out.append(arg(next++));
				i++;
			} else if (Character.isDigit(d) && format.indexOf("$s", i) > i) {
				int end = format.indexOf("$s", i);
				out.append(arg(Integer.parseInt(format.substring(i + 1, end)) - 1));
				i = end + 1;
			} else {
				out.append(c);
			}
		}
		return out.toString();
	}

	private String arg(int index) {
		if (index < 0 || index >= args.length)
			return "";
		Object a = args[index];
		return a instanceof Component c ? c.getString() : String.valueOf(a);
	}

	@Override
	public String toString() {
		// Gives the plain text, where Minecraft's component prints its contents, siblings and
		// style.
		return getString();
	}
}
