// Stand-in for Minecraft's PlayerInteractedWithEntityCriterion (class_5409): the trigger for using an item on an entity.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

/**
 * Only the codec and the conditions factory are kept; Minecraft's criterion also has a trigger
 * method that fires it for matching players.
 */
public class class_5409 extends class_4558<class_5409.class_5410> {
    @Override
    public Codec<class_5410> method_54937() {
        return class_5410.CODEC;
    }

    public record class_5410(Optional<class_5258> comp_2029, Optional<class_2073> item, Optional<class_5258> entity) implements class_4558.class_8788 {
        public static final Codec<class_5410> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                class_2048.field_47250.optionalFieldOf("player").forGetter(class_5410::comp_2029),
                class_2073.field_45754.optionalFieldOf("item").forGetter(class_5410::item),
                class_2048.field_47250.optionalFieldOf("entity").forGetter(class_5410::entity)).apply(instance, class_5410::new));

        public static class_175<class_5410> method_43278(class_2073.class_2074 item, Optional<class_5258> entity) {
            return class_174.PLAYER_INTERACTED_WITH_ENTITY.method_53699(new class_5410(Optional.empty(), Optional.of(item.method_8976()), entity));
        }
    }
}
