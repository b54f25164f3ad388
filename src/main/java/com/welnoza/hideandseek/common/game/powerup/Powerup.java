/*
 * Defines what every powerup provides: a weight, a texture, display text, and an optional effect
 * when played, plus static factories for the three record kinds. By default the translation key
 * comes from the powerup's registry id and is cached in a shared static map. getText uses plain
 * translated text when getTranslationArgs is empty and formatted text otherwise. A powerup is not
 * playable unless it overrides isPlayable, and by default playing does nothing.
 */
package com.welnoza.hideandseek.common.game.powerup;

import com.welnoza.hideandseek.common.cca.GameComponent;
import com.welnoza.hideandseek.common.game.challenge.Challenge;
import com.welnoza.hideandseek.core.ModRegistries;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.Map;

import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;

public interface Powerup {
    /**
     * Keyed by equality, so record powerups with equal components share one cached translation
     * key.
     */
    Map<Powerup, String> TRANSLATION_KEYS = new Object2ObjectOpenHashMap<>();

    static ChallengePowerup challenge(class_5321<Challenge> challengeKey, int weight) {
        return new ChallengePowerup(challengeKey, weight);
    }

    static TimeBonusPowerup timeBonus(int time, int weight) {
        return new TimeBonusPowerup(time, weight);
    }

    static CancelNextQuestionPowerup cancelNextQuestion(int weight) {
        return new CancelNextQuestionPowerup(weight);
    }

    default class_2561 getText() {
        Object[] args = this.getTranslationArgs();
        return args.length == 0 ? class_2561.method_43471(this.getTranslationKey()) : class_2561.method_43469(this.getTranslationKey(), args);
    }

    default String getTranslationKey() {
        // Computed once per distinct powerup from the prefix "powerup" and this powerup's id in
        // the powerup registry, so the powerup has to be registered for the key to resolve.
        return TRANSLATION_KEYS.computeIfAbsent(this, powerup -> class_156.method_646("powerup", ModRegistries.POWERUP.method_10221(this)));
    }

    default Object[] getTranslationArgs() {
        return new Object[0];
    }

    int weight();

    class_2960 getTexture();

    /**
     * PowerupHand.play refuses powerups that return false here, which leaves passive kinds such as
     * the time bonus to take effect only while held.
     */
    default boolean isPlayable() {
        return false;
    }

    default void play(class_3218 world, GameComponent component) {}

}
