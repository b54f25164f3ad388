// Stand-in for Minecraft's RegistryFixedCodec (class_6899): a registry entry written as its id, looked up in the global registry on read.
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

/**
 * Works with any DynamicOps; Minecraft's codec fails unless the ops are RegistryOps that carry the
 * registry.
 */
public final class class_6899<E> implements Codec<class_6880<E>> {
    private final class_5321<? extends class_2378<E>> registry;

    private class_6899(class_5321<? extends class_2378<E>> registry) {
        this.registry = registry;
    }

    public static <E> class_6899<E> method_40400(class_5321<? extends class_2378<E>> registry) {
        return new class_6899<>(registry);
    }

    @Override
    public <T> DataResult<T> encode(class_6880<E> input, DynamicOps<T> ops, T prefix) {
        return input.method_40230().<DataResult<T>>map(key -> DataResult.success(ops.createString(key.method_29177().toString())))
                .orElseGet(() -> DataResult.error(() -> "Unregistered entry of " + this.registry.method_29177() + ": " + input));
    }

    @Override
    public <T> DataResult<Pair<class_6880<E>, T>> decode(DynamicOps<T> ops, T input) {
        return Codec.STRING.decode(ops, input).flatMap(pair -> {
            class_2378<E> registry = class_7923.getRegistry(this.registry);
            class_2960 id = class_2960.method_60654(pair.getFirst());
            return registry == null ? DataResult.error(() -> "Unknown registry: " + this.registry.method_29177())
                    : registry.getEntry(id).<DataResult<Pair<class_6880<E>, T>>>map(entry -> DataResult.success(Pair.of(entry, pair.getSecond())))
                    .orElseGet(() -> DataResult.error(() -> "Unknown id in " + this.registry.method_29177() + ": " + id));
        });
    }
}
