// Stand-in for Minecraft's Heightmap (class_2902): the heightmap types and which blocks count for them.
package net.minecraft;

public class class_2902 {
    public enum class_2903 {
        // Blocks that stop movement or hold a fluid.
        field_13197,
        // Every block but air.
        field_13202;

        boolean test(class_2680 state) {
            if(this == field_13202) return !state.method_27852(class_2246.AIR);
            return state.method_26204().blocksMovement() || !state.method_26227().method_15769();
        }
    }
}
