/*
 * Wraps a PowerupHand and reuses PowerupHand.PACKET_CODEC mapped onto the record. The encoded form
 * is exactly the hand's own, and it needs the same class_9129 buffer type.
 */
package com.welnoza.hideandseek.common.network;

import com.welnoza.hideandseek.common.game.powerup.PowerupHand;
import com.welnoza.hideandseek.core.ModInit;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record SyncPowerupsS2CPayload(PowerupHand powerups) implements class_8710 {
    public static final class_9154<SyncPowerupsS2CPayload> ID = new class_9154<>(ModInit.id("sync_powerups"));
    public static final class_9139<class_9129, SyncPowerupsS2CPayload> CODEC = PowerupHand.PACKET_CODEC.method_56432(SyncPowerupsS2CPayload::new, SyncPowerupsS2CPayload::powerups);

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
