/*
 * Bundles the current hider status with one entry per game player, each holding a UUID and a
 * hiding time, and defines how that bundle is written to and read from a buffer. The two create
 * overloads build it from game-player objects. One takes a ready HiderStatusS2CPayload, and the
 * other first builds that status from a possibly null hider and then delegates. Each entry goes
 * through the Entry(GamePlayer) constructor, so it reflects getUuid and getHidingTime at the
 * moment create runs.
 */
package com.welnoza.hideandseek.common.network;

import com.welnoza.hideandseek.common.game.player.GamePlayer;
import com.welnoza.hideandseek.core.ModInit;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_2540;
import net.minecraft.class_4844;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.jetbrains.annotations.Nullable;

public record GamePlayerListS2CPayload(HiderStatusS2CPayload hiderStatus, List<GamePlayerListS2CPayload.Entry> entries) implements class_8710 {
    public static final class_8710.class_9154<GamePlayerListS2CPayload> ID = new class_8710.class_9154<>(ModInit.id("game_player_list"));
    /**
     * Writes the hider status first and the entry list second, then reads them back in that order
     * into the canonical constructor; reordering either side would misalign the fields.
     */
    public static final class_9139<class_2540, GamePlayerListS2CPayload> CODEC = class_9139.method_56435(HiderStatusS2CPayload.CODEC, GamePlayerListS2CPayload::hiderStatus, Entry.PACKET_CODEC.method_56433(class_9135.method_56363()), GamePlayerListS2CPayload::entries, GamePlayerListS2CPayload::new);

    public static <T extends GamePlayer<?, ?>> GamePlayerListS2CPayload create(HiderStatusS2CPayload hiderStatus, Collection<T> gamePlayers) {
        // Stream.toList yields an unmodifiable list, and an empty collection gives an empty list.
        return new GamePlayerListS2CPayload(hiderStatus, gamePlayers.stream().map(Entry::new).toList());
    }

    public static <T extends GamePlayer<?, ?>> GamePlayerListS2CPayload create(@Nullable GamePlayer<?, ?> hider, boolean tickHiderTime, Collection<T> gamePlayers) {
        // A null hider is accepted here and is handled by HiderStatusS2CPayload.create.
        return create(HiderStatusS2CPayload.create(hider, tickHiderTime), gamePlayers);
    }

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    public record Entry(UUID uuid, int hidingTime) {
        /**
         * Each entry is encoded as its UUID followed by its hiding time.
         */
        public static final class_9139<class_2540, Entry> PACKET_CODEC = class_9139.method_56435(class_4844.field_48453, Entry::uuid, class_9135.field_48550, Entry::hidingTime, Entry::new);

        public Entry(GamePlayer<?, ?> gamePlayer) {
            this(gamePlayer.getUuid(), gamePlayer.getHidingTime());
        }
    }

}
