// Stand-in for net.minecraft.client.renderer.ItemBlockRenderTypes: the render layer of each fluid; nothing is rendered, so nothing is kept.
package net.minecraft.client.renderer;

import net.minecraft.world.level.material.Fluid;

public class ItemBlockRenderTypes {
	public static void setRenderLayer(Fluid fluid, RenderType type) {
	}
}
