// Stand-in for Minecraft's LocationPredicate (class_2090): tests the block at a position.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

/**
 * Tests only the block; Minecraft's location predicate also checks position, biome, structure,
 * dimension, light, fluid and sky visibility.
 */
public record class_2090(Optional<class_4550> block) {

    public static final Codec<class_2090> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            class_4550.CODEC.optionalFieldOf("block").forGetter(class_2090::block)).apply(instance, class_2090::new));

    public boolean test(class_3218 world, class_2338 pos) {
        return this.block.map(predicate -> predicate.test(world, pos)).orElse(true);
    }

    public static class class_2091 {
        private Optional<class_4550> block = Optional.empty();

        public static class_2091 method_22484() {
            return new class_2091();
        }

        public class_2091 method_27989(class_4550.class_4710 block) {
            this.block = Optional.of(block.build());
            return this;
        }

        public class_2090 build() {
            return new class_2090(this.block);
        }
    }
}
