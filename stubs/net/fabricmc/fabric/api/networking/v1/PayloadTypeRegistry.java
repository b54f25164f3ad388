// Stand-in for Fabric API's PayloadTypeRegistry: the packet codec of each payload id, one registry per direction.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry<B extends ByteBuf> {
    private static final PayloadTypeRegistry<class_9129> PLAY_S2C = new PayloadTypeRegistry<>(class_9129::new);
    private static final PayloadTypeRegistry<class_9129> PLAY_C2S = new PayloadTypeRegistry<>(class_9129::new);

    private final Map<class_8710.class_9154<?>, class_9139<? super B, ? extends class_8710>> codecs = new HashMap<>();
    private final Supplier<B> bufferFactory;

    private PayloadTypeRegistry(Supplier<B> bufferFactory) {
        this.bufferFactory = bufferFactory;
    }

    /**
     * Only the play-phase registries exist here; Fabric API also has configurationS2C and
     * configurationC2S.
     */
    public static PayloadTypeRegistry<class_9129> playS2C() {
        return PLAY_S2C;
    }

    public static PayloadTypeRegistry<class_9129> playC2S() {
        return PLAY_C2S;
    }

    /**
     * Returns nothing here, whereas Fabric API's register returns the payload type paired with its
     * codec.
     */
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        if (this.codecs.putIfAbsent(id, codec) != null) {
            throw new IllegalArgumentException("Payload type " + id + " is already registered");
        }
    }

    // Writes the payload into a fresh buffer with its registered codec and reads it back, as a connection would.
    @SuppressWarnings("unchecked")
    public <T extends class_8710> T transfer(T payload) {
        class_8710.class_9154<?> id = payload.method_56479();
        class_9139<? super B, T> codec = (class_9139<? super B, T>) this.codecs.get(id);
        if (codec == null) {
            throw new IllegalArgumentException("Payload type " + id + " is not registered");
        }
        B buf = this.bufferFactory.get();
        try {
            codec.encode(buf, payload);
            return codec.decode(buf);
        } finally {
            buf.release();
        }
    }
}
