/*
 * Sends whole-world WorldMarkingData, or its absence, as one payload. CODEC adapts
 * WorldMarkingData.PACKET_CODEC to an Optional through class_9135::method_56382, then maps between
 * that Optional and the record.
 */
package com.welnoza.hideandseek.common.network;

import com.welnoza.hideandseek.common.game.marking.WorldMarkingData;
import com.welnoza.hideandseek.core.ModInit;

import java.util.Optional;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.jetbrains.annotations.Nullable;

public record WorldMarkingsS2CPayload(Optional<WorldMarkingData> data) implements class_8710 {

    public static final class_9154<WorldMarkingsS2CPayload> ID = new class_9154<>(ModInit.id("world_markings"));
    public static final class_9139<class_2540, WorldMarkingsS2CPayload> CODEC = WorldMarkingData.PACKET_CODEC.method_56433(class_9135::method_56382).method_56432(WorldMarkingsS2CPayload::new, WorldMarkingsS2CPayload::data);

    /**
     * A null argument becomes an empty Optional, so callers can pass missing data without building
     * the Optional themselves.
     */
    public static WorldMarkingsS2CPayload of(@Nullable WorldMarkingData data) {
        return new WorldMarkingsS2CPayload(Optional.ofNullable(data));
    }

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
