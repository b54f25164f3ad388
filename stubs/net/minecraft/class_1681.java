// Stand-in for Minecraft's EggEntity (class_1681): a thrown egg, the target of the mod's EggEntityMixin; nothing here throws eggs.
package net.minecraft;

public class class_1681 extends class_1676 {
    public class_1681(class_1299<?> type, class_1937 world) {
        super(type, world);
    }
}
