/*
 * Binds GamePlayer to class_3222 players in a class_3218 world and supplies a codec that stores
 * the UUID and the hiding time, reading a missing time as -1 (not yet hidden).
 */
package com.welnoza.hideandseek.common.game.player;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4844;

public class ServerGamePlayer extends GamePlayer<class_3222, class_3218> {
    public static final Codec<ServerGamePlayer> CODEC = RecordCodecBuilder.create(instance -> instance.group(
        class_4844.field_25122.fieldOf("uuid").forGetter(GamePlayer::getUuid),
        Codec.INT.optionalFieldOf("hiding_time", -1).forGetter(GamePlayer::getHidingTime)
    ).apply(instance, ServerGamePlayer::new));

    public ServerGamePlayer(UUID uuid) {
        super(uuid);
    }

    /**
     * Caches the given player at once, so getPlayer(world) needs no search.
     */
    public ServerGamePlayer(class_3222 player) {
        this(player.method_5667());
        this.player = player;
    }

    public ServerGamePlayer(UUID uuid, int hidingTime) {
        this(uuid);
        this.hidingTime = hidingTime;
    }

    @Override
    protected List<class_3222> getPlayers(class_3218 world) {
        return world.method_18456();
    }
}
