// Stand-in for Cardinal Components' ComponentRegistry: one ComponentKey per component id.
package org.ladysnake.cca.api.v3.component;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

public final class ComponentRegistry {
    private static final Map<class_2960, ComponentKey<?>> KEYS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <C extends Component> ComponentKey<C> getOrCreate(class_2960 id, Class<C> componentClass) {
        // Any id works here; Cardinal Components rejects ids its mod metadata doesn't declare.
        ComponentKey<?> key = KEYS.computeIfAbsent(id, k -> new ComponentKey<>(k, componentClass));
        if (key.getComponentClass() != componentClass) {
            throw new IllegalStateException("Component " + id + " is already registered with " + key.getComponentClass());
        }
        return (ComponentKey<C>) key;
    }
}
