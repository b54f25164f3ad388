// Stand-in for Minecraft's DistancePredicate (class_2025): a range for the vertical distance travelled.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record class_2025(class_2096.class_2099 y) {

    public static final Codec<class_2025> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            class_2096.class_2099.CODEC.fieldOf("y").forGetter(class_2025::y)).apply(instance, class_2025::new));

    public static class_2025 method_8856(class_2096.class_2099 y) {
        return new class_2025(y);
    }
}
