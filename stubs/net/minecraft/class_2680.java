// Stand-in for Minecraft's BlockState (class_2680): a block's state; every block here has exactly one.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 method_26204() {
        return this.block;
    }

    public boolean method_27852(class_2248 block) {
        return this.block == block;
    }

    public boolean method_26164(class_6862<class_2248> tag) {
        return class_7923.field_41175.isIn(this.block, tag);
    }

    public class_3610 method_26227() {
        return this.block.fluid().defaultState();
    }

    /**
     * Unlike Minecraft, which prints Block{id} and any properties, this stub prints only the id.
     */
    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41175.method_10221(this.block));
    }
}
