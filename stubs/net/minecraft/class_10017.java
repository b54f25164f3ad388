// Stand-in for Minecraft's EntityRenderState (class_10017): what a renderer reads from an entity for one frame.
package net.minecraft;

import com.welnoza.zine.client.state.RenderStateDataHolder;

public class class_10017 implements RenderStateDataHolder {
}
