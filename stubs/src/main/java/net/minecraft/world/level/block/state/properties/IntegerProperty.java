// Stand-in for net.minecraft.world.level.block.state.properties.IntegerProperty: an int property within a range.
package net.minecraft.world.level.block.state.properties;

public class IntegerProperty extends Property<Integer> {
	private final int min;

	/**
	 * The max is dropped and never checked here.
	 */
	protected IntegerProperty(String name, int min, int max) {
		super(name);
		this.min = min;
	}

	public static IntegerProperty m_61631_(String name, int min, int max) {
		return new IntegerProperty(name, min, max);
	}

	@Override
	public Integer defaultValue() {
		return min;
	}
}
