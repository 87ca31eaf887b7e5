// Stand-in for net.minecraftforge.api.distmarker.Dist: the physical side; the stand-in runs both in one JVM.
package net.minecraftforge.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER
}
