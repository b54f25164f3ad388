// Stand-in for Fabric API's ClientWorldEvents: the client switched to another world.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_638;

/**
 * The invoker hands the client and new world to every listener in registration order.
 */
public final class ClientWorldEvents {
    public static final Event<AfterClientWorldChange> AFTER_CLIENT_WORLD_CHANGE = Event.create(listeners -> (client, world) -> {
        for (AfterClientWorldChange listener : listeners) {
            listener.afterWorldChange(client, world);
        }
    });

    @FunctionalInterface
    public interface AfterClientWorldChange {
        void afterWorldChange(class_310 client, class_638 world);
    }
}
