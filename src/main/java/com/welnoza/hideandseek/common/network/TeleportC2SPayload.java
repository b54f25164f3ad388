/*
 * A client request carrying a hider flag and an x and z int. The codec writes the flag first, then
 * x, then z, and no y coordinate is sent.
 */
package com.welnoza.hideandseek.common.network;

import com.welnoza.hideandseek.core.ModInit;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record TeleportC2SPayload(boolean hider, int x, int z) implements class_8710 {

    public static final class_9154<TeleportC2SPayload> ID = new class_9154<>(ModInit.id("teleport"));
    public static final class_9139<ByteBuf, TeleportC2SPayload> CODEC = class_9139.method_56436(class_9135.field_48547, TeleportC2SPayload::hider, class_9135.field_49675, TeleportC2SPayload::x, class_9135.field_49675, TeleportC2SPayload::z, TeleportC2SPayload::new);

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }

}
