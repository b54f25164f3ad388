// Stand-in for Minecraft's NumberRange (class_2096): optional minimum and maximum of a double or int value.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

/**
 * Both ranges here only hold their bounds; unlike Minecraft's ranges, they offer no method to test
 * a value.
 */
public interface class_2096<T extends Number> {

    record class_2099(Optional<Double> min, Optional<Double> max) implements class_2096<Double> {
        public static final Codec<class_2099> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Codec.DOUBLE.optionalFieldOf("min").forGetter(class_2099::min),
                Codec.DOUBLE.optionalFieldOf("max").forGetter(class_2099::max)).apply(instance, class_2099::new));

        public static class_2099 method_9050(double min) {
            return new class_2099(Optional.of(min), Optional.empty());
        }
    }

    record class_2100(Optional<Integer> min, Optional<Integer> max) implements class_2096<Integer> {
        public static final Codec<class_2100> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Codec.INT.optionalFieldOf("min").forGetter(class_2100::min),
                Codec.INT.optionalFieldOf("max").forGetter(class_2100::max)).apply(instance, class_2100::new));

        public static class_2100 method_35289(int max) {
            return new class_2100(Optional.empty(), Optional.of(max));
        }
    }
}
