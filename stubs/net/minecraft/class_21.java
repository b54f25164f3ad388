// Stand-in for Minecraft's MapDecorationTypes (class_21): the map decoration src names, as a registry entry.
package net.minecraft;

public final class class_21 {
    public static final class_6880<class_9428> field_91 = new class_6880.class_6883<>(
            class_5321.of(class_5321.method_29180(class_2960.method_60656("map_decoration_type")), class_2960.method_60656("player")),
            new class_9428(class_2960.method_60656("player")));
}
