// Stand-in for Minecraft's DamageTypeTags (class_8103): the damage type tags src names.
package net.minecraft;

public final class class_8103 {
    public static final class_6862<class_8110> field_42242 = class_6862.of(class_7924.DAMAGE_TYPE, class_2960.method_60656("bypasses_invulnerability"));
}
