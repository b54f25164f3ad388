/*
 * Describes one pending reward: the powerups on offer and how many of them must be picked, with
 * codecs for saving and for the network. Also defines the reasons a reward can be given, sent over
 * the network by ordinal.
 */
package com.welnoza.hideandseek.common.game.powerup;

import com.welnoza.hideandseek.core.ModRegistries;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.function.IntFunction;

import net.minecraft.class_5699;
import net.minecraft.class_7995;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record PowerupReward(List<Powerup> powerups, int pickCount) {
    /**
     * pick_count is required here and has no default, unlike the optional fields of PowerupHand's
     * codec.
     */
    public static final Codec<PowerupReward> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            class_5699.method_36973(ModRegistries.POWERUP.method_39673().listOf()).fieldOf("powerups").forGetter(PowerupReward::powerups),
            class_5699.field_33442.fieldOf("pick_count").forGetter(PowerupReward::pickCount)
    ).apply(instance, PowerupReward::new));
    public static final class_9139<class_9129, PowerupReward> PACKET_CODEC = class_9139.method_56435(
            class_9135.method_56365(ModRegistries.POWERUP_KEY).method_56433(class_9135.method_56363()),
            PowerupReward::powerups,
            class_9135.field_48550,
            PowerupReward::pickCount,
            PowerupReward::new
    );

    public PowerupReward(List<Powerup> powerups, int pickCount) {
        // Stores a mutable copy of the offer. PowerupHand.pick copies it again before removing
        // picks, so the stored offer stays complete until the reward is dequeued.
        this.powerups = new ObjectArrayList<>(powerups);
        this.pickCount = pickCount;
    }

    /**
     * Constants are encoded by ordinal, so reordering or inserting constants changes how
     * previously encoded values are read.
     */
    public enum Cause {
        QUESTION,
        DEATH,
        POWERUP;

        /**
         * Maps an ordinal back to its constant, built from values(). The packet codec uses it to
         * decode.
         */
        public static final IntFunction<Cause> INDEX_TO_VALUE = class_7995.method_47914(
                Enum::ordinal,
                values(),
                class_7995.class_7996.field_41664
        );
        public static final class_9139<ByteBuf, Cause> PACKET_CODEC = class_9135.method_56375(INDEX_TO_VALUE, Enum::ordinal);
    }

}
