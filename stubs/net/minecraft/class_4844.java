// Stand-in for Minecraft's Uuids (class_4844): UUID as four ints in a codec, and as two longs on the wire.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import io.netty.buffer.ByteBuf;

import java.util.List;
import java.util.UUID;

public class class_4844 {
    /**
     * Encodes a list of ints, where Minecraft's Uuids.CODEC uses an int stream (an int array in
     * NBT).
     */
    public static final Codec<UUID> field_25122 = Codec.INT.listOf().comapFlatMap(ints -> ints.size() != 4
            ? DataResult.error(() -> "A UUID needs 4 ints, got " + ints.size())
            : DataResult.success(new UUID((long) ints.get(0) << 32 | ints.get(1) & 0xFFFFFFFFL, (long) ints.get(2) << 32 | ints.get(3) & 0xFFFFFFFFL)),
            uuid -> List.of((int) (uuid.getMostSignificantBits() >> 32), (int) uuid.getMostSignificantBits(),
                    (int) (uuid.getLeastSignificantBits() >> 32), (int) uuid.getLeastSignificantBits()));

    public static final class_9139<ByteBuf, UUID> field_48453 = class_9139.method_56437((buf, uuid) -> {
        buf.writeLong(uuid.getMostSignificantBits());
        buf.writeLong(uuid.getLeastSignificantBits());
    }, buf -> new UUID(buf.readLong(), buf.readLong()));
}
