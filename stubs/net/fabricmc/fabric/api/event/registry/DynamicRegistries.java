// Stand-in for Fabric API's DynamicRegistries: the data-driven registries a mod adds, with their file and network codecs.
package net.fabricmc.fabric.api.event.registry;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2378;
import net.minecraft.class_5321;

public final class DynamicRegistries {
    public static final List<Entry<?>> SYNCED = new ArrayList<>();

    private DynamicRegistries() {
    }

    public static <T> void registerSynced(class_5321<class_2378<T>> key, Codec<T> codec, Codec<T> networkCodec) {
        SYNCED.add(new Entry<>(key, codec, networkCodec));
    }

    public record Entry<T>(class_5321<class_2378<T>> key, Codec<T> codec, Codec<T> networkCodec) {
    }
}
