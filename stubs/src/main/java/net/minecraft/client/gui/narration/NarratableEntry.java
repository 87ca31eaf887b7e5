// Stand-in for net.minecraft.client.gui.narration.NarratableEntry: marks an element the narrator reads (no narration here).
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
}
