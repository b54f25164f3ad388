// Stand-in for Minecraft's CommandRegistryAccess (class_7157): the registry lookup handed to command registration.
package net.minecraft;

import java.util.Optional;

public interface class_7157 extends class_7225.class_7874 {
    static class_7157 of(class_7225.class_7874 lookup) {
        return new class_7157() {
            public <T> Optional<class_2378<T>> getOptional(class_5321<? extends class_2378<? extends T>> key) {
                return lookup.getOptional(key);
            }
        };
    }
}
