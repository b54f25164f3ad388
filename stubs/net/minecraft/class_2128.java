// Stand-in for Minecraft's SummonedEntityCriterion (class_2128): the trigger for a summoned entity (golems).
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

public class class_2128 extends class_4558<class_2128.class_2130> {
    @Override
    public Codec<class_2130> method_54937() {
        return class_2130.CODEC;
    }

    /**
     * Nothing here tests these predicates; Minecraft's conditions match the summoned entity
     * against them when triggered.
     */
    public record class_2130(Optional<class_5258> comp_2029, Optional<class_5258> entity) implements class_4558.class_8788 {
        public static final Codec<class_2130> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                class_2048.field_47250.optionalFieldOf("player").forGetter(class_2130::comp_2029),
                class_2048.field_47250.optionalFieldOf("entity").forGetter(class_2130::entity)).apply(instance, class_2130::new));

        public static class_175<class_2130> method_9129(class_2048.class_2049 entity) {
            return class_174.SUMMONED_ENTITY.method_53699(new class_2130(Optional.empty(), Optional.of(class_2048.method_53134(entity))));
        }
    }
}
