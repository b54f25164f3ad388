// Replacement for zine's CodecUtil: codec helpers.
package com.welnoza.zine.common.util.codec;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

public final class CodecUtil {
    // A list written as a JSON/NBT list; a single element on its own also reads as a one-element list. Decoded lists are mutable.
    public static <T> Codec<List<T>> listCodec(Codec<T> codec) {
        return Codec.either(codec.listOf(), codec).xmap(
                either -> either.map(ArrayList::new, element -> new ArrayList<>(List.of(element))),
                Either::left);
    }
}
