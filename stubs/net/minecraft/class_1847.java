// Stand-in for Minecraft's Potions (class_1847): the potions src names, as registry entries.
package net.minecraft;

public final class class_1847 {
    public static final class_6880<class_1842> field_8991 = class_7923.field_41179.register(class_5321.of(class_7924.POTION, class_2960.method_60656("water")), new class_1842());
}
