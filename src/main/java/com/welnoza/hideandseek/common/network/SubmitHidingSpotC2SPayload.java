/*
 * A client signal with no fields. The private constructor leaves the INSTANCE singleton, and the
 * codec writes nothing and decodes back to that same object.
 */
package com.welnoza.hideandseek.common.network;

import com.welnoza.hideandseek.core.ModInit;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class SubmitHidingSpotC2SPayload implements class_8710 {

    public static final SubmitHidingSpotC2SPayload INSTANCE = new SubmitHidingSpotC2SPayload();

    private SubmitHidingSpotC2SPayload() {
    }

    public static final class_9154<SubmitHidingSpotC2SPayload> ID = new class_9154<>(ModInit.id("submit_hiding_spot"));
    /**
     * This relies on INSTANCE being declared earlier in the class; if it were declared after, the
     * codec would hold null.
     */
    public static final class_9139<ByteBuf, SubmitHidingSpotC2SPayload> CODEC = class_9139.method_56431(INSTANCE);

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }

}
