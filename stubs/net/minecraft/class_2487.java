// Stand-in for Minecraft's NbtCompound (class_2487): the stand-in NBT tree's compound; values are compounds, lists (java.util.List), strings, numbers and booleans.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public Object get(String key) {
        return this.entries.get(key);
    }

    public void put(String key, Object value) {
        this.entries.put(key, value);
    }

    public Object remove(String key) {
        return this.entries.remove(key);
    }

    public Map<String, Object> entries() {
        return this.entries;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 c && c.entries.equals(this.entries);
    }

    @Override
    public int hashCode() {
        return this.entries.hashCode();
    }

    /**
     * Numbers lack SNBT suffixes and strings are not escaped; Minecraft prints typed SNBT such as
     * 1b or 5L.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        this.entries.forEach((k, v) -> sb.append(sb.length() > 1 ? "," : "").append(k).append(':').append(v instanceof String s ? '"' + s + '"' : v));
        return sb.append('}').toString();
    }
}
