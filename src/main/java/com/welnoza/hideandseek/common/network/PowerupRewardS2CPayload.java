/*
 * Sends a PowerupReward together with its Cause. Encoding of each is delegated to the PACKET_CODEC
 * that type defines, with the reward written before the cause. Those codecs are typed on
 * class_9129, so this codec is too.
 */
package com.welnoza.hideandseek.common.network;

import com.welnoza.hideandseek.common.game.powerup.PowerupReward;
import com.welnoza.hideandseek.core.ModInit;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record PowerupRewardS2CPayload(PowerupReward reward, PowerupReward.Cause cause) implements class_8710 {
    public static final class_9154<PowerupRewardS2CPayload> ID = new class_9154<>(ModInit.id("powerup_reward"));
    public static final class_9139<class_9129, PowerupRewardS2CPayload> CODEC = class_9139.method_56435(PowerupReward.PACKET_CODEC, PowerupRewardS2CPayload::reward, PowerupReward.Cause.PACKET_CODEC, PowerupRewardS2CPayload::cause, PowerupRewardS2CPayload::new);

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
