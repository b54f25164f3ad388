/*
 * Carries a single joining flag from client to server, sent as one boolean and mapped to and from
 * the record.
 */
package com.welnoza.hideandseek.common.network;

import com.welnoza.hideandseek.core.ModInit;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record QueueC2SPayload(boolean joining) implements class_8710 {

    public static final class_9154<QueueC2SPayload> ID = new class_9154<>(ModInit.id("queue"));
    public static final class_9139<ByteBuf, QueueC2SPayload> CODEC = class_9135.field_48547.method_56432(QueueC2SPayload::new, QueueC2SPayload::joining);

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }

}
