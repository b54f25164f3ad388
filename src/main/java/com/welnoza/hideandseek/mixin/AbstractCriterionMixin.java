/*
 * Runs game logic at the start of every criterion trigger call for a player, alongside the vanilla
 * handling, which is never cancelled. For a seeker with active challenges, it looks through each
 * challenge's criteria for ones bound to this same trigger whose conditions pass the caller's
 * predicate and the optional player check, and the first such criterion completes that challenge.
 * For a hider whose active question is waiting on a manual response, it asks the question's
 * response trigger whether it accepts this criterion and, if so, triggers the question.
 */
package com.welnoza.hideandseek.mixin;

import com.welnoza.hideandseek.common.cca.GameComponent;
import com.welnoza.hideandseek.common.game.challenge.Challenge;
import com.welnoza.hideandseek.common.game.question.ActiveQuestion;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_175;
import net.minecraft.class_179;
import net.minecraft.class_2048;
import net.minecraft.class_3222;
import net.minecraft.class_4558;
import net.minecraft.class_47;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4558.class)
public abstract class AbstractCriterionMixin<T extends class_4558.class_8788> implements class_179<T> {

    @Inject(method = "trigger", at = @At("HEAD"))
    private void hideandseek$triggerChallengeCriteria(class_3222 player, Predicate<T> predicate, CallbackInfo ci) {
        GameComponent component = GameComponent.get(player.method_51469());
        if(component == null || !component.isSeeker(player) || component.getActiveChallenges().isEmpty()) return;
        // Loops over a snapshot, so changes to the active challenge list made by completeChallenge
        // do not disturb this loop.
        for(class_6880<Challenge> challenge : List.copyOf(component.getActiveChallenges())) {
            for(class_175<?> criterion : challenge.comp_349().criteria()) {
                // Only criteria tied to this very trigger instance are considered; criteria of
                // other triggers are skipped.
                if(!criterion.comp_1923().equals(this)) continue;
                // The unchecked cast rests on the match above, since a criterion tied to this
                // trigger carries conditions of its type T.
                T conditions = (T)criterion.comp_1924();
                if(!predicate.test(conditions)) continue;
                class_47 context = class_2048.method_27802(player, player);
                // An absent player condition counts as passing; a present one must match the
                // context built with the player in both roles.
                if(conditions.comp_2029().isPresent() && !conditions.comp_2029().get().method_27806(context)) continue;
                component.completeChallenge(challenge);
                // Stops at the first matching criterion, so each challenge completes at most once
                // per trigger call; the outer loop then moves to the next challenge.
                break;
            }
        }
    }

    @Inject(method = "trigger", at = @At("HEAD"))
    private void hideandseek$triggerQuestionTriggers(class_3222 player, Predicate<T> predicate, CallbackInfo ci) {
        GameComponent component = GameComponent.get(player.method_51469());
        if(component == null || !component.isHider(player)) return;
        ActiveQuestion activeQuestion = component.getActiveQuestion();
        // Questions that are not waiting, or that trigger automatically, are never answered
        // through criteria.
        if(activeQuestion == null || !activeQuestion.isWaiting() || activeQuestion.getQuestion().triggersAutomatically()) return;
        if(activeQuestion.getQuestion().getResponseTrigger().accepts(this))
            component.triggerActiveQuestion();
    }

}
