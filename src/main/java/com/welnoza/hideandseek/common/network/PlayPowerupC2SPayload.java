/*
 * Wraps a single Powerup sent by the client, encoded as its entry under ModRegistries.POWERUP_KEY.
 */
package com.welnoza.hideandseek.common.network;

import com.welnoza.hideandseek.common.game.powerup.Powerup;
import com.welnoza.hideandseek.core.ModInit;
import com.welnoza.hideandseek.core.ModRegistries;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record PlayPowerupC2SPayload(Powerup powerup) implements class_8710 {

    public static final class_9154<PlayPowerupC2SPayload> ID = new class_9154<>(ModInit.id("play_powerup"));
    /**
     * The registry codec is mapped onto the record: decoding wraps the value in the constructor,
     * and encoding reads powerup, so nothing besides that entry is sent.
     */
    public static final class_9139<class_9129, PlayPowerupC2SPayload> CODEC = class_9135.method_56365(ModRegistries.POWERUP_KEY).method_56432(PlayPowerupC2SPayload::new, PlayPowerupC2SPayload::powerup);

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }

}
