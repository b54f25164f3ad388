// Stand-in for Minecraft's Registry (class_2378): plain maps id -> value and value -> id, entries in order, tags as sets.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class class_2378<T> implements class_7871<T>, Iterable<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();
    private final Map<class_6862<T>, Set<T>> tags = new HashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    public class_5321<? extends class_2378<T>> getKey() {
        return this.key;
    }

    public class_6880.class_6883<T> register(class_5321<T> key, T value) {
        class_6880.class_6883<T> entry = new class_6880.class_6883<>(key, value);
        // A repeated id silently replaces the old entry here; Minecraft's registry throws on a
        // duplicate key.
        this.byId.put(key.method_29177(), entry);
        this.byValue.put(value, entry);
        return entry;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.register(class_5321.of(registry.key, id), value);
        return value;
    }

    public class_2960 method_10221(T value) {
        class_6880.class_6883<T> entry = this.byValue.get(value);
        return entry == null ? null : entry.registryKey().method_29177();
    }

    /**
     * Unknown ids give null here even for blocks; Minecraft's block registry is defaulted and
     * returns air instead.
     */
    public T get(class_2960 id) {
        class_6880.class_6883<T> entry = this.byId.get(id);
        return entry == null ? null : entry.comp_349();
    }

    public Optional<class_6880.class_6883<T>> getEntry(class_2960 id) {
        return Optional.ofNullable(this.byId.get(id));
    }

    // The registered entry, or a direct one for an unregistered value.
    public class_6880<T> method_47983(T value) {
        class_6880.class_6883<T> entry = this.byValue.get(value);
        return entry != null ? entry : class_6880.of(value);
    }

    @Override
    public Optional<class_6880.class_6883<T>> method_46746(class_5321<T> key) {
        return Optional.ofNullable(this.byId.get(key.method_29177()));
    }

    public int method_10204() {
        return this.byId.size();
    }

    public Collection<class_6880.class_6883<T>> getEntries() {
        return this.byId.values();
    }

    public Set<T> getTag(class_6862<T> tag) {
        return this.tags.computeIfAbsent(tag, t -> new LinkedHashSet<>());
    }

    public boolean isIn(T value, class_6862<T> tag) {
        return this.getTag(tag).contains(value);
    }

    // Values written as their id string.
    public Codec<T> method_39673() {
        return Codec.STRING.comapFlatMap(s -> {
            T value = this.get(class_2960.method_60654(s));
            return value != null ? DataResult.success(value) : DataResult.error(() -> "Unknown registry key in " + this.key.method_29177() + ": " + s);
        }, value -> String.valueOf(this.method_10221(value)));
    }

    @Override
    public Iterator<T> iterator() {
        return this.byId.values().stream().map(class_6880.class_6883::comp_349).iterator();
    }
}
