// Stand-in for Minecraft's StructureStart (class_3449): a placed structure, kept as the bounding box of its one piece (EMPTY has none).
package net.minecraft;

public class class_3449 {
    static final class_3449 EMPTY = new class_3449(null, null);
    private final class_2338 min;
    private final class_2338 max;

    public class_3449(class_2338 min, class_2338 max) {
        this.min = min;
        this.max = max;
    }

    boolean contains(class_2338 pos) {
        return this.method_16657() && pos.method_10263() >= this.min.method_10263() && pos.method_10263() <= this.max.method_10263()
                && pos.method_10264() >= this.min.method_10264() && pos.method_10264() <= this.max.method_10264()
                && pos.method_10260() >= this.min.method_10260() && pos.method_10260() <= this.max.method_10260();
    }

    public boolean method_16657() {
        return this.min != null;
    }
}
