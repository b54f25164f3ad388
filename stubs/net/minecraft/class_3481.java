// Stand-in for Minecraft's BlockTags (class_3481): the block tags src names; each block knows the tags it is in.
package net.minecraft;

public final class class_3481 {
    public static final class_6862<class_2248> field_15503 = of("leaves");
    public static final class_6862<class_2248> field_20339 = of("flowers");
    public static final class_6862<class_2248> field_29823 = of("snow");
    public static final class_6862<class_2248> field_41282 = of("all_signs");

    private static class_6862<class_2248> of(String id) {
        return class_6862.of(class_7924.field_41254, class_2960.method_60656(id));
    }
}
