// Stand-in for Fabric API's ResourceManagerHelper: the reload listeners of one resource type, run in order on a reload.
package net.fabricmc.fabric.api.resource;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3300;

public final class ResourceManagerHelper {
    private static final Map<class_3264, ResourceManagerHelper> HELPERS = new HashMap<>();

    private final Map<class_2960, SimpleSynchronousResourceReloadListener> listeners = new LinkedHashMap<>();

    private ResourceManagerHelper() {
    }

    public static ResourceManagerHelper get(class_3264 type) {
        return HELPERS.computeIfAbsent(type, t -> new ResourceManagerHelper());
    }

    public void registerReloadListener(SimpleSynchronousResourceReloadListener listener) {
        if (this.listeners.putIfAbsent(listener.getFabricId(), listener) != null) {
            throw new IllegalStateException("Reload listener " + listener.getFabricId() + " is already registered");
        }
    }

    // Called by the start when resources (re)load.
    public void reload(class_3300 manager) {
        for (SimpleSynchronousResourceReloadListener listener : this.listeners.values()) {
            listener.method_14491(manager);
        }
    }
}
