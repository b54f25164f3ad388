// Stand-in for Minecraft's PacketCodecs (class_9135): packet codecs for primitives, collections, optionals and registry values.
package net.minecraft;

import com.mojang.datafixers.util.Either;
import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

public interface class_9135 {
    class_9139<ByteBuf, Boolean> field_48547 = class_9139.method_56437(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    class_9139<ByteBuf, Integer> field_48550 = class_9139.method_56437(class_2540::writeVarInt, class_2540::readVarInt);
    class_9139<ByteBuf, Integer> field_49675 = class_9139.method_56437(ByteBuf::writeInt, ByteBuf::readInt);
    class_9139<ByteBuf, Float> field_48552 = class_9139.method_56437(ByteBuf::writeFloat, ByteBuf::readFloat);
    /**
     * Has no length limit here, while the game's string codec rejects strings over 32767
     * characters on both write and read.
     */
    class_9139<ByteBuf, String> field_48554 = class_9139.method_56437((buf, s) -> {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        class_2540.writeVarInt(buf, bytes.length);
        buf.writeBytes(bytes);
    }, buf -> {
        byte[] bytes = new byte[class_2540.readVarInt(buf)];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    });

    // A VarInt count, then each element.
    static <B extends ByteBuf, V> class_9139.class_9140<B, V, List<V>> method_56363() {
        return codec -> class_9139.method_56437((buf, list) -> {
            class_2540.writeVarInt(buf, list.size());
            for (V v : list)
                codec.encode(buf, v);
        }, buf -> {
            // The list is sized by the count as read, while the game caps the starting capacity at
            // 65536.
            int size = class_2540.readVarInt(buf);
            List<V> list = new ArrayList<>(size);
            for (int i = 0; i < size; i++)
                list.add(codec.decode(buf));
            return list;
        });
    }

    static <B extends ByteBuf, V> class_9139<B, Optional<V>> method_56382(class_9139<B, V> codec) {
        return class_9139.method_56437((buf, opt) -> {
            buf.writeBoolean(opt.isPresent());
            opt.ifPresent(v -> codec.encode(buf, v));
        }, buf -> buf.readBoolean() ? Optional.of(codec.decode(buf)) : Optional.empty());
    }

    static <T> class_9139<ByteBuf, T> method_56375(IntFunction<T> fromIndex, ToIntFunction<T> toIndex) {
        return class_9139.method_56437((buf, v) -> class_2540.writeVarInt(buf, toIndex.applyAsInt(v)), buf -> fromIndex.apply(class_2540.readVarInt(buf)));
    }

    static <B extends ByteBuf, K, V, M extends Map<K, V>> class_9139<B, M> method_56377(IntFunction<? extends M> factory, class_9139<? super B, K> keyCodec, class_9139<? super B, V> valueCodec) {
        return method_57992(factory, keyCodec, valueCodec, Integer.MAX_VALUE);
    }

    static <B extends ByteBuf, K, V, M extends Map<K, V>> class_9139<B, M> method_57992(IntFunction<? extends M> factory, class_9139<? super B, K> keyCodec, class_9139<? super B, V> valueCodec, int maxSize) {
        return class_9139.method_56437((buf, map) -> {
            // The limit is checked only on write here, while the game's map codec also rejects a
            // larger count on read.
            if (map.size() > maxSize)
                throw new IllegalStateException("Map is too big: " + map.size() + " > " + maxSize);
            class_2540.writeVarInt(buf, map.size());
            map.forEach((k, v) -> {
                keyCodec.encode(buf, k);
                valueCodec.encode(buf, v);
            });
        }, buf -> {
            int size = class_2540.readVarInt(buf);
            M map = factory.apply(Math.min(size, 65536));
            for (int i = 0; i < size; i++)
                map.put(keyCodec.decode(buf), valueCodec.decode(buf));
            return map;
        });
    }

    static <B extends ByteBuf, L, R> class_9139<B, Either<L, R>> method_57995(class_9139<? super B, L> left, class_9139<? super B, R> right) {
        return class_9139.method_56437((buf, either) -> {
            buf.writeBoolean(either.left().isPresent());
            either.ifLeft(l -> left.encode(buf, l)).ifRight(r -> right.encode(buf, r));
        }, buf -> buf.readBoolean() ? Either.left(left.decode(buf)) : Either.right(right.decode(buf)));
    }

    // A value of a registry, as its id string.
    static <T> class_9139<class_9129, T> method_56365(class_5321<? extends class_2378<T>> key) {
        // The game's registry value and entry codecs send the numeric raw id as a VarInt, not the
        // id string.
        return class_9139.method_56437((buf, value) -> field_48554.encode(buf, buf.<T>registry(key).method_10221(value).toString()),
                buf -> buf.<T>registry(key).get(class_2960.method_60654(field_48554.decode(buf))));
    }

    static <T> class_9139<class_9129, class_6880<T>> method_56383(class_5321<? extends class_2378<T>> key) {
        return class_9139.method_56437((buf, entry) -> field_48554.encode(buf, entry.method_40230().orElseThrow().method_29177().toString()),
                buf -> buf.<T>registry(key).getEntry(class_2960.method_60654(field_48554.decode(buf))).orElseThrow());
    }
}
