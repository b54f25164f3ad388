/*
 * Wraps a GameState and reuses GameState.PACKET_CODEC mapped onto the record. This payload's wire
 * format is exactly GameState's, so changing that codec changes this payload too.
 */
package com.welnoza.hideandseek.common.network;

import com.welnoza.hideandseek.common.game.state.GameState;
import com.welnoza.hideandseek.core.ModInit;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record SyncGameStateS2CPayload(GameState gameState) implements class_8710 {
    public static final class_8710.class_9154<SyncGameStateS2CPayload> ID = new class_8710.class_9154<>(ModInit.id("sync_game_state"));
    public static final class_9139<class_9129, SyncGameStateS2CPayload> CODEC = GameState.PACKET_CODEC.method_56432(SyncGameStateS2CPayload::new, SyncGameStateS2CPayload::gameState);

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
