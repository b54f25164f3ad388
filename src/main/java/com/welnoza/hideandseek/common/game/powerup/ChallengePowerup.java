/*
 * A playable powerup that holds a challenge registry key. When played, it looks that key up in the
 * world's challenge registry and starts the challenge on the game component. It replaces the
 * derived translation key with a fixed one and passes the challenge's translated name as the only
 * argument, so getText builds formatted text.
 */
package com.welnoza.hideandseek.common.game.powerup;

import com.welnoza.hideandseek.common.cca.GameComponent;
import com.welnoza.hideandseek.common.game.challenge.Challenge;
import com.welnoza.hideandseek.core.ModInit;
import com.welnoza.hideandseek.core.ModRegistries;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;

public record ChallengePowerup(class_5321<Challenge> challengeKey, int weight) implements Powerup {
    private static final class_2960 TEXTURE = ModInit.id("powerup/challenge");

    @Override
    public String getTranslationKey() {
        return "powerup.challenge";
    }

    @Override
    public Object[] getTranslationArgs() {
        return new Object[] { class_2561.method_43471(this.challengeKey.zine$getTranslationKey()) };
    }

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
        // If the key is not in the registry, ifPresent does nothing and no challenge starts, yet
        // PowerupHand.play has already removed the powerup from the hand.
        world.method_30349()
                .method_30530(ModRegistries.CHALLENGE_KEY)
                .method_46746(this.challengeKey)
                .ifPresent(component::startChallenge);
    }

}
