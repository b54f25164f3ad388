// Stand-in for Minecraft's SkullEntityModel (class_607): a head model built on one model part; renders nothing.
package net.minecraft;

public class class_607 {
    private final class_630 head;

    public class_607(class_630 root) {
        this.head = root;
    }

    public void method_2821(float animationProgress, float yaw, float pitch) {
    }

    public class_1921 method_23500(class_2960 texture) {
        return class_1921.method_23580(texture);
    }

    public void method_60879(class_4587 matrices, class_4588 vertices, int light, int overlay) {
        this.head.method_22699(matrices, vertices, light, overlay, -1);
    }
}
