// Stand-in for Minecraft's HungerManager (class_1702): a player's hunger; nothing here reads it, so it keeps nothing.
package net.minecraft;

public class class_1702 {
    public void method_7585(int food, float saturation) {
    }
}
