// Stand-in for net.minecraftforge.common.util.NonNullSupplier: a supplier of a non-null value.
package net.minecraftforge.common.util;

import javax.annotation.Nonnull;

@FunctionalInterface
public interface NonNullSupplier<T> {
	@Nonnull
	T get();
}
