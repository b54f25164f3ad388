// Stand-in for Minecraft's DefaultSkinHelper (class_1068): the default skin.
package net.minecraft;

public class class_1068 {
    private static final class_8685 STEVE = new class_8685(class_2960.method_60655("minecraft", "textures/entity/player/wide/steve.png"));

    public static class_8685 method_62620() {
        return STEVE;
    }
}
