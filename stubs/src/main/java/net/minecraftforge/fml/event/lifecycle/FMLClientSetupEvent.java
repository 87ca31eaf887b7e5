// Stand-in for net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent: client setup, fired once by ModLoader.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
