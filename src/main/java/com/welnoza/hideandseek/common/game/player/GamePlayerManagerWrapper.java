/*
 * Lets a type act as a GamePlayerManager by forwarding every operation to the manager returned by
 * getPlayerManager, so an implementer supplies only that one method. Each default method calls
 * getPlayerManager again, so the call goes to whatever object it returns at that moment, and
 * results come back unchanged.
 */
package com.welnoza.hideandseek.common.game.player;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.function.IntUnaryOperator;

import net.minecraft.class_1657;

import org.jetbrains.annotations.Nullable;

public interface GamePlayerManagerWrapper<P extends GamePlayer<?, ?>> extends GamePlayerManager<P> {
    /**
     * Must not return null, because every default method calls into the result; the removePlayer
     * overload that takes a class_1657 reaches the delegate through the UUID overload below.
     */
    GamePlayerManager<P> getPlayerManager();

    @Override
    default P getGamePlayer(UUID uuid) {
        return this.getPlayerManager().getGamePlayer(uuid);
    }

    @Override
    default void addPlayer(P gamePlayer) {
        this.getPlayerManager().addPlayer(gamePlayer);
    }

    @Override
    default void removePlayer(UUID uuid) {
        this.getPlayerManager().removePlayer(uuid);
    }

    @Override
    default void disconnectPlayer(UUID uuid) {
        this.getPlayerManager().disconnectPlayer(uuid);
    }

    @Override
    default void setHider(@Nullable P hider) {
        this.getPlayerManager().setHider(hider);
    }

    @Override
    default void setHidingTime(UUID uuid, int hidingTime) {
        this.getPlayerManager().setHidingTime(uuid, hidingTime);
    }

    @Override
    default void setHidingTimes(Object2IntMap<UUID> times) {
        this.getPlayerManager().setHidingTimes(times);
    }

    @Override
    default void clearPlayers() {
        this.getPlayerManager().clearPlayers();
    }

    @Override
    default void setHider(@Nullable class_1657 player, boolean tickHiderTime) {
        this.getPlayerManager().setHider(player, tickHiderTime);
    }

    @Override
    default void setHider(@Nullable UUID uuid, int currentHiderTime, boolean tickHiderTime) {
        this.getPlayerManager().setHider(uuid, currentHiderTime, tickHiderTime);
    }

    @Override
    default List<P> setHidingTimes(Collection<? extends class_1657> players, IntUnaryOperator timeOperator) {
        return this.getPlayerManager().setHidingTimes(players, timeOperator);
    }

    /**
     * Returns the delegate's answer, which for GamePlayerManagerImpl is false when no hider is
     * set.
     */
    @Override
    default boolean setHiderTimeTicking(boolean tickHiderTime) {
        return this.getPlayerManager().setHiderTimeTicking(tickHiderTime);
    }

    @Override
    default int getGamePlayerCount() {
        return this.getPlayerManager().getGamePlayerCount();
    }
}
