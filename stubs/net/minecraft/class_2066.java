// Stand-in for Minecraft's InventoryChangedCriterion (class_2066): the trigger for a change of the player's inventory.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

public class class_2066 extends class_4558<class_2066.class_2068> {
    @Override
    public Codec<class_2068> method_54937() {
        return class_2068.CODEC;
    }

    /**
     * Has no slot-count condition (full, empty and occupied slots), which Minecraft's conditions
     * also test.
     */
    public record class_2068(Optional<class_5258> comp_2029, List<class_2073> items) implements class_4558.class_8788 {
        public static final Codec<class_2068> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                class_2048.field_47250.optionalFieldOf("player").forGetter(class_2068::comp_2029),
                class_2073.field_45754.listOf().fieldOf("items").forGetter(class_2068::items)).apply(instance, class_2068::new));

        public static class_175<class_2068> method_53160(class_2073.class_2074... items) {
            return class_174.INVENTORY_CHANGED.method_53699(new class_2068(Optional.empty(), Arrays.stream(items).map(class_2073.class_2074::method_8976).toList()));
        }
    }
}
