/*
 * Registers one sound event per constant through ModInit.REGISTRY when this interface initializes.
 */
package com.welnoza.hideandseek.core;

import net.minecraft.class_3414;

public interface ModSounds {
    class_3414 ANNOUNCE_HIDER = ModInit.REGISTRY.sound("announce_hider");
    class_3414 COMPLETE_CHALLENGE = ModInit.REGISTRY.sound("complete_challenge");
    class_3414 HIDER_CAUGHT = ModInit.REGISTRY.sound("hider_caught");
    class_3414 HIDER_HIDING = ModInit.REGISTRY.sound("hider_hiding");
    class_3414 QUESTION_ASK = ModInit.REGISTRY.sound("question_ask");
    class_3414 QUESTION_CANCELED = ModInit.REGISTRY.sound("question_canceled");
    class_3414 QUESTION_RESPONSE = ModInit.REGISTRY.sound("question_response");
    class_3414 PLAY_POWERUP = ModInit.REGISTRY.sound("play_powerup");
    class_3414 START_CHALLENGE = ModInit.REGISTRY.sound("start_challenge");
    class_3414 TIME_BONUS = ModInit.REGISTRY.sound("time_bonus");

    /**
     * Has no body. Calling it initializes the interface, so every sound above is registered.
     */
    static void init() {}
}
