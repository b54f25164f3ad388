// Stand-in for Minecraft's StatusEffects (class_1294): the status effects src names, as registry entries.
package net.minecraft;

public final class class_1294 {
    public static final class_6880<class_1291> field_5899 = class_7923.field_41174.register(class_5321.of(class_7924.STATUS_EFFECT, class_2960.method_60656("poison")), new class_1291());
}
