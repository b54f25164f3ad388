// Stand-in for Minecraft's ChunkPos (class_1923): a 16x16 column of the world by chunk x/z.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import io.netty.buffer.ByteBuf;

import java.util.List;

public class class_1923 {
    public static final Codec<class_1923> field_54241 = Codec.INT.listOf().comapFlatMap(ints -> ints.size() != 2
            ? DataResult.error(() -> "A chunk position needs 2 ints, got " + ints.size())
            : DataResult.success(new class_1923(ints.get(0), ints.get(1))), pos -> List.of(pos.field_9181, pos.field_9180));
    public static final class_9139<ByteBuf, class_1923> field_54242 = class_9139.method_56437((buf, pos) -> buf.writeLong(pos.method_8324()), buf -> new class_1923(buf.readLong()));

    public final int field_9181;
    public final int field_9180;

    public class_1923(int x, int z) {
        this.field_9181 = x;
        this.field_9180 = z;
    }

    public class_1923(long packed) {
        this((int) packed, (int) (packed >> 32));
    }

    public static long toLong(int x, int z) {
        return x & 0xFFFFFFFFL | (z & 0xFFFFFFFFL) << 32;
    }

    public long method_8324() {
        return toLong(this.field_9181, this.field_9180);
    }

    public int method_8326() {
        return this.field_9181 << 4;
    }

    public int method_8327() {
        return (this.field_9181 << 4) + 15;
    }

    public int method_8328() {
        return this.field_9180 << 4;
    }

    public int method_8329() {
        return (this.field_9180 << 4) + 15;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_1923 p && p.field_9181 == this.field_9181 && p.field_9180 == this.field_9180;
    }

    @Override
    public int hashCode() {
        // Hashes the packed long, which gives other values than Minecraft's own mixing of x and z;
        // equal positions still hash alike.
        return Long.hashCode(this.method_8324());
    }

    @Override
    public String toString() {
        return "[" + this.field_9181 + ", " + this.field_9180 + "]";
    }
}
