/*
 * Declares how game players are tracked by UUID, how a single hider is chosen and how that hider's
 * hiding time is switched between ticking and paused. The setHider and setHidingTimes overloads
 * accept a game player, a class_1657, a UUID or a map keyed by UUID.
 */
package com.welnoza.hideandseek.common.game.player;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.function.IntUnaryOperator;

import net.minecraft.class_1657;

import org.jetbrains.annotations.Nullable;

public interface GamePlayerManager<P extends GamePlayer<?, ?>> {


    P getGamePlayer(UUID uuid);


    void addPlayer(P gamePlayer);

    void removePlayer(UUID uuid);

    /**
     * Passes the UUID returned by method_5667 to the UUID overload.
     */
    default void removePlayer(class_1657 player) {
        removePlayer(player.method_5667());
    }

    void disconnectPlayer(UUID uuid);

    void setHider(@Nullable P hider);

    void setHidingTime(UUID uuid, int hidingTime);

    void setHidingTimes(Object2IntMap<UUID> times);

    void clearPlayers();

    void setHider(@Nullable class_1657 player, boolean tickHiderTime);

    void setHider(@Nullable UUID uuid, int currentHiderTime, boolean tickHiderTime);

    List<P> setHidingTimes(Collection<? extends class_1657> players, IntUnaryOperator timeOperator);

    boolean setHiderTimeTicking(boolean tickHiderTime);

    int getGamePlayerCount();
}
