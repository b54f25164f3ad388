// Stand-in for Minecraft's EntityEffectPredicate (class_2102): the status effects an entity must have.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Only lists effects; Minecraft's predicate maps each effect to amplifier, duration, ambient and
 * visibility conditions.
 */
public record class_2102(List<class_6880<class_1291>> effects) {

    public static final Codec<class_2102> CODEC = class_7923.field_41174.method_39673().listOf().xmap(
            values -> new class_2102(values.stream().map(class_7923.field_41174::method_47983).toList()),
            predicate -> predicate.effects().stream().map(class_6880::comp_349).toList());

    public static class class_8748 {
        private final List<class_6880<class_1291>> effects = new ArrayList<>();

        public static class_8748 method_53200() {
            return new class_8748();
        }

        public class_8748 method_53201(class_6880<class_1291> effect) {
            this.effects.add(effect);
            return this;
        }

        public Optional<class_2102> build() {
            return this.effects.isEmpty() ? Optional.empty() : Optional.of(new class_2102(List.copyOf(this.effects)));
        }
    }
}
