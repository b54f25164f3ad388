// Stand-in for Fabric API's ClientChunkEvents: a chunk loaded into or unloaded from the client world.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2818;
import net.minecraft.class_638;

/**
 * Each event's invoker calls every registered listener, in registration order, with the client
 * world and chunk.
 */
public final class ClientChunkEvents {
    public static final Event<Load> CHUNK_LOAD = Event.create(listeners -> (world, chunk) -> {
        for (Load listener : listeners) {
            listener.onChunkLoad(world, chunk);
        }
    });
    public static final Event<Unload> CHUNK_UNLOAD = Event.create(listeners -> (world, chunk) -> {
        for (Unload listener : listeners) {
            listener.onChunkUnload(world, chunk);
        }
    });

    @FunctionalInterface
    public interface Load {
        void onChunkLoad(class_638 world, class_2818 chunk);
    }

    @FunctionalInterface
    public interface Unload {
        void onChunkUnload(class_638 world, class_2818 chunk);
    }
}
