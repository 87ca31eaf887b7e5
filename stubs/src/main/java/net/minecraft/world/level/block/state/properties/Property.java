// Stand-in for net.minecraft.world.level.block.state.properties.Property: a named state property.
package net.minecraft.world.level.block.state.properties;

public abstract class Property<T extends Comparable<T>> {
	protected Property(String name) {
	}

	// stand-in: the value a fresh state holds
	public abstract T defaultValue();
}
