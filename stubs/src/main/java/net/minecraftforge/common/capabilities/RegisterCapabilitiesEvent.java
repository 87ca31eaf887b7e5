// Stand-in for net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent: mod-bus event; register(Class) makes the capability of that type.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

public final class RegisterCapabilitiesEvent extends Event {
	public <T> void register(Class<T> type) {
		CapabilityManager.INSTANCE.get(type.getName());
	}
}
