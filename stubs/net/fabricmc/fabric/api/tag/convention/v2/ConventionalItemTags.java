// Stand-in for Fabric API's ConventionalItemTags: the shared "c:" item tags the mod's challenges test.
package net.fabricmc.fabric.api.tag.convention.v2;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * Four tags only; Fabric API's ConventionalItemTags defines many more.
 */
public final class ConventionalItemTags {
    public static final class_6862<class_1792> DYES = of("dyes");
    public static final class_6862<class_1792> FERTILIZERS = of("fertilizers");
    public static final class_6862<class_1792> GLAZED_TERRACOTTAS = of("glazed_terracottas");
    public static final class_6862<class_1792> RAW_FISH_FOODS = of("foods/raw_fish");

    private static class_6862<class_1792> of(String path) {
        return class_6862.of(class_7924.field_41197, class_2960.method_60655("c", path));
    }
}
