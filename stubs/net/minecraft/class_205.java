// Stand-in for Minecraft's LocationCheckLootCondition (class_205): the block at the context's origin matches a location predicate.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * There is no block offset here; Minecraft's condition adds an offset to the origin before
 * testing.
 */
public record class_205(class_2090 predicate) implements class_5341 {

    static final MapCodec<class_205> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            class_2090.CODEC.fieldOf("predicate").forGetter(class_205::predicate)).apply(instance, class_205::new));

    public static class_5341.class_210 method_884(class_2090.class_2091 builder) {
        return () -> new class_205(builder.build());
    }

    @Override
    public MapCodec<class_205> codec() {
        return CODEC;
    }

    @Override
    public boolean test(class_47 context) {
        return context.origin() != null && this.predicate.test(context.world(), class_2338.method_49638(context.origin()));
    }
}
