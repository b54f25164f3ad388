// Stand-in for Minecraft's Chunk (class_2791): a 16x16 column of its world.
package net.minecraft;

public abstract class class_2791 {
    private final class_1937 world;
    private final class_1923 pos;

    protected class_2791(class_1937 world, class_1923 pos) {
        this.world = world;
        this.pos = pos;
    }

    public class_1923 method_12004() {
        return this.pos;
    }

    // The biome at biome coordinates (a quarter of block coordinates).
    public class_6880<class_1959> method_16359(int biomeX, int biomeY, int biomeZ) {
        return this.world.method_23753(new class_2338(biomeX << 2, biomeY << 2, biomeZ << 2));
    }
}
