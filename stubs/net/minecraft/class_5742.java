// Stand-in for Minecraft's BiomeCoords (class_5742): biome cells are 4 blocks wide.
package net.minecraft;

public class class_5742 {
    public static int method_33100(int blockCoord) {
        return blockCoord >> 2;
    }

    public static int method_33101(int biomeCoord) {
        return biomeCoord << 2;
    }

    public static int method_33102(int chunkCoord) {
        return chunkCoord << 2;
    }
}
