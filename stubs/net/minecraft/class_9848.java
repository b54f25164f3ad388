// Stand-in for Minecraft's ColorHelper (class_9848): ARGB channel maths on packed ints.
package net.minecraft;

public class class_9848 {
    public static int method_61320(int argb) {
        return argb >>> 24;
    }

    public static int method_61327(int argb) {
        return argb >> 16 & 0xFF;
    }

    public static int method_61329(int argb) {
        return argb >> 8 & 0xFF;
    }

    public static int method_61331(int argb) {
        return argb & 0xFF;
    }

    private static int argb(int a, int r, int g, int b) {
        return (a & 0xFF) << 24 | (r & 0xFF) << 16 | (g & 0xFF) << 8 | b & 0xFF;
    }

    public static int method_61330(int alpha, int rgb) {
        return (alpha & 0xFF) << 24 | rgb & 0xFFFFFF;
    }

    // The colour with its alpha replaced by the given fraction.
    public static int method_71346(float alpha, int argb) {
        return method_61330(Math.round(Math.min(Math.max(alpha, 0f), 1f) * 255), argb);
    }

    public static int method_61317(float alpha) {
        return method_71346(alpha, 0xFFFFFF);
    }

    public static int method_61319(float delta, int from, int to) {
        return argb(lerp(delta, method_61320(from), method_61320(to)), lerp(delta, method_61327(from), method_61327(to)),
                lerp(delta, method_61329(from), method_61329(to)), lerp(delta, method_61331(from), method_61331(to)));
    }

    private static int lerp(float delta, int a, int b) {
        return Math.round(a + delta * (b - a));
    }

    /**
     * Channels are masked, not clamped as in Minecraft: red 200 scaled by 1.5 gives 300, stored as
     * 44.
     */
    public static int method_61321(int argb, float scale) {
        return argb(method_61320(argb), (int) (method_61327(argb) * scale), (int) (method_61329(argb) * scale), (int) (method_61331(argb) * scale));
    }
}
