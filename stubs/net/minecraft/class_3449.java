// Stand-in for Minecraft's StructureStart (class_3449): a placed structure and its pieces.
package net.minecraft;

import java.util.List;

public class class_3449 {
    static final class_3449 EMPTY = new class_3449(List.of());
    private final List<Object> children;

    class_3449(List<Object> children) {
        this.children = children;
    }

    public boolean method_16657() {
        return !this.children.isEmpty();
    }
}
