// Stand-in for net.minecraftforge.fml.event.IModBusEvent: marker of events that go on the mod bus (the mod bus accepts only these).
package net.minecraftforge.fml.event;

public interface IModBusEvent {
}
