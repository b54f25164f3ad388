// Stand-in for Minecraft's EntitySubPredicate (class_7376): a type-specific entity test, written through its registered map codec.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import org.jetbrains.annotations.Nullable;

public interface class_7376 {

    /** Written with the id of its map codec in the entity sub-predicate type registry. */
    Codec<class_7376> CODEC = class_7923.field_46592.method_39673().dispatch("type", class_7376::method_58152, codec -> codec);

    MapCodec<? extends class_7376> method_58152();

    boolean method_22497(class_1297 entity, class_3218 world, @Nullable class_243 pos);
}
