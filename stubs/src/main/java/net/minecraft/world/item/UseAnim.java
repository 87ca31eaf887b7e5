// Stand-in for net.minecraft.world.item.UseAnim: the animation shown while using an item (cosmetic).
package net.minecraft.world.item;

public enum UseAnim {
	NONE, EAT, DRINK, BLOCK, BOW, SPEAR, CROSSBOW, SPYGLASS, TOOT_HORN, BRUSH
}
