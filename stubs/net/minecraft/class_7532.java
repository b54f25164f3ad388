// Stand-in for Minecraft's PlayerSkinDrawer (class_7532): draws a player's face from a skin texture; recorded, not drawn.
package net.minecraft;

public final class class_7532 {
    public static void method_44445(class_332 ctx, class_2960 texture, int x, int y, int size, boolean hatVisible, boolean upsideDown, int color) {
        ctx.method_25290(class_10799.field_56883, texture, x, y, 8.0f, 8.0f, size, size, 64, 64);
    }
}
