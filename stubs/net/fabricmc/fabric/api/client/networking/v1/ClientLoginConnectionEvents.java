// Stand-in for Fabric API's ClientLoginConnectionEvents: login start and login disconnect on the client.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_635;

/**
 * Each invoker calls every registered listener, in registration order, with the login handler and
 * the client.
 */
public final class ClientLoginConnectionEvents {
    public static final Event<Init> INIT = Event.create(listeners -> (handler, client) -> {
        for (Init listener : listeners) {
            listener.onLoginStart(handler, client);
        }
    });
    public static final Event<Disconnect> DISCONNECT = Event.create(listeners -> (handler, client) -> {
        for (Disconnect listener : listeners) {
            listener.onLoginDisconnect(handler, client);
        }
    });

    @FunctionalInterface
    public interface Init {
        void onLoginStart(class_635 handler, class_310 client);
    }

    @FunctionalInterface
    public interface Disconnect {
        void onLoginDisconnect(class_635 handler, class_310 client);
    }
}
