// Stand-in for Minecraft's NarrationPart (class_6381): the kind of a narrated part; the mod uses only field_33790.
package net.minecraft;

public enum class_6381 {
    field_33790
}
