// Stand-in for Minecraft's RegistryBuilder (class_7877): bootstrap functions per registry key, run by build() into fresh registries.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_7877 {
    private final Map<class_5321<?>, class_7882<?>> bootstraps = new LinkedHashMap<>();

    public <T> class_7877 method_46777(class_5321<? extends class_2378<T>> key, class_7882<T> bootstrap) {
        this.bootstraps.put(key, bootstrap);
        return this;
    }

    // Runs each bootstrap into a new registry; other keys fall back to the global registries.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public class_7225.class_7874 build() {
        Map<class_5321<?>, class_2378<?>> built = new LinkedHashMap<>();
        // Unlike Minecraft's builder, which builds on a given base registry manager, this one
        // takes none: keys without a bootstrap fall back to the global registries.
        class_7225.class_7874 global = class_7225.class_7874.global();
        class_7225.class_7874 lookup = new class_7225.class_7874() {
            public <T> Optional<class_2378<T>> getOptional(class_5321<? extends class_2378<? extends T>> key) {
                class_2378<T> registry = (class_2378<T>) built.get(key);
                return registry != null ? Optional.of(registry) : global.getOptional(key);
            }
        };
        this.bootstraps.forEach((key, bootstrap) -> {
            class_2378 registry = new class_2378((class_5321) key);
            built.put(key, registry);
            ((class_7882) bootstrap).run(new class_7891() {
                public class_6880.class_6883 method_46838(class_5321 valueKey, Object value) {
                    return registry.register(valueKey, value);
                }

                public class_7871 method_46799(class_5321 registryRef) {
                    return (class_7871) lookup.getOptional(registryRef).orElseGet(() -> new class_2378(registryRef));
                }
            });
        });
        return lookup;
    }

    @FunctionalInterface
    public interface class_7882<T> {
        void run(class_7891<T> registerable);
    }
}
