// Stand-in for Minecraft's GuiNavigationType (class_8015): whether the GUI was last driven by the mouse or the keyboard.
package net.minecraft;

public enum class_8015 {
    MOUSE;

    public boolean method_48183() {
        return this != MOUSE;
    }
}
