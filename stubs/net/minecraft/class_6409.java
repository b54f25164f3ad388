// Stand-in for Minecraft's UsingItemCriterion (class_6409): the item-use trigger that Question compares against.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

public class class_6409 extends class_4558<class_6409.class_6410> {
    @Override
    public Codec<class_6410> method_54937() {
        return class_6410.CODEC;
    }

    /**
     * Conditions keep only "player"; Minecraft's also read an optional "item" predicate.
     */
    public record class_6410(Optional<class_5258> comp_2029) implements class_4558.class_8788 {
        public static final Codec<class_6410> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                class_2048.field_47250.optionalFieldOf("player").forGetter(class_6410::comp_2029)).apply(instance, class_6410::new));
    }
}
