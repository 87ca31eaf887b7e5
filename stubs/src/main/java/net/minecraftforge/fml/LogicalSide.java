// Stand-in for net.minecraftforge.fml.LogicalSide: logical client or server.
package net.minecraftforge.fml;

public enum LogicalSide {
	CLIENT, SERVER;

	/**
	 * Forge also has isClient().
	 */
	public boolean isServer() {
		return this == SERVER;
	}
}
