// Stand-in for Minecraft's Codecs (class_5699): checked int codecs, a bit set codec and non-empty lists.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.Arrays;
import java.util.BitSet;
import java.util.List;

public class class_5699 {
    public static final Codec<Integer> field_33441 = Codec.INT.validate(i -> i >= 0 ? DataResult.success(i) : DataResult.error(() -> "Value must be non-negative: " + i));
    public static final Codec<Integer> field_33442 = Codec.INT.validate(i -> i > 0 ? DataResult.success(i) : DataResult.error(() -> "Value must be positive: " + i));
    // The bit set's words as a list of longs.
    public static final Codec<BitSet> field_40724 = Codec.LONG.listOf().xmap(
            longs -> BitSet.valueOf(longs.stream().mapToLong(Long::longValue).toArray()),
            bits -> Arrays.stream(bits.toLongArray()).boxed().toList());

    public static <T> Codec<List<T>> method_36973(Codec<List<T>> codec) {
        return codec.validate(list -> list.isEmpty() ? DataResult.error(() -> "List must have contents") : DataResult.success(list));
    }
}
