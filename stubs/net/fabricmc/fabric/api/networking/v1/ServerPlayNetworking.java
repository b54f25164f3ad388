// Stand-in for Fabric API's ServerPlayNetworking: keeps the payload receivers and sends payloads through their codecs.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
    // Set by the start: gets every decoded S2C payload together with the player it was sent to.
    public static BiConsumer<class_3222, class_8710> delivery = (player, payload) -> {};

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    public static void send(class_3222 player, class_8710 payload) {
        delivery.accept(player, PayloadTypeRegistry.playS2C().transfer(payload));
    }

    // Called for a C2S payload from a player: encodes and decodes it, then runs its receiver. False if none is registered.
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> boolean receive(class_3222 player, T payload) {
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479());
        if (handler == null) {
            return false;
        }
        handler.receive(PayloadTypeRegistry.playC2S().transfer(payload), new Context(player));
        return true;
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_3222 player) {
    }
}
