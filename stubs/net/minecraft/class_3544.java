// Stand-in for Minecraft's StringHelper (class_3544): ticks as "mm:ss" or "h:mm:ss".
package net.minecraft;

public class class_3544 {
    public static String method_15439(int ticks, float tickRate) {
        int seconds = (int) Math.floor(ticks / tickRate);
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        return hours > 0 ? String.format("%d:%02d:%02d", hours, minutes, seconds % 60) : String.format("%02d:%02d", minutes, seconds % 60);
    }
}
