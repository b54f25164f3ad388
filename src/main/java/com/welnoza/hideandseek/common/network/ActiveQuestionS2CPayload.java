/*
 * Server-to-client message that sets the active question, optionally naming who sent it, or tells
 * the client to clear it outright. The question and the sender each travel as optionals, followed
 * by the clear flag.
 */
package com.welnoza.hideandseek.common.network;

import com.welnoza.hideandseek.common.game.question.ActiveQuestion;
import com.welnoza.hideandseek.core.ModInit;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_4844;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.jetbrains.annotations.Nullable;

public record ActiveQuestionS2CPayload(Optional<ActiveQuestion> activeQuestion, Optional<UUID> sender, boolean forceClear) implements class_8710 {
    /**
     * This constant is the only source shown that sets forceClear. It carries neither a question
     * nor a sender.
     */
    public static final ActiveQuestionS2CPayload FORCE_CLEAR = new ActiveQuestionS2CPayload(Optional.empty(), Optional.empty(), true);
    public static final class_9154<ActiveQuestionS2CPayload> ID = new class_9154<>(ModInit.id("set_active_question"));
    public static final class_9139<class_9129, ActiveQuestionS2CPayload> CODEC = class_9139.method_56436(
        ActiveQuestion.PACKET_CODEC.method_56433(class_9135::method_56382),
        ActiveQuestionS2CPayload::activeQuestion,
        class_4844.field_48453.method_56433(class_9135::method_56382),
        ActiveQuestionS2CPayload::sender,
        class_9135.field_48547,
        ActiveQuestionS2CPayload::forceClear,
        ActiveQuestionS2CPayload::new
    );

    /**
     * A null question becomes an empty Optional. This sends an update with no question while
     * leaving forceClear false.
     */
    public static ActiveQuestionS2CPayload of(@Nullable ActiveQuestion activeQuestion){
        return new ActiveQuestionS2CPayload(Optional.ofNullable(activeQuestion), Optional.empty(), false);
    }

    /**
     * Either argument may be null, and a null argument is sent as absent.
     */
    public static ActiveQuestionS2CPayload of(@Nullable ActiveQuestion activeQuestion, @Nullable UUID sender){
        return new ActiveQuestionS2CPayload(Optional.ofNullable(activeQuestion), Optional.ofNullable(sender), false);
    }

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
