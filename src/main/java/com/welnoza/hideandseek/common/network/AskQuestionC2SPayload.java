/*
 * Client-to-server request to ask one question. The codec writes the question through
 * ModRegistries.QUESTION_KEY and reads it back into a new payload.
 */
package com.welnoza.hideandseek.common.network;

import com.welnoza.hideandseek.common.game.question.Question;
import com.welnoza.hideandseek.core.ModInit;
import com.welnoza.hideandseek.core.ModRegistries;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record AskQuestionC2SPayload(Question question) implements class_8710 {
    public static final class_9154<AskQuestionC2SPayload> ID = new class_9154<>(ModInit.id("ask_question"));
    /**
     * With a single field, the codec is the question codec mapped onto the constructor and the
     * accessor.
     */
    public static final class_9139<class_9129, AskQuestionC2SPayload> CODEC = class_9135.method_56365(ModRegistries.QUESTION_KEY).method_56432(AskQuestionC2SPayload::new, AskQuestionC2SPayload::question);
    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
