// Stand-in for Minecraft's VertexConsumer (class_4588): takes vertices; the stand-in renderer draws nothing.
package net.minecraft;

public interface class_4588 {
    class_4588 NONE = new class_4588() {};
}
