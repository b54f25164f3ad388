// Stand-in for Minecraft's ChunkSectionPos (class_4076): block <-> section coordinate shifts.
package net.minecraft;

public class class_4076 {
    public static int method_18675(int blockCoord) {
        return blockCoord >> 4;
    }

    public static int method_18688(int sectionCoord) {
        return sectionCoord << 4;
    }
}
