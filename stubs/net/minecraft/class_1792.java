// Stand-in for Minecraft's Item (class_1792): an item kind with its default components; its id comes from the item registry.
package net.minecraft;

import java.util.Map;

public class class_1792 {
    private final Map<class_9331<?>, Object> components;

    public class_1792(Map<class_9331<?>, Object> components) {
        this.components = Map.copyOf(components);
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    Map<class_9331<?>, Object> components() {
        return this.components;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.method_10221(this));
    }
}
