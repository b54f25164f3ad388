// Stand-in for Minecraft's BookScreen (class_3872): only the book background texture the mod borrows.
package net.minecraft;

public final class class_3872 {
    public static final class_2960 field_17117 = class_2960.method_60656("textures/gui/book.png");
}
