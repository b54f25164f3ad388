// Stand-in for Minecraft's RegistryByteBuf (class_9129): a PacketByteBuf that may carry a registry lookup (null means the global registries).
package net.minecraft;

public class class_9129 extends class_2540 {
    private final class_7225.class_7874 registries;

    public class_9129(class_7225.class_7874 registries) {
        this.registries = registries;
    }

    public class_9129() {
        this(null);
    }

    public <T> class_2378<T> registry(class_5321<? extends class_2378<? extends T>> key) {
        return (class_2378<T>) (this.registries != null ? this.registries.getOrThrow(key) : class_7923.getRegistry(key));
    }
}
