// Stand-in for Minecraft's TickManager (class_8921): the world's tick rate (20 ticks a second).
package net.minecraft;

public class class_8921 {
    public float method_54748() {
        return 20.0F;
    }
}
