/*
 * Reports to a client, for each hiding-spot requirement, its translation key and whether the given
 * player currently meets it. create tests each requirement's predicate against the player once, in
 * list order. The codec sends the resulting entries as a list of string and boolean pairs. EMPTY
 * is a shared instance with no entries.
 */
package com.welnoza.hideandseek.common.network;

import com.welnoza.hideandseek.common.game.hiding.HidingSpotRequirement;
import com.welnoza.hideandseek.core.ModInit;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record HidingSpotRequirementsS2CPayload(List<HidingSpotRequirementsS2CPayload.Entry> entries) implements class_8710 {

    public static final class_9154<HidingSpotRequirementsS2CPayload> ID = new class_9154<>(ModInit.id("hiding_spot_requirements"));
    /**
     * The list codec is mapped onto the record by wrapping the decoded list on read and unwrapping
     * entries on write.
     */
    public static final class_9139<ByteBuf, HidingSpotRequirementsS2CPayload> CODEC = Entry.CODEC.method_56433(class_9135.method_56363()).method_56432(HidingSpotRequirementsS2CPayload::new, HidingSpotRequirementsS2CPayload::entries);
    public static final HidingSpotRequirementsS2CPayload EMPTY = new HidingSpotRequirementsS2CPayload(List.of());

    public static HidingSpotRequirementsS2CPayload create(List<HidingSpotRequirement> requirements, class_3222 player) {
        List<Entry> entries = new ArrayList<>();
        for (HidingSpotRequirement requirement : requirements) {
            // The predicate runs while the payload is built, so the flag is a snapshot; later
            // changes to the player show up only in a newly built payload.
            entries.add(new Entry(requirement.translationKey(), requirement.predicate().test(player)));
        }
        return new HidingSpotRequirementsS2CPayload(entries);
    }

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    public record Entry(String translationKey, boolean acceptable) {
        /**
         * Each entry is written as its key first and then its flag.
         */
        public static final class_9139<ByteBuf, Entry> CODEC = class_9139.method_56435(class_9135.field_48554, Entry::translationKey, class_9135.field_48547, Entry::acceptable, Entry::new);
    }
}
