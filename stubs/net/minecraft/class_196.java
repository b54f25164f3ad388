// Stand-in for Minecraft's BredAnimalsCriterion (class_196): the breeding trigger; its conditions check only the player here.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

/**
 * Conditions hold only the player; the real ones also match parent, partner and child.
 */
public class class_196 extends class_4558<class_196.class_198> {
    @Override
    public Codec<class_198> method_54937() {
        return class_198.CODEC;
    }

    public record class_198(Optional<class_5258> comp_2029) implements class_4558.class_8788 {
        public static final Codec<class_198> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                class_2048.field_47250.optionalFieldOf("player").forGetter(class_198::comp_2029)).apply(instance, class_198::new));

        public static class_175<class_198> method_860() {
            return class_174.BRED_ANIMALS.method_53699(new class_198(Optional.empty()));
        }
    }
}
