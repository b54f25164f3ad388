// Stand-in for Minecraft's PacketByteBuf (class_2540): a heap netty buffer with VarInt, chunk position and bit set helpers.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;

import java.util.Arrays;
import java.util.BitSet;

/**
 * Unlike Minecraft's PacketByteBuf, which wraps a parent ByteBuf given to its constructor, this
 * stub is itself a heap buffer, created empty with 256 bytes of initial capacity.
 */
public class class_2540 extends UnpooledHeapByteBuf {
    public class_2540() {
        super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE);
    }

    public static void writeVarInt(ByteBuf buf, int value) {
        while ((value & ~0x7F) != 0) {
            buf.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        buf.writeByte(value);
    }

    public static int readVarInt(ByteBuf buf) {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = buf.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0)
                return value;
            if (shift >= 28)
                throw new IllegalStateException("VarInt too big");
        }
    }

    public class_2540 method_10804(int value) {
        writeVarInt(this, value);
        return this;
    }

    public int method_10816() {
        return readVarInt(this);
    }

    public class_2540 method_36130(class_1923 pos) {
        this.writeLong(pos.method_8324());
        return this;
    }

    public class_1923 method_36133() {
        return new class_1923(this.readLong());
    }

    // A bit set of a fixed size, as ceil(size / 8) bytes.
    public void method_46252(BitSet bits, int size) {
        if (bits.length() > size)
            throw new IllegalArgumentException("BitSet is larger than expected size (" + bits.length() + ">" + size + ")");
        this.writeBytes(Arrays.copyOf(bits.toByteArray(), (size + 7) / 8));
    }

    public BitSet method_46254(int size) {
        byte[] bytes = new byte[(size + 7) / 8];
        this.readBytes(bytes);
        return BitSet.valueOf(bytes);
    }
}
