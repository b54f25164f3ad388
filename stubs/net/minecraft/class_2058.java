// Stand-in for Minecraft's FishingRodHookedCriterion (class_2058): the trigger for reeling something in with a fishing rod.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

public class class_2058 extends class_4558<class_2058.class_2060> {
    @Override
    public Codec<class_2060> method_54937() {
        return class_2060.CODEC;
    }

    /**
     * The entity condition is kept as an entity predicate, where Minecraft converts it to a loot
     * context predicate.
     */
    public record class_2060(Optional<class_5258> comp_2029, Optional<class_2073> rod, Optional<class_2048> entity, Optional<class_2073> item) implements class_4558.class_8788 {
        public static final Codec<class_2060> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                class_2048.field_47250.optionalFieldOf("player").forGetter(class_2060::comp_2029),
                class_2073.field_45754.optionalFieldOf("rod").forGetter(class_2060::rod),
                class_2048.field_45746.optionalFieldOf("entity").forGetter(class_2060::entity),
                class_2073.field_45754.optionalFieldOf("item").forGetter(class_2060::item)).apply(instance, class_2060::new));

        public static class_175<class_2060> method_8947(Optional<class_2073> rod, Optional<class_2048> entity, Optional<class_2073> item) {
            return class_174.FISHING_ROD_HOOKED.method_53699(new class_2060(Optional.empty(), rod, entity, item));
        }
    }
}
