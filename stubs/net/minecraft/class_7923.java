// Stand-in for Minecraft's Registries (class_7923): the global registries, and every registry by key (the root).
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_7923 {
    private static final Map<class_5321<?>, class_2378<?>> ROOT = new LinkedHashMap<>();

    public static final class_2378<class_2248> field_41175 = addRegistry(new class_2378<>(class_7924.field_41254));
    public static final class_2378<class_1792> field_41178 = addRegistry(new class_2378<>(class_7924.field_41197));
    public static final class_2378<class_1299<?>> field_41177 = addRegistry(new class_2378<>(class_7924.ENTITY_TYPE));
    public static final class_2378<class_3414> field_41172 = addRegistry(new class_2378<>(class_7924.field_41225));
    public static final class_2378<class_1291> field_41174 = addRegistry(new class_2378<>(class_7924.STATUS_EFFECT));
    public static final class_2378<class_1842> field_41179 = addRegistry(new class_2378<>(class_7924.POTION));
    public static final class_2378<class_179<?>> field_47496 = addRegistry(new class_2378<>(class_7924.CRITERION));
    public static final class_2378<MapCodec<? extends class_7376>> field_46592 = addRegistry(new class_2378<>(class_7924.ENTITY_SUB_PREDICATE_TYPE));

    public static <T> class_2378<T> addRegistry(class_2378<T> registry) {
        ROOT.put(registry.getKey(), registry);
        return registry;
    }

    // Fills the vanilla registries by loading the classes that register their entries, as Minecraft's bootstrap does at start.
    public static void bootstrap() {
        for (Class<?> type : List.of(class_2246.class, class_1802.class, class_1299.class, class_3417.class, class_1294.class, class_1847.class, class_174.class)) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // The registry under that key, or null when none was added.
    @SuppressWarnings("unchecked")
    public static <T> class_2378<T> getRegistry(class_5321<? extends class_2378<? extends T>> key) {
        return (class_2378<T>) ROOT.get(key);
    }
}
