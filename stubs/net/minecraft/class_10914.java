// Stand-in for Minecraft's ComponentsPredicate (class_10914, inferred from ModChallenges): item sub-predicates that a stack's components must all pass.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public record class_10914(List<Partial<?>> partials) {

    /**
     * Reads and writes a list of objects, each a "type" plus its "predicate"; this stub has no
     * exact component matching, unlike Minecraft's ComponentsPredicate.
     */
    public static final Codec<class_10914> CODEC = class_9361.CODEC.<Partial<?>>dispatch("type", Partial::type, class_10914::partialCodec)
            .listOf().xmap(class_10914::new, class_10914::partials);

    private static <T extends Predicate<class_1799>> MapCodec<Partial<T>> partialCodec(class_9361.Type<T> type) {
        return type.codec().fieldOf("predicate").xmap(predicate -> new Partial<>(type, predicate), Partial::predicate);
    }

    public boolean test(class_1799 stack) {
        return this.partials.stream().allMatch(partial -> partial.predicate().test(stack));
    }

    public record Partial<T extends Predicate<class_1799>>(class_9361.Type<T> type, T predicate) {
    }

    public static class class_10915 {
        private final List<Partial<?>> partials = new ArrayList<>();

        public static class_10915 method_68683() {
            return new class_10915();
        }

        public <T extends Predicate<class_1799>> class_10915 method_68685(class_9361.Type<T> type, T predicate) {
            this.partials.add(new Partial<>(type, predicate));
            return this;
        }

        public class_10914 method_68686() {
            return new class_10914(List.copyOf(this.partials));
        }
    }
}
