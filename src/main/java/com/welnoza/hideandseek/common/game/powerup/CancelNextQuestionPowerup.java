/*
 * A playable powerup whose effect is to set the game component's next-question-canceled flag. Its
 * weight is kept as a record component and it always uses the same texture.
 */
package com.welnoza.hideandseek.common.game.powerup;

import com.welnoza.hideandseek.common.cca.GameComponent;
import com.welnoza.hideandseek.core.ModInit;

import net.minecraft.class_2960;
import net.minecraft.class_3218;

/**
 * Records compare by their components, so two of these with the same weight are equal, and a hand
 * removes such a powerup by equality.
 */
public record CancelNextQuestionPowerup(int weight) implements Powerup {
    private static final class_2960 TEXTURE = ModInit.id("powerup/cancel");

    @Override
    public class_2960 getTexture() {
        return TEXTURE;
    }

    @Override
    public boolean isPlayable() {
        return true;
    }

    @Override
    public void play(class_3218 world, GameComponent component) {
        component.setNextQuestionCanceled(true);
    }

}
