// Stand-in for net.minecraftforge.common.capabilities.CapabilityToken: subclass anonymously to name the capability type.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class CapabilityToken<T> {
	protected final String getType() {
		Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		return type instanceof ParameterizedType pt ? ((Class<?>) pt.getRawType()).getName() : ((Class<?>) type).getName();
	}
}
