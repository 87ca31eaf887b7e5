// Stand-in for net.minecraftforge.common.capabilities.ICapabilityProvider: answers capability queries (empty when it has none).
package net.minecraftforge.common.capabilities;

import net.minecraft.core.Direction;
import net.minecraftforge.common.util.LazyOptional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ICapabilityProvider {
	/**
	 * Lacks Forge's getCapability(cap) overload.
	 */
	@Nonnull
	<T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side);
}
