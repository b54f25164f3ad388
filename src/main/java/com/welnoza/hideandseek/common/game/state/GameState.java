/*
 * Defines a game state made of an optional play area and a phase, with default phase checks and a
 * routine that centres the area on the players. Both codecs write the optional area and the phase,
 * and always decode into a GameStateImpl. Implementations supply only the four accessors, and
 * every default method is built on them.
 */
package com.welnoza.hideandseek.common.game.state;

import com.welnoza.hideandseek.common.game.player.ServerGamePlayer;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import java.util.List;
import java.util.Optional;
import java.util.function.IntFunction;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3542;
import net.minecraft.class_4076;
import net.minecraft.class_7995;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.jetbrains.annotations.Nullable;

public interface GameState {
    /**
     * A missing phase decodes as QUEUEING, and a null area is written as an absent field.
     */
    Codec<GameState> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            GameDimensions.CODEC.optionalFieldOf("dimensions").forGetter(state -> Optional.ofNullable(state.getDimensions())),
            Phase.CODEC.optionalFieldOf("phase", Phase.QUEUEING).forGetter(GameState::getPhase)
    ).apply(instance, GameStateImpl::new));
    /**
     * Mirrors CODEC for the network: the area is wrapped as an optional so that a null area can be
     * sent.
     */
    class_9139<class_9129, GameState> PACKET_CODEC = class_9139.method_56435(
            GameDimensions.PACKET_CODEC.method_56433(class_9135::method_56382),
            state -> Optional.ofNullable(state.getDimensions()),
            Phase.PACKET_CODEC,
            GameState::getPhase,
            GameStateImpl::new
    );

    @Nullable GameDimensions getDimensions();
    void setDimensions(@Nullable GameDimensions dimensions);

    Phase getPhase();
    void setPhase(Phase phase);

    default boolean isQueueingPhase(){
        return getPhase() == Phase.QUEUEING;
    }

    default boolean isHidingPhase(){
        return getPhase() == Phase.HIDING;
    }

    default boolean isSeekingPhase(){
        return getPhase() == Phase.SEEKING;
    }

    default boolean isIntermissionPhase(){
        return getPhase() == Phase.INTERMISSION;
    }

    default boolean isEndPhase(){
        return getPhase() == Phase.END;
    }

    default void calculateDimensions(class_3218 world, List<ServerGamePlayer> players, int chunkWidth){
        // Averages the block positions of players who resolve in this world. When getPlayer
        // returns null, that player is skipped and not counted in the average.
        int sumX = 0, sumZ = 0, count = 0;
        for (ServerGamePlayer gamePlayer : players) {
            class_3222 player = gamePlayer.getPlayer(world);
            if(player != null){
                class_2338 pos = player.method_24515();
                sumX += pos.method_10263();
                sumZ += pos.method_10260();
                ++count;
            }
        }
        // If no player was found, the previous dimensions are kept rather than cleared.
        if(count == 0) return;
        // Integer division truncates toward zero, so players at x=-1 and x=0 average to 0, not -1.
        int centerChunkX = class_4076.method_18675(sumX / count);
        int centerChunkZ = class_4076.method_18675(sumZ / count);
        // Steps back by half the width in chunks, rounding down for odd widths. With chunkWidth 5
        // the area starts two chunks before the centre chunk.
        int x = class_4076.method_18688(centerChunkX - chunkWidth / 2);
        int z = class_4076.method_18688(centerChunkZ - chunkWidth / 2);
        this.setDimensions(new GameDimensions(x, z, class_4076.method_18688(chunkWidth)));
    }

    enum Phase implements class_3542 {
        QUEUEING("queueing"),
        INTERMISSION("intermission"),
        HIDING("hiding"),
        SEEKING("seeking"),
        END("end");

        /**
         * The packet form sends the ordinal, so reordering the constants changes what each index
         * means on the wire. CODEC is built from values(), and each constant carries the lowercase
         * name returned by method_15434.
         */
        public static final IntFunction<Phase> INDEX_TO_VALUE = class_7995.method_47914(Phase::ordinal, Phase.values(), class_7995.class_7996.field_41664);
        public static final class_9139<ByteBuf, Phase> PACKET_CODEC = class_9135.method_56375(INDEX_TO_VALUE, Phase::ordinal);
        public static final Codec<Phase> CODEC = class_3542.method_28140(Phase::values);
        private final String name;
        Phase(String name){
            this.name = name;
        }

        @Override
        public String method_15434() {
            return this.name;
        }
    }
}
