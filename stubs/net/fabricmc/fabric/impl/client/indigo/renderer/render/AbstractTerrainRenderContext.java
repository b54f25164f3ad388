// Stand-in for Fabric's Indigo AbstractTerrainRenderContext: an empty shell a mixin targets.
package net.fabricmc.fabric.impl.client.indigo.renderer.render;

public abstract class AbstractTerrainRenderContext {
}
