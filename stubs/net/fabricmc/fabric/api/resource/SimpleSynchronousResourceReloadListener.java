// Stand-in for Fabric API's SimpleSynchronousResourceReloadListener: an id'd listener that reloads from the resource manager.
package net.fabricmc.fabric.api.resource;

import net.minecraft.class_2960;
import net.minecraft.class_3300;

public interface SimpleSynchronousResourceReloadListener {
    class_2960 getFabricId();

    void method_14491(class_3300 manager);
}
