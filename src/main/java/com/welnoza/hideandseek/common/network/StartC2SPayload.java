/*
 * A data-less client signal. The private constructor leaves INSTANCE as the only instance, and the
 * codec writes nothing and returns INSTANCE on decode.
 */
package com.welnoza.hideandseek.common.network;

import com.welnoza.hideandseek.core.ModInit;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class StartC2SPayload implements class_8710 {

    public static final StartC2SPayload INSTANCE = new StartC2SPayload();

    private StartC2SPayload() {
    }

    public static final class_9154<StartC2SPayload> ID = new class_9154<>(ModInit.id("start"));
    /**
     * Static fields initialise in order, so INSTANCE must stay declared above this line.
     */
    public static final class_9139<ByteBuf, StartC2SPayload> CODEC = class_9139.method_56431(INSTANCE);

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }

}
