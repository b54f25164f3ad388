/*
 * Registers every powerup when the interface loads: three time bonuses, a cancel-next-question
 * powerup, and one challenge powerup per ModChallenges entry, kept in a map keyed by challenge
 * key; the empty init() just triggers that load.
 */
package com.welnoza.hideandseek.core;

import com.welnoza.hideandseek.common.game.challenge.Challenge;
import com.welnoza.hideandseek.common.game.powerup.CancelNextQuestionPowerup;
import com.welnoza.hideandseek.common.game.powerup.ChallengePowerup;
import com.welnoza.hideandseek.common.game.powerup.Powerup;
import com.welnoza.hideandseek.common.game.powerup.TimeBonusPowerup;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.Map;

import net.minecraft.class_5321;

public interface ModPowerups {

    /**
     * Durations are in ticks at 20 per second: 3 * 20 * 60 = 3600 for three minutes, 6000 for
     * five, 12000 for ten.
     */
    TimeBonusPowerup THREE_MINUTE_BONUS = ModInit.REGISTRY.powerup("three_minute_bonus", Powerup.timeBonus(3 * 20 * 60, 12));
    TimeBonusPowerup FIVE_MINUTE_BONUS = ModInit.REGISTRY.powerup("five_minute_bonus", Powerup.timeBonus(5 * 20 * 60, 7));
    TimeBonusPowerup TEN_MINUTE_BONUS = ModInit.REGISTRY.powerup("ten_minute_bonus", Powerup.timeBonus(10 * 20 * 60, 2));
    CancelNextQuestionPowerup CANCEL_NEXT_QUESTION = ModInit.REGISTRY.powerup("cancel_next_question", Powerup.cancelNextQuestion(6));

    /**
     * Built after the fields above, reading ModChallenges.VALUES at that moment; each entry is
     * registered under the name from method_29177().method_12832(), and a repeated key would
     * replace its map entry.
     */
    Map<class_5321<Challenge>, ChallengePowerup> CHALLENGE_POWERUPS = createChallengePowerups();

    private static Map<class_5321<Challenge>, ChallengePowerup> createChallengePowerups() {
        Map<class_5321<Challenge>, ChallengePowerup> map = new Object2ObjectOpenHashMap<>();
        for(class_5321<Challenge> key : ModChallenges.VALUES) {
            map.put(key, ModInit.REGISTRY.powerup(key.method_29177().method_12832(), Powerup.challenge(key, 1)));
        }
        return map;
    }

    static void init() {

    }
}
