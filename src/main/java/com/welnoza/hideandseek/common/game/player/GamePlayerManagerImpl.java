/*
 * Keeps the game players in an ordered list and a UUID map, which every method here keeps in step,
 * along with the current hider and a flag that decides whether tick() increments the hider's
 * hiding time. The codec saves the list, the flag and the hider's UUID, and the private
 * constructor rebuilds the map and resolves the hider from that UUID. Removing the hider or
 * clearing all players also clears the hider, and clearing the hider turns ticking off. The two
 * payload methods package this state for sending.
 */
package com.welnoza.hideandseek.common.game.player;

import com.welnoza.hideandseek.common.network.GamePlayerListS2CPayload;
import com.welnoza.hideandseek.common.network.HiderStatusS2CPayload;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.IntUnaryOperator;

import net.minecraft.class_1657;
import net.minecraft.class_4844;

import org.jetbrains.annotations.Nullable;

public class GamePlayerManagerImpl<P extends GamePlayer<?, ?>> implements GamePlayerManager<P> {
    public final List<P> players = new ObjectArrayList<>();
    public final Map<UUID, P> uuidToPlayer = new Object2ObjectOpenHashMap<>();
    public boolean tickHiderTime = false;
    @Nullable
    public P hider;

    public GamePlayerManagerImpl() {}

    private GamePlayerManagerImpl(List<P> players, boolean tickHiderTime, Optional<UUID> hider) {
        this.players.addAll(players);
        this.players.forEach(player -> this.uuidToPlayer.put(player.getUuid(), player));
        this.tickHiderTime = tickHiderTime;
        // A saved hider UUID with no matching entry in the list resolves to null here.
        this.hider = hider.map(this.uuidToPlayer::get).orElse(null);
    }

    public static <P extends GamePlayer<?, ?>> Codec<GamePlayerManagerImpl<P>> createCodec(Codec<P> gamePlayerCodec) {
        return RecordCodecBuilder.create(instance -> instance.group(
            gamePlayerCodec.listOf().fieldOf("in_game").forGetter(manager -> manager.players),
            Codec.BOOL.fieldOf("tick_hider_time").forGetter(manager -> manager.tickHiderTime),
            class_4844.field_25122.optionalFieldOf("hider").forGetter(GamePlayerManagerImpl::getHiderUUID)
        ).apply(instance, GamePlayerManagerImpl::new));
    }

    private Optional<UUID> getHiderUUID() {
        return Optional.ofNullable(this.hider == null ? null : this.hider.getUuid());
    }

    @Override
    @Nullable
    public P getGamePlayer(UUID uuid) {
        return this.uuidToPlayer.get(uuid);
    }

    @Override
    public void addPlayer(P gamePlayer) {
        // Adding a UUID that is already present replaces the old entry: put returns the previous
        // object, which is taken out of the list before the new one is appended, so the list never
        // holds two entries for one UUID.
        P prevGamePlayer = this.uuidToPlayer.put(gamePlayer.getUuid(), gamePlayer);
        if(prevGamePlayer != null)
            this.players.remove(prevGamePlayer);
        this.players.add(gamePlayer);
    }

    @Override
    public void removePlayer(UUID uuid) {
        P gamePlayer = this.uuidToPlayer.remove(uuid);
        if(gamePlayer != null)
            this.players.remove(gamePlayer);
        // Removing the current hider clears it through setHider, which also turns ticking off.
        if(this.hider != null && this.hider.getUuid().equals(uuid)) {
            this.setHider(null);
        }
    }

    @Override
    public void disconnectPlayer(UUID uuid) {
        // Disconnecting keeps the entry and drops only its cached player, so a later
        // getPlayer(world) can find the reconnected player; the hider stays set but its time stops
        // ticking.
        P gamePlayer = this.uuidToPlayer.get(uuid);
        if(gamePlayer != null)
            gamePlayer.invalidatePlayer();
        if(this.hider != null && this.hider.getUuid().equals(uuid)) {
            this.tickHiderTime = false;
        }
    }

    @Override
    public void setHider(@Nullable P hider) {
        this.hider = hider;
        if(this.hider == null) {
            this.tickHiderTime = false;
        }
    }

    @Override
    public void setHidingTime(UUID uuid, int hidingTime) {
        P gamePlayer = this.uuidToPlayer.get(uuid);
        if(gamePlayer != null)
            gamePlayer.setHidingTime(hidingTime);
    }

    @Override
    public void setHidingTimes(Object2IntMap<UUID> times) {
        times.forEach(this::setHidingTime);
    }

    @Override
    public void clearPlayers() {
        this.uuidToPlayer.clear();
        this.players.clear();
        this.tickHiderTime = false;
        this.hider = null;
    }

    @Override
    public void setHider(@Nullable class_1657 player, boolean tickHiderTime) {
        // The flag is set first, and setHider then resets it to false if the player is null or has
        // no game player entry.
        this.tickHiderTime = tickHiderTime;
        this.setHider(player == null ? null : this.uuidToPlayer.get(player.method_5667()));
    }

    @Override
    public void setHider(@Nullable UUID uuid, int currentHiderTime, boolean tickHiderTime) {
        // Unlike the other overloads, this one overwrites the hider's hiding time with
        // currentHiderTime; an unknown UUID leaves no hider.
        if(uuid != null) {
            this.hider = this.uuidToPlayer.get(uuid);
            if(this.hider != null)
                this.hider.setHidingTime(currentHiderTime);
        } else {
            this.hider = null;
        }
        // Ticking stays on only when the UUID matched a game player.
        this.tickHiderTime = this.hider != null && tickHiderTime;
    }

    @Override
    public List<P> setHidingTimes(Collection<? extends class_1657> players, IntUnaryOperator timeOperator) {
        // Only players that have an entry are changed and returned; timeOperator receives the
        // current time, so t -> t + 1 turns -1 into 0 and marks the player as having hidden.
        List<P> list = new ArrayList<>();
        for(class_1657 player : players) {
            P gamePlayer = this.uuidToPlayer.get(player.method_5667());
            if(gamePlayer != null) {
                gamePlayer.setHidingTime(timeOperator.applyAsInt(gamePlayer.getHidingTime()));
                list.add(gamePlayer);
            }
        }
        return list;
    }

    @Override
    public boolean setHiderTimeTicking(boolean tickHiderTime) {
        // Without a hider the flag is left unchanged and false is returned.
        if(this.hider != null) {
            this.tickHiderTime = tickHiderTime;
            return true;
        }
        return false;
    }

    @Override
    public int getGamePlayerCount() {
        return this.players.size();
    }

    public void tick() {
        // Each call adds one to the hider's time while ticking is on.
        if(this.hider != null && tickHiderTime) {
            this.hider.incrementHidingTime();
        }
    }

    public GamePlayerListS2CPayload createPlayerListPayload() {
        return GamePlayerListS2CPayload.create(this.hider, this.tickHiderTime, this.players);
    }

    public HiderStatusS2CPayload createHiderStatusPayload() {
        return HiderStatusS2CPayload.create(this.hider, this.tickHiderTime);
    }
}
