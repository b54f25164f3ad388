// Stand-in for Minecraft's AdvancementCriterion (class_175): a trigger paired with its conditions; the codec writes the trigger's id and its conditions.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

public record class_175<T extends class_184>(class_179<T> comp_1923, T comp_1924) {

    public static final Codec<class_175<?>> field_47188 = class_174.CODEC.dispatch("trigger", class_175::comp_1923, class_175::conditionsCodec);

    private static <T extends class_184> MapCodec<class_175<T>> conditionsCodec(class_179<T> trigger) {
        return trigger.method_54937().fieldOf("conditions").xmap(conditions -> new class_175<>(trigger, conditions), class_175::comp_1924);
    }
}
