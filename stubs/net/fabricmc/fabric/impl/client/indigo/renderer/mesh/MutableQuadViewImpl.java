// Stand-in for Fabric's Indigo MutableQuadViewImpl: a quad's four vertex colours (target of a mixin only).
package net.fabricmc.fabric.impl.client.indigo.renderer.mesh;

public abstract class MutableQuadViewImpl {
    private final int[] colors = {-1, -1, -1, -1};

    public int color(int vertexIndex) {
        return this.colors[vertexIndex];
    }

    public MutableQuadViewImpl color(int vertexIndex, int color) {
        this.colors[vertexIndex] = color;
        return this;
    }
}
