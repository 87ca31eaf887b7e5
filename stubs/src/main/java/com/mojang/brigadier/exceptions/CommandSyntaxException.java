// Stand-in for com.mojang.brigadier.exceptions.CommandSyntaxException: a command could not be parsed or run.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
	// stand-in constructor (the real one takes an exception type and a message object)
	public CommandSyntaxException(String message) {
		super(message, null, false, false);
	}
}
