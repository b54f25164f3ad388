// Stand-in for Minecraft's ModelPart (class_630): a part of an entity model with its rotation; renders nothing.
package net.minecraft;

public class class_630 {
    public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
    }
}
