/*
 * Sends a map from player UUID to hiding time. create fills a fresh fastutil map from a list of
 * game players. The codec writes UUID keys with int values and decodes them into a new
 * Object2IntOpenHashMap.
 */
package com.welnoza.hideandseek.common.network;

import com.welnoza.hideandseek.common.game.player.GamePlayer;
import com.welnoza.hideandseek.core.ModInit;

import io.netty.buffer.ByteBuf;

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_4844;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record HidingTimeS2CPayload(Object2IntOpenHashMap<UUID> times) implements class_8710 {
    public static final class_8710.class_9154<HidingTimeS2CPayload> ID = new class_8710.class_9154<>(ModInit.id("hiding_time"));
    public static final class_9139<ByteBuf, HidingTimeS2CPayload> CODEC = class_9135.method_56377(Object2IntOpenHashMap::new, class_4844.field_48453, class_9135.field_48550).method_56432(HidingTimeS2CPayload::new, HidingTimeS2CPayload::times);

    public static HidingTimeS2CPayload create(List<? extends GamePlayer<?, ?>> gamePlayers) {
        Object2IntOpenHashMap<UUID> times = new Object2IntOpenHashMap<>();
        for (GamePlayer<?, ?> gamePlayer : gamePlayers) {
            // If two players share a UUID, the later one in the list overwrites the earlier time,
            // so the map can hold fewer entries than the list; an empty list gives an empty map.
            times.put(gamePlayer.getUuid(), gamePlayer.getHidingTime());
        }
        return new HidingTimeS2CPayload(times);
    }

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
