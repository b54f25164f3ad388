// Stand-in for Minecraft's TameAnimalCriterion (class_2131): the taming trigger; its conditions check only the player here.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

public class class_2131 extends class_4558<class_2131.class_2133> {
    @Override
    public Codec<class_2133> method_54937() {
        return class_2133.CODEC;
    }

    /**
     * Only the player predicate; Minecraft's taming conditions also hold an optional tamed-entity
     * predicate.
     */
    public record class_2133(Optional<class_5258> comp_2029) implements class_4558.class_8788 {
        public static final Codec<class_2133> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                class_2048.field_47250.optionalFieldOf("player").forGetter(class_2133::comp_2029)).apply(instance, class_2133::new));

        public static class_175<class_2133> method_9138() {
            return class_174.TAME_ANIMAL.method_53699(new class_2133(Optional.empty()));
        }
    }
}
