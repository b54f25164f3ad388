// Replacement for zine's RegistryHelper: registers a mod's objects under ids of its namespace.
package com.welnoza.zine.common.registry;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_179;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_5321;
import net.minecraft.class_7376;
import net.minecraft.class_7923;

public interface RegistryHelper {
    class_2960 id(String name);

    default <T> class_5321<T> key(class_5321<? extends class_2378<T>> registry, String name) {
        return class_5321.method_29179(registry, this.id(name));
    }

    default <V, T extends V> T register(class_2378<V> registry, String name, T value) {
        return class_2378.method_10230(registry, this.id(name), value);
    }

    default class_3414 sound(String name) {
        return this.register(class_7923.field_41172, name, class_3414.method_47908(this.id(name)));
    }

    default <T extends class_179<?>> T criterion(String name, T criterion) {
        return this.register(class_7923.field_47496, name, criterion);
    }

    default <T extends class_7376> MapCodec<T> entitySubPredicate(String name, MapCodec<T> codec) {
        return this.register(class_7923.field_46592, name, codec);
    }
}
