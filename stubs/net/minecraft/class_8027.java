// Stand-in for Minecraft's NavigationAxis (class_8027): horizontal or vertical.
package net.minecraft;

public enum class_8027 {
    field_41822,
    field_41823
}
