// Stand-in for Minecraft's EntityTypePredicate (class_2050): matches an entity's type against a list of types.
package net.minecraft;

import com.mojang.serialization.Codec;

public record class_2050(class_6885<class_1299<?>> types) {

    public static final Codec<class_2050> CODEC = class_2073.entriesCodec(class_7923.field_41177).xmap(class_2050::new, class_2050::types);

    public static class_2050 method_8929(class_7871<class_1299<?>> lookup, class_1299<?> type) {
        return new class_2050(class_6885.method_40246(class_7923.field_41177.method_47983(type)));
    }

    public boolean test(class_1299<?> type) {
        return this.types.stream().anyMatch(entry -> entry.comp_349() == type);
    }
}
