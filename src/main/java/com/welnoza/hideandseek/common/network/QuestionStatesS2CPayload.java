/*
 * Sends a map from Question to an int count, with keys encoded as entries under
 * ModRegistries.QUESTION_KEY. CLEAR holds an empty map, and the two-argument constructor builds a
 * map with exactly one question.
 */
package com.welnoza.hideandseek.common.network;

import com.welnoza.hideandseek.common.game.question.Question;
import com.welnoza.hideandseek.core.ModInit;
import com.welnoza.hideandseek.core.ModRegistries;

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record QuestionStatesS2CPayload(Object2IntOpenHashMap<Question> states) implements class_8710 {
    /**
     * CLEAR wraps one shared map instance, so that map must stay empty for CLEAR to mean no
     * states.
     */
    public static final QuestionStatesS2CPayload CLEAR = new QuestionStatesS2CPayload(new Object2IntOpenHashMap<>());
    public static final class_9154<QuestionStatesS2CPayload> ID = new class_9154<>(ModInit.id("question_states"));
    /**
     * The map codec takes a limit from ModRegistries.QUESTION, which is read once, when this
     * static field is initialised.
     */
    public static final class_9139<class_9129, QuestionStatesS2CPayload> CODEC = class_9135.method_57992(Object2IntOpenHashMap::new, class_9135.method_56365(ModRegistries.QUESTION_KEY), class_9135.field_48550, ModRegistries.QUESTION.method_10204()).method_56432(QuestionStatesS2CPayload::new, QuestionStatesS2CPayload::states);

    public QuestionStatesS2CPayload(Question question, int timesAsked) {
        // The canonical constructor runs first to create the map, and the single question is put
        // into it afterwards.
        this(new Object2IntOpenHashMap<>());
        this.states.put(question, timesAsked);
    }

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
