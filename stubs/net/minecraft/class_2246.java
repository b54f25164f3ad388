// Stand-in for Minecraft's Blocks (class_2246): the blocks src names and those of the flat world, registered into the block registry.
package net.minecraft;

public final class class_2246 {
    /**
     * Registers just these blocks and fills their tags at class load; in Minecraft, block tags
     * come from data packs, not from Blocks.
     */
    static final class_2248 AIR = register("air", 0, false, false, class_3611.EMPTY);
    public static final class_2248 field_9987 = solid("bedrock");
    static final class_2248 STONE = solid("stone");
    static final class_2248 DIRT = solid("dirt");
    public static final class_2248 field_10219 = solid("grass_block");
    public static final class_2248 field_37576 = solid("mud");
    public static final class_2248 field_10382 = register("water", 0, false, false, class_3611.WATER);
    public static final class_2248 field_10422 = register("bubble_column", 0, false, false, class_3611.WATER);
    public static final class_2248 field_10164 = register("lava", 15, false, false, class_3611.LAVA);
    public static final class_2248 field_10214 = plant("short_grass");
    public static final class_2248 field_10313 = plant("tall_grass");
    public static final class_2248 field_10479 = plant("fern");
    public static final class_2248 field_10112 = plant("large_fern");
    public static final class_2248 field_56454 = plant("bush");
    public static final class_2248 field_55742 = plant("leaf_litter");
    public static final class_2248 field_10597 = plant("vine");
    public static final class_2248 field_10316 = register("nether_portal", 11, false, false, class_3611.EMPTY);

    // Further blocks the world can hold, looked up by id.
    static {
        solid("sand");
        solid("gravel");
        register("glass", 0, false, true, class_3611.EMPTY);
        register("glowstone", 15, true, true, class_3611.EMPTY);
        register("torch", 14, false, false, class_3611.EMPTY);
        plant("poppy", class_3481.field_20339);
        plant("dandelion", class_3481.field_20339);
        class_2248 leaves = class_2378.method_10230(class_7923.field_41175, class_2960.method_60656("oak_leaves"), new class_10716(0, true, true, class_3611.EMPTY));
        class_7923.field_41175.getTag(class_3481.field_15503).add(leaves);
        plant("snow", class_3481.field_29823);
        register("snow_block", 0, true, true, class_3611.EMPTY, class_3481.field_29823);
        plant("oak_sign", class_3481.field_41282);
    }

    private static class_2248 solid(String id) {
        return register(id, 0, true, true, class_3611.EMPTY);
    }

    @SafeVarargs
    private static class_2248 plant(String id, class_6862<class_2248>... tags) {
        return register(id, 0, false, false, class_3611.EMPTY, tags);
    }

    @SafeVarargs
    private static class_2248 register(String id, int luminance, boolean opaque, boolean collidable, class_3611 fluid, class_6862<class_2248>... tags) {
        class_2248 block = class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(id), new class_2248(luminance, opaque, collidable, fluid));
        for(class_6862<class_2248> tag : tags) class_7923.field_41175.getTag(tag).add(block);
        return block;
    }
}
