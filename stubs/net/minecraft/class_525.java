// Stand-in for Minecraft's CreateWorldScreen (class_525): only the tab header background texture the mod borrows.
package net.minecraft;

public final class class_525 {
    public static final class_2960 field_49902 = class_2960.method_60656("textures/gui/tab_header_background.png");
}
