// Stand-in for Minecraft's EntityType (class_1299): an entity kind with an id, a size and an eye height.
package net.minecraft;

/**
 * Keeps only an id, a size and an eye height; Minecraft's entity types also hold the factory and
 * spawn group that create entities, which this stub lacks.
 */
public class class_1299<T extends class_1297> {
    public static final class_1299<class_3222> field_6097 = register("player", 0.6F, 1.8F, 1.62F);
    public static final class_1299<class_1308> field_6147 = register("iron_golem", 1.4F, 2.7F, 2.295F);
    public static final class_1299<class_1308> field_6047 = register("snow_golem", 0.7F, 1.9F, 1.7F);
    public static final class_1299<class_1308> field_6115 = register("sheep", 0.9F, 1.3F, 1.235F);
    public static final class_1299<class_1308> field_16281 = register("cat", 0.6F, 0.7F, 0.35F);
    public static final class_1299<class_1308> field_6055 = register("wolf", 0.6F, 0.85F, 0.68F);
    static final class_1299<class_1542> ITEM = register("item", 0.25F, 0.25F, 0.2125F);
    static final class_1299<class_1690> OAK_BOAT = register("oak_boat", 1.375F, 0.5625F, 0.5625F);

    private final String id;
    private final float width;
    private final float height;
    private final float eyeHeight;

    private class_1299(String id, float width, float height, float eyeHeight) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
    }

    private static <T extends class_1297> class_1299<T> register(String id, float width, float height, float eyeHeight) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60656(id), new class_1299<>(id, width, height, eyeHeight));
    }

    public String method_5882() {
        return "entity.minecraft." + this.id;
    }

    float width() {
        return this.width;
    }

    float height() {
        return this.height;
    }

    float eyeHeight() {
        return this.eyeHeight;
    }

    @Override
    public String toString() {
        return "minecraft:" + this.id;
    }
}
