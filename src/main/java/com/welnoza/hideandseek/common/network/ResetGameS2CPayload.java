/*
 * Signals a game reset and carries no data. The private constructor leaves INSTANCE as the only
 * instance, and the codec writes nothing and yields that same instance on decode.
 */
package com.welnoza.hideandseek.common.network;

import com.welnoza.hideandseek.core.ModInit;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class ResetGameS2CPayload implements class_8710 {

    public static final ResetGameS2CPayload INSTANCE = new ResetGameS2CPayload();

    private ResetGameS2CPayload() {
    }

    public static final class_9154<ResetGameS2CPayload> ID = new class_9154<>(ModInit.id("reset_game"));
    /**
     * INSTANCE is declared above, so it is already set when this static initialiser runs; moving
     * it below would give the codec null.
     */
    public static final class_9139<ByteBuf, ResetGameS2CPayload> CODEC = class_9139.method_56431(INSTANCE);

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }

}
