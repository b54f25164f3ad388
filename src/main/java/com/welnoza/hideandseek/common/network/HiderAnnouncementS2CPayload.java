/*
 * Carries one hider UUID, a list of seeker UUIDs and an int delay. The codec writes them in that
 * order and rebuilds the record from the three decoded values.
 */
package com.welnoza.hideandseek.common.network;

import com.welnoza.hideandseek.core.ModInit;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_2540;
import net.minecraft.class_4844;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record HiderAnnouncementS2CPayload(UUID hider, List<UUID> seekers, int delay) implements class_8710 {
    public static final class_8710.class_9154<HiderAnnouncementS2CPayload> ID = new class_8710.class_9154<>(ModInit.id("hider_announcement"));
    /**
     * The seekers list reuses the hider's UUID codec, collected into a list. Decoded values go to
     * the constructor by position, so the codec order must match the record's parameter order.
     */
    public static final class_9139<class_2540, HiderAnnouncementS2CPayload> CODEC = class_9139.method_56436(class_4844.field_48453, HiderAnnouncementS2CPayload::hider, class_4844.field_48453.method_56433(class_9135.method_56363()), HiderAnnouncementS2CPayload::seekers, class_9135.field_48550, HiderAnnouncementS2CPayload::delay, HiderAnnouncementS2CPayload::new);

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }

}
