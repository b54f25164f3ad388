// Stand-in for Minecraft's SoundEvents (class_3417): the vanilla sound src plays (its vanilla id is not known here, so it is named by its field).
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_46945 = class_2378.method_10230(class_7923.field_41172, class_2960.method_60656("field_46945"), new class_3414(class_2960.method_60656("field_46945")));
}
