/*
 * Carries one int cooldown value. It uses the same int codec as the question cooldown payload, but
 * under its own seeker_tp_cooldown ID, so only the ID tells the two apart on the wire.
 */
package com.welnoza.hideandseek.common.network;

import com.welnoza.hideandseek.core.ModInit;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SeekerTpCooldownS2CPayload(int cooldown) implements class_8710 {

    public static final class_9154<SeekerTpCooldownS2CPayload> ID = new class_9154<>(ModInit.id("seeker_tp_cooldown"));
    public static final class_9139<ByteBuf, SeekerTpCooldownS2CPayload> CODEC = class_9135.field_48550.method_56432(SeekerTpCooldownS2CPayload::new, SeekerTpCooldownS2CPayload::cooldown);

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }

}
