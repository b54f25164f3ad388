/*
 * A client message carrying two x/z coordinate pairs and a boolean value, encoded as four ints
 * followed by the boolean, in field order.
 */
package com.welnoza.hideandseek.common.network;

import com.welnoza.hideandseek.core.ModInit;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record MarkWorldC2SPayload(int x1, int z1, int x2, int z2, boolean value) implements class_8710 {
    public static final class_8710.class_9154<MarkWorldC2SPayload> ID = new class_8710.class_9154<>(ModInit.id("mark_world"));
    /**
     * The codec passes the pairs through exactly as sent, with no ordering or range checks, so x1
     * may exceed x2 and z1 may exceed z2.
     */
    public static final class_9139<ByteBuf, MarkWorldC2SPayload> CODEC = class_9139.method_56906(class_9135.field_49675, MarkWorldC2SPayload::x1, class_9135.field_49675, MarkWorldC2SPayload::z1, class_9135.field_49675, MarkWorldC2SPayload::x2, class_9135.field_49675, MarkWorldC2SPayload::z2, class_9135.field_48547, MarkWorldC2SPayload::value, MarkWorldC2SPayload::new);

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }

}
