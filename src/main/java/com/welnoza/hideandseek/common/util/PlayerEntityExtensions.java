/*
 * Declares extra player queries whose default bodies answer "not a hider in seeking phase", "no
 * active question" and "not in a game", so any implementor that does not override them gives those
 * answers.
 */
package com.welnoza.hideandseek.common.util;

import com.welnoza.hideandseek.common.game.question.ActiveQuestion;

import org.jetbrains.annotations.Nullable;

public interface PlayerEntityExtensions {

    default boolean hideandseek$isHiderInSeekingPhase() {
        return false;
    }

    @Nullable
    default ActiveQuestion hideandseek$getActiveQuestion() {
        return null;
    }

    default boolean hideandseek$isInGame() {
        return false;
    }
}
