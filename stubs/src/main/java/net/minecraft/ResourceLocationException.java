// Stand-in for net.minecraft.ResourceLocationException: thrown for an invalid resource location text.
package net.minecraft;

public class ResourceLocationException extends RuntimeException {
	public ResourceLocationException(String message) {
		super(message);
	}
}
