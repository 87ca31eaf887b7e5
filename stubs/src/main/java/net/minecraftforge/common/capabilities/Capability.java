// Stand-in for net.minecraftforge.common.capabilities.Capability: a capability handle, one per type name.
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
	Capability() {
	}
}
