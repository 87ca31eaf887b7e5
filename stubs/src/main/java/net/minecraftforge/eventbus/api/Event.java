// Stand-in for net.minecraftforge.eventbus.api.Event: base event.
package net.minecraftforge.eventbus.api;

/**
 * No cancellation or result, unlike Forge.
 */
public class Event {
	public Event() {
	}
}
