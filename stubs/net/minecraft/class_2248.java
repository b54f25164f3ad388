// Stand-in for Minecraft's Block (class_2248): a block kind with its light, opacity, collision and fluid; its id and tags come from the block registry.
package net.minecraft;

public class class_2248 {
    private final int luminance;
    private final boolean opaque;
    private final boolean collidable;
    private final class_3611 fluid;
    private final class_2680 defaultState = new class_2680(this);

    protected class_2248(int luminance, boolean opaque, boolean collidable, class_3611 fluid) {
        this.luminance = luminance;
        this.opaque = opaque;
        this.collidable = collidable;
        this.fluid = fluid;
    }

    public class_2680 method_9564() {
        return this.defaultState;
    }

    public class_5250 method_9518() {
        return class_2561.method_43471(class_156.method_646("block", class_7923.field_41175.method_10221(this)));
    }

    public class_2464 method_9604(class_2680 state) {
        return this == class_2246.AIR ? class_2464.field_11455 : class_2464.field_11458;
    }

    int luminance() {
        return this.luminance;
    }

    boolean opaque() {
        return this.opaque;
    }

    boolean blocksMovement() {
        return this.collidable;
    }

    class_3611 fluid() {
        return this.fluid;
    }
}
