// Stand-in for Minecraft's MathHelper (class_3532): clamp, lerp, map and float trigonometry.
package net.minecraft;

public class class_3532 {
    public static int method_15340(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    public static float method_15363(float value, float min, float max) {
        return Math.min(Math.max(value, min), max);
    }

    public static float method_15355(float value) {
        return (float) Math.sqrt(value);
    }

    /**
     * Exact Math.sin here and in method_15362, unlike Minecraft, which reads both from a
     * precomputed sine table.
     */
    public static float method_15374(float value) {
        return (float) Math.sin(value);
    }

    public static float method_15362(float value) {
        return (float) Math.cos(value);
    }

    public static float method_16439(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    public static double method_33722(double value, double oldStart, double oldEnd, double newStart, double newEnd) {
        return newStart + (value - oldStart) / (oldEnd - oldStart) * (newEnd - newStart);
    }

    public static float method_37959(float value, float oldStart, float oldEnd, float newStart, float newEnd) {
        return newStart + (value - oldStart) / (oldEnd - oldStart) * (newEnd - newStart);
    }
}
