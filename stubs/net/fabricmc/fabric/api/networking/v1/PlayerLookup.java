// Stand-in for Fabric API's PlayerLookup: the players to send a payload to.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Collection;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class PlayerLookup {
    public static Collection<class_3222> world(class_3218 world) {
        return world.method_18456();
    }
}
