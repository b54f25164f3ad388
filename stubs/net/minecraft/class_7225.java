// Stand-in for Minecraft's RegistryWrapper (class_7225): read access to one registry; WrapperLookup (class_7874) finds registries by key.
package net.minecraft;

import java.util.Optional;

public interface class_7225<T> extends class_7871<T> {
    interface class_7874 {
        <T> Optional<class_2378<T>> getOptional(class_5321<? extends class_2378<? extends T>> key);

        default <T> class_2378<T> getOrThrow(class_5321<? extends class_2378<? extends T>> key) {
            return this.<T>getOptional(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key.method_29177()));
        }

        // The global registries of class_7923.
        static class_7874 global() {
            return new class_7874() {
                public <T> Optional<class_2378<T>> getOptional(class_5321<? extends class_2378<? extends T>> key) {
                    return Optional.ofNullable(class_7923.getRegistry(key));
                }
            };
        }
    }
}
