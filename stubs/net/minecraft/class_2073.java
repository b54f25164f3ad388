// Stand-in for Minecraft's ItemPredicate (class_2073): matches a stack by item list, item tag and component predicates.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

/**
 * Has no count range, unlike Minecraft's item predicate, which also tests the stack count; here a
 * stack passes when every present part (item list, tag, components) matches, so a predicate with
 * all three empty matches any stack.
 */
public record class_2073(Optional<List<class_1792>> items, Optional<class_6862<class_1792>> tag, Optional<class_10914> components) implements Predicate<class_1799> {

    public static final Codec<class_2073> field_45754 = RecordCodecBuilder.create(instance -> instance.group(
            class_7923.field_41178.method_39673().listOf().optionalFieldOf("items").forGetter(class_2073::items),
            tagCodec(class_7924.field_41197).optionalFieldOf("tag").forGetter(class_2073::tag),
            class_10914.CODEC.optionalFieldOf("components").forGetter(class_2073::components)).apply(instance, class_2073::new));

    @Override
    public boolean test(class_1799 stack) {
        return this.items.map(list -> list.contains(stack.method_7909())).orElse(true)
                && this.tag.map(tag -> class_7923.field_41178.isIn(stack.method_7909(), tag)).orElse(true)
                && this.components.map(predicate -> predicate.test(stack)).orElse(true);
    }

    /** A tag written as its id. */
    static <T> Codec<class_6862<T>> tagCodec(class_5321<? extends class_2378<T>> registry) {
        return Codec.STRING.xmap(id -> new class_6862<>(registry, class_2960.method_60654(id)), tag -> tag.id().toString());
    }

    /** A list of registry entries written as the ids of their values. */
    @SuppressWarnings("unchecked")
    static <T> Codec<class_6885<T>> entriesCodec(class_2378<T> registry) {
        return registry.method_39673().listOf().xmap(
                values -> class_6885.method_40246(values.stream().map(registry::method_47983).toArray(class_6880[]::new)),
                entries -> entries.stream().map(class_6880::comp_349).toList());
    }

    public static class class_2074 {
        private Optional<List<class_1792>> items = Optional.empty();
        private Optional<class_6862<class_1792>> tag = Optional.empty();
        private Optional<class_10914> components = Optional.empty();

        public static class_2074 method_8973() {
            return new class_2074();
        }

        public class_2074 method_8977(class_7871<class_1792> lookup, class_1792... items) {
            this.items = Optional.of(List.of(items));
            return this;
        }

        public class_2074 method_8975(class_7871<class_1792> lookup, class_6862<class_1792> tag) {
            this.tag = Optional.of(tag);
            return this;
        }

        public class_2074 method_57299(class_10914 components) {
            this.components = Optional.of(components);
            return this;
        }

        public class_2073 method_8976() {
            return new class_2073(this.items, this.tag, this.components);
        }
    }
}
