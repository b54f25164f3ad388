/*
 * Describes who the hider is, if anyone, along with that hider's time and a flag for whether the
 * time should tick. create turns a nullable game player into this record. The codec writes the
 * optional UUID, the int time and the boolean, in that order.
 */
package com.welnoza.hideandseek.common.network;

import com.welnoza.hideandseek.common.game.player.GamePlayer;
import com.welnoza.hideandseek.core.ModInit;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_2540;
import net.minecraft.class_4844;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.jetbrains.annotations.Nullable;

public record HiderStatusS2CPayload(Optional<UUID> hider, int currentHiderTime, boolean tickHiderTime) implements class_8710 {
    public static final class_8710.class_9154<HiderStatusS2CPayload> ID = new class_8710.class_9154<>(ModInit.id("hider_status"));
    /**
     * The UUID is wrapped as optional in the codec, so a record with no hider round-trips as
     * Optional.empty.
     */
    public static final class_9139<class_2540, HiderStatusS2CPayload> CODEC = class_9139.method_56436(class_4844.field_48453.method_56433(class_9135::method_56382), HiderStatusS2CPayload::hider, class_9135.field_48550, HiderStatusS2CPayload::currentHiderTime, class_9135.field_48547, HiderStatusS2CPayload::tickHiderTime, HiderStatusS2CPayload::new);

    public static HiderStatusS2CPayload create(@Nullable GamePlayer<?, ?> gamePlayer, boolean tickHiderTime) {
        if (gamePlayer == null)
            return new HiderStatusS2CPayload(Optional.empty(), 0, tickHiderTime);
        return new HiderStatusS2CPayload(Optional.of(gamePlayer.getUuid()), gamePlayer.getHidingTime(), tickHiderTime);
    }

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
