/*
 * Sends two lists of Powerup values, picked and discarded, from client to server. Each Powerup is
 * encoded as an entry under ModRegistries.POWERUP_KEY, so this codec is typed on class_9129 rather
 * than on ByteBuf like the simpler payloads.
 */
package com.welnoza.hideandseek.common.network;

import com.welnoza.hideandseek.common.game.powerup.Powerup;
import com.welnoza.hideandseek.core.ModInit;
import com.welnoza.hideandseek.core.ModRegistries;

import java.util.List;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record PickPowerupsC2SPayload(List<Powerup> picked, List<Powerup> discarded) implements class_8710 {
    public static final class_9154<PickPowerupsC2SPayload> ID = new class_9154<>(ModInit.id("pick_powerups"));
    /**
     * picked is written before discarded. Both lists use identical element codecs, so swapping
     * them in the tuple would exchange the lists without any decode error.
     */
    public static final class_9139<class_9129, PickPowerupsC2SPayload> CODEC = class_9139.method_56435(class_9135.method_56365(ModRegistries.POWERUP_KEY).method_56433(class_9135.method_56363()), PickPowerupsC2SPayload::picked, class_9135.method_56365(ModRegistries.POWERUP_KEY).method_56433(class_9135.method_56363()), PickPowerupsC2SPayload::discarded, PickPowerupsC2SPayload::new);

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
