// Stand-in for com.mojang.brigadier.CommandDispatcher: registered command trees; executes a command line against them.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
	private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

	/**
	 * Returns nothing in this stub; Brigadier's register returns the built command node.
	 */
	public void register(LiteralArgumentBuilder<S> command) {
		roots.add(command);
	}

	// stand-in: is a command with this first word registered
	public boolean hasCommand(String name) {
		for (ArgumentBuilder<S, ?> root : roots)
			if (((LiteralArgumentBuilder<?>) root).getLiteral().equals(name))
				return true;
		return false;
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		StringReader reader = new StringReader(input);
		Map<String, Object> args = new LinkedHashMap<>();
		Command<S> command = walk(roots, reader, source, args);
		if (command == null)
			throw new CommandSyntaxException("Unknown or incomplete command, see below for error");
		return command.run(new CommandContext<>(source, input, args));
	}

	/**
	 * Takes the first node, in registration order, that leads to a command, backtracking on
	 * failure; Brigadier instead parses every branch and keeps the best.
	 */
	private Command<S> walk(List<ArgumentBuilder<S, ?>> nodes, StringReader reader, S source, Map<String, Object> args) {
		for (ArgumentBuilder<S, ?> node : nodes) {
			int start = reader.getCursor();
			Map<String, Object> parsed = new LinkedHashMap<>(args);
			if (matches(node, reader, parsed)) {
				if (!reader.canRead() && node.getCommand() != null) {
					args.putAll(parsed);
					return node.getCommand();
				}
				if (reader.canRead() && reader.peek() == ' ') {
					reader.skip();
					Command<S> found = walk(node.children(), reader, source, parsed);
					if (found != null) {
						args.putAll(parsed);
						return found;
					}
				}
			}
			reader.setCursor(start);
		}
		return null;
	}

	private boolean matches(ArgumentBuilder<S, ?> node, StringReader reader, Map<String, Object> args) {
		if (node instanceof LiteralArgumentBuilder<?> literal) {
			String rest = reader.getRemaining();
			String word = literal.getLiteral();
			if (rest.startsWith(word) && (rest.length() == word.length() || rest.charAt(word.length()) == ' ')) {
				reader.setCursor(reader.getCursor() + word.length());
				return true;
			}
			return false;
		}
		RequiredArgumentBuilder<S, ?> required = (RequiredArgumentBuilder<S, ?>) node;
		try {
			int start = reader.getCursor();
			Object value = required.getType().parse(reader);
			if (reader.getCursor() == start)
				return false;
			args.put(required.getName(), value);
			return !reader.canRead() || reader.peek() == ' ';
		} catch (CommandSyntaxException e) {
			return false;
		}
	}
}
