// Stand-in for net.minecraft.world.level.material.FluidState: a fluid state; reads a property value (its default here, no state is built).
package net.minecraft.world.level.material;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public class FluidState {
	private final Map<Property<?>, Comparable<?>> values = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T m_61143_(Property<T> property) {
		Comparable<?> value = values.get(property);
		return value != null ? (T) value : property.defaultValue();
	}
}
