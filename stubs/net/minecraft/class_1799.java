// Stand-in for Minecraft's ItemStack (class_1799): an item, a count and its components (the item's defaults, changeable per stack).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Each stack copies the item's default components into its own plain map, whereas the game's stack
 * keeps only its changes over those defaults.
 */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.AIR, 0);
    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this(item, count, new HashMap<>(item.components()));
    }

    private class_1799(class_1792 item, int count, Map<class_9331<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.components = components;
    }

    public class_1792 method_7909() {
        return this.method_7960() ? class_1802.AIR : this.item;
    }

    public int method_7947() {
        return this.method_7960() ? 0 : this.count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public boolean method_7960() {
        return this.item == class_1802.AIR || this.count <= 0;
    }

    public class_1799 method_7972() {
        return this.method_7960() ? field_8037 : new class_1799(this.item, this.count, new HashMap<>(this.components));
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) this.components.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57381(class_9331<? extends T> type) {
        return (T) this.components.remove(type);
    }

    @Override
    public String toString() {
        return this.method_7947() + " " + this.method_7909();
    }
}
