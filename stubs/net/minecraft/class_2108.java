// Stand-in for Minecraft's TravelCriterion (class_2108): the trigger for a travelled distance (here: falling from a height).
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

/**
 * Has no method to fire it, unlike the game's trigger, which takes the player and the starting
 * position.
 */
public class class_2108 extends class_4558<class_2108.class_2110> {
    @Override
    public Codec<class_2110> method_54937() {
        return class_2110.CODEC;
    }

    public record class_2110(Optional<class_5258> comp_2029, Optional<class_2090> startPosition, Optional<class_2025> distance) implements class_4558.class_8788 {
        public static final Codec<class_2110> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                class_2048.field_47250.optionalFieldOf("player").forGetter(class_2110::comp_2029),
                class_2090.CODEC.optionalFieldOf("start_position").forGetter(class_2110::startPosition),
                class_2025.CODEC.optionalFieldOf("distance").forGetter(class_2110::distance)).apply(instance, class_2110::new));

        public static class_175<class_2110> method_38851(class_2048.class_2049 entity, class_2025 distance, class_2090.class_2091 startPosition) {
            return class_174.FALL_FROM_HEIGHT.method_53699(new class_2110(Optional.of(class_2048.method_53134(entity)), Optional.of(startPosition.build()), Optional.of(distance)));
        }
    }
}
