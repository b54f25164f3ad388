// Stand-in for Minecraft's DynamicRegistryManager (class_5455): finds a registry by its key among all registries.
package net.minecraft;

public class class_5455 {
    public <T> class_2378<T> method_30530(class_5321<? extends class_2378<? extends T>> key) {
        class_2378<T> registry = class_7923.getRegistry(key);
        if(registry == null) throw new IllegalStateException("Missing registry: " + key);
        return registry;
    }
}
