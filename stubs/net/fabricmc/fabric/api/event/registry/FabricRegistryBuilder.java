// Stand-in for Fabric API's FabricRegistryBuilder: makes a new mod registry and adds it to the root registry.
package net.fabricmc.fabric.api.event.registry;

import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

public final class FabricRegistryBuilder<T> {
    private final class_5321<class_2378<T>> key;

    private FabricRegistryBuilder(class_5321<class_2378<T>> key) {
        this.key = key;
    }

    public static <T> FabricRegistryBuilder<T> createSimple(class_5321<class_2378<T>> key) {
        return new FabricRegistryBuilder<>(key);
    }

    public FabricRegistryBuilder<T> attribute(RegistryAttribute attribute) {
        return this;
    }

    public class_2378<T> buildAndRegister() {
        return class_7923.addRegistry(new class_2378<>(this.key));
    }
}
