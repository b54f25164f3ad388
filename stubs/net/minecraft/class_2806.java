// Stand-in for Minecraft's ChunkStatus (class_2806): how far a chunk is generated (the flat world's are always full).
package net.minecraft;

public class class_2806 {
    public static final class_2806 field_12794 = new class_2806();

    private class_2806() {
    }
}
