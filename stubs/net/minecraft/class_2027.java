// Stand-in for Minecraft's EffectsChangedCriterion (class_2027): the trigger for a change of status effects.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

public class class_2027 extends class_4558<class_2027.class_2029> {
    @Override
    public Codec<class_2029> method_54937() {
        return class_2029.CODEC;
    }

    /**
     * Has no source entity condition, which Minecraft's conditions also carry.
     */
    public record class_2029(Optional<class_5258> comp_2029, Optional<class_2102> effects) implements class_4558.class_8788 {
        public static final Codec<class_2029> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                class_2048.field_47250.optionalFieldOf("player").forGetter(class_2029::comp_2029),
                class_2102.CODEC.optionalFieldOf("effects").forGetter(class_2029::effects)).apply(instance, class_2029::new));

        public static class_175<class_2029> method_8869(class_2102.class_8748 effects) {
            return class_174.EFFECTS_CHANGED.method_53699(new class_2029(Optional.empty(), effects.build()));
        }
    }
}
