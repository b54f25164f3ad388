/*
 * A passive powerup that carries an amount of time. It is never played; PowerupHand.getTimeBonus
 * adds up the time of every held copy.
 */
package com.welnoza.hideandseek.common.game.powerup;

import com.welnoza.hideandseek.core.ModInit;

import net.minecraft.class_2960;

public record TimeBonusPowerup(int time, int weight) implements Powerup {
    private static final class_2960 TEXTURE = ModInit.id("powerup/time_bonus");

    @Override
    public class_2960 getTexture() {
        return TEXTURE;
    }

}
