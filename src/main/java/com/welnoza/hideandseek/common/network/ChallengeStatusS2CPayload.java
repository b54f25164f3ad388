/*
 * Server-to-client message listing status changes for challenges, with one status per challenge
 * entry. Callers chain Builder methods to fill a map, then call build. The codec writes challenge
 * entries through ModRegistries.CHALLENGE_KEY and statuses by ordinal.
 */
package com.welnoza.hideandseek.common.network;

import com.welnoza.hideandseek.common.game.challenge.Challenge;
import com.welnoza.hideandseek.core.ModInit;
import com.welnoza.hideandseek.core.ModRegistries;

import io.netty.buffer.ByteBuf;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.function.IntFunction;

import net.minecraft.class_6880;
import net.minecraft.class_7995;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ChallengeStatusS2CPayload(Object2ObjectOpenHashMap<class_6880<Challenge>, Status> statuses) implements class_8710 {
    public static final class_9154<ChallengeStatusS2CPayload> ID = new class_9154<>(ModInit.id("challenge_status"));
    /**
     * Decoded maps are created as Object2ObjectOpenHashMap, so they match the record's declared
     * field type.
     */
    public static final class_9139<class_9129, ChallengeStatusS2CPayload> CODEC = class_9135.method_56377(
            Object2ObjectOpenHashMap::new,
            class_9135.method_56383(ModRegistries.CHALLENGE_KEY),
            Status.PACKET_CODEC
    ).method_56432(ChallengeStatusS2CPayload::new, ChallengeStatusS2CPayload::statuses);

    public static Builder builder(){
        return new Builder();
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    /**
     * Statuses are sent as ordinals, so adding or reordering constants shifts the meaning of
     * existing indices.
     */
    public enum Status {
        ADD, START, REMOVE, COMPLETE;

        public static final IntFunction<Status> INDEX_TO_VALUE = class_7995.method_47914(Status::ordinal, Status.values(), class_7995.class_7996.field_41664);
        public static final class_9139<ByteBuf, Status> PACKET_CODEC = class_9135.method_56375(INDEX_TO_VALUE, Status::ordinal);
    }

    public static class Builder {
        /**
         * Keyed by challenge, so a second call for the same challenge replaces its earlier status.
         * For example, add followed by start leaves only START.
         */
        private final Object2ObjectOpenHashMap<class_6880<Challenge>, Status> statuses = new Object2ObjectOpenHashMap<>();

        private Builder put(class_6880<Challenge> challenge, Status status){
            this.statuses.put(challenge, status);
            return this;
        }

        public Builder add(class_6880<Challenge> challenge){
            return this.put(challenge, Status.ADD);
        }

        public Builder start(class_6880<Challenge> challenge){
            return this.put(challenge, Status.START);
        }

        public Builder remove(class_6880<Challenge> challenge){
            return this.put(challenge, Status.REMOVE);
        }

        public Builder complete(class_6880<Challenge> challenge){
            return this.put(challenge, Status.COMPLETE);
        }

        public ChallengeStatusS2CPayload build(){
            // The payload receives the builder's own map instance, not a copy.
            return new ChallengeStatusS2CPayload(this.statuses);
        }
    }
}
