// Stand-in for Minecraft's ValueLists (class_7995): index -> value lookups, with what to do out of range (class_7996).
package net.minecraft;

import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

public class class_7995 {
    public static <T> IntFunction<T> method_47914(ToIntFunction<T> idGetter, T[] values, class_7996 outOfBounds) {
        Object[] byId = new Object[values.length];
        for (T value : values)
            byId[idGetter.applyAsInt(value)] = value;
        @SuppressWarnings("unchecked")
        IntFunction<T> lookup = id -> (T) (id >= 0 && id < byId.length ? byId[id] : byId[0]);
        return lookup;
    }

    public enum class_7996 {
        // Out of range gives the value with id 0.
        field_41664
    }
}
