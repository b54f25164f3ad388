// Stand-in for Minecraft's LootCondition (class_5341): a test on a loot context, written with a "condition" type.
package net.minecraft;

import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Predicate;

public interface class_5341 extends Predicate<class_47> {

    /**
     * Only these three types decode; Minecraft registers many more.
     */
    BiMap<String, MapCodec<? extends class_5341>> TYPES = ImmutableBiMap.of(
            "minecraft:location_check", class_205.CODEC,
            "minecraft:match_tool", MatchTool.CODEC,
            "minecraft:entity_properties", EntityProperties.CODEC);

    Codec<class_5341> CODEC = Codec.STRING.<MapCodec<? extends class_5341>>comapFlatMap(
            id -> TYPES.containsKey(id) ? DataResult.success(TYPES.get(id)) : DataResult.error(() -> "Unknown loot condition: " + id),
            codec -> TYPES.inverse().get(codec)).dispatch("condition", class_5341::codec, codec -> codec);

    MapCodec<? extends class_5341> codec();

    interface class_210 {
        class_5341 build();
    }

    /** The tool in the context matches an item predicate. */
    record MatchTool(class_2073 predicate) implements class_5341 {
        /**
         * The predicate is required here; Minecraft's is optional and an absent one matches any
         * tool.
         */
        static final MapCodec<MatchTool> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                class_2073.field_45754.fieldOf("predicate").forGetter(MatchTool::predicate)).apply(instance, MatchTool::new));

        @Override
        public MapCodec<MatchTool> codec() {
            return CODEC;
        }

        @Override
        public boolean test(class_47 context) {
            return context.tool() != null && this.predicate.test(context.tool());
        }
    }

    /** The entity in the context matches an entity predicate. */
    record EntityProperties(class_2048 predicate) implements class_5341 {
        /**
         * Has no "entity" target field, unlike Minecraft's; the context's entity is always tested.
         */
        static final MapCodec<EntityProperties> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                class_2048.field_45746.fieldOf("predicate").forGetter(EntityProperties::predicate)).apply(instance, EntityProperties::new));

        @Override
        public MapCodec<EntityProperties> codec() {
            return CODEC;
        }

        @Override
        public boolean test(class_47 context) {
            return this.predicate.method_8909(context.world(), context.origin(), context.entity());
        }
    }
}
