// Stand-in for net.minecraft.world.level.block.state.properties.Property: a named state property.
package net.minecraft.world.level.block.state.properties;

public abstract class Property<T extends Comparable<T>> {
	private final String name;

	protected Property(String name) {
		this.name = name;
	}

	public String m_61708_() {
		return name;
	}

	// stand-in: the value a fresh state holds
	public abstract T defaultValue();
}
