// Stand-in for Minecraft's TickCriterion (class_2135): the per-tick trigger (also used for the mod's own event criteria).
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

public class class_2135 extends class_4558<class_2135.class_2137> {
    public void method_9141(class_3222 player) {
        this.method_22510(player, conditions -> true);
    }

    @Override
    public Codec<class_2137> method_54937() {
        return class_2137.CODEC;
    }

    public record class_2137(Optional<class_5258> comp_2029) implements class_4558.class_8788 {
        public static final Codec<class_2137> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                class_2048.field_47250.optionalFieldOf("player").forGetter(class_2137::comp_2029)).apply(instance, class_2137::new));
    }
}
