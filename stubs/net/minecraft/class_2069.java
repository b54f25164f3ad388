// Stand-in for Minecraft's ItemDurabilityChangedCriterion (class_2069): the trigger for an item losing durability.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

public class class_2069 extends class_4558<class_2069.class_2071> {
    @Override
    public Codec<class_2071> method_54937() {
        return class_2071.CODEC;
    }

    /**
     * Has no delta range; Minecraft's conditions also bound the change in durability, not only
     * what remains.
     */
    public record class_2071(Optional<class_5258> comp_2029, Optional<class_2073> item, class_2096.class_2100 durability) implements class_4558.class_8788 {
        public static final Codec<class_2071> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                class_2048.field_47250.optionalFieldOf("player").forGetter(class_2071::comp_2029),
                class_2073.field_45754.optionalFieldOf("item").forGetter(class_2071::item),
                class_2096.class_2100.CODEC.fieldOf("durability").forGetter(class_2071::durability)).apply(instance, class_2071::new));

        public static class_175<class_2071> method_8967(Optional<class_5258> player, Optional<class_2073> item, class_2096.class_2100 durability) {
            return class_174.ITEM_DURABILITY_CHANGED.method_53699(new class_2071(player, item, durability));
        }
    }
}
