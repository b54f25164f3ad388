// Stand-in for Minecraft's WorldRenderer (class_761): the world is not drawn, so scheduling a chunk section rebuild does nothing.
package net.minecraft;

public class class_761 {
    public void method_8571(int chunkX, int chunkY, int chunkZ) {
    }
}
