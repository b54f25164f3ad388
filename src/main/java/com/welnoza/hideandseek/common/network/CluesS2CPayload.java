/*
 * Server-to-client message carrying a list of text clues, encoded as a collection of texts.
 */
package com.welnoza.hideandseek.common.network;

import com.welnoza.hideandseek.core.ModInit;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_8710;
import net.minecraft.class_8824;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record CluesS2CPayload(List<class_2561> clues) implements class_8710 {
    /**
     * A shared payload holding an empty list.
     */
    public static final CluesS2CPayload CLEAR = new CluesS2CPayload(List.of());
    public static final class_9154<CluesS2CPayload> ID = new class_9154<>(ModInit.id("clues"));
    public static final class_9139<class_9129, CluesS2CPayload> CODEC = class_8824.field_49666.method_56433(class_9135.method_56363()).method_56432(CluesS2CPayload::new, CluesS2CPayload::clues);

    /**
     * Wraps one clue with List.of, which throws NullPointerException on a null clue.
     */
    public CluesS2CPayload(class_2561 clue){
        this(List.of(clue));
    }

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
