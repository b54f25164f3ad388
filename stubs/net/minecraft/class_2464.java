// Stand-in for Minecraft's BlockRenderType (class_2464): invisible (air) or drawn with a model.
package net.minecraft;

public enum class_2464 {
    field_11455,
    field_11458
}
