/*
 * Holds one participant's UUID, a cached player object found on demand, and a hiding-time counter
 * that starts at -1. getPlayer(world) fills the cache by scanning the subclass's getPlayers list
 * for a matching UUID, and invalidatePlayer empties it so the next lookup searches again. Sorting
 * puts the longest hiding time first and breaks ties by UUID, while equality and hashing use the
 * UUID alone.
 */
package com.welnoza.hideandseek.common.game.player;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_1937;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class GamePlayer<P extends class_1657, W extends class_1937> implements Comparable<GamePlayer<P, W>> {
    protected final UUID uuid;
    @Nullable
    protected P player;
    /**
     * -1 means the player has not hidden yet; hasHidden counts any value of 0 or more as having
     * hidden.
     */
    protected int hidingTime = -1;

    public GamePlayer(UUID uuid) {
        this.uuid = uuid;
    }


    protected abstract List<P> getPlayers(W world);

    public UUID getUuid() {
        return uuid;
    }

    @Nullable
    public P getPlayer() {
        return player;
    }

    @Nullable
    public P getPlayer(W world) {
        // The search runs only while nothing is cached; if no UUID matches, the field stays null
        // and null is returned.
        if(player == null) {
            for(P p : getPlayers(world)) {
                if(p.method_5667().equals(uuid)) {
                    player = p;
                    break;
                }
            }
        }
        return player;
    }

    public void invalidatePlayer() {
        this.player = null;
    }

    public int getHidingTime() {
        return hidingTime;
    }

    public void setHidingTime(int hidingTime) {
        this.hidingTime = hidingTime;
    }

    public boolean hasHidden() {
        return hidingTime >= 0;
    }

    public int incrementHidingTime() {
        return ++hidingTime;
    }

    @Override
    public int compareTo(@NotNull GamePlayer<P, W> other) {
        // Negating the result sorts in descending order: with times 30 and 10, Integer.compare
        // gives 1, which becomes -1, so the 30 player comes first.
        int i = Integer.compare(hidingTime, other.hidingTime) * -1;
        if(i == 0) {
            return uuid.compareTo(other.uuid);
        }
        return i;
    }

    @Override
    public boolean equals(Object o) {
        if(o instanceof GamePlayer<?, ?> that) {
            return Objects.equals(this.uuid, that.uuid);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(uuid);
    }
}
