/*
 * Holds the key for the "marker" waypoint style, created through ModInit.REGISTRY in the registry
 * class_11299.field_60167.
 */
package com.welnoza.hideandseek.core;

import net.minecraft.class_11298;
import net.minecraft.class_11299;
import net.minecraft.class_5321;

public interface ModWaypointStyles {
    class_5321<class_11298> MARKER = create("marker");

    private static class_5321<class_11298> create(String name) {
        return ModInit.REGISTRY.key(class_11299.field_60167, name);
    }
}
