// Stand-in for Minecraft's BlockPredicate (class_4550): matches a block state by block list and/or block tag.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

public record class_4550(Optional<List<class_2248>> blocks, Optional<class_6862<class_2248>> tag) {

    public static final Codec<class_4550> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            class_7923.field_41175.method_39673().listOf().optionalFieldOf("blocks").forGetter(class_4550::blocks),
            class_2073.tagCodec(class_7924.field_41254).optionalFieldOf("tag").forGetter(class_4550::tag)).apply(instance, class_4550::new));

    public boolean test(class_3218 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        return this.blocks.map(list -> list.contains(state.method_26204())).orElse(true) && this.tag.map(state::method_26164).orElse(true);
    }

    public static class class_4710 {
        private Optional<List<class_2248>> blocks = Optional.empty();
        private Optional<class_6862<class_2248>> tag = Optional.empty();

        public static class_4710 method_23880() {
            return new class_4710();
        }

        public class_4710 method_27962(class_7871<class_2248> lookup, class_2248... blocks) {
            this.blocks = Optional.of(List.of(blocks));
            return this;
        }

        /**
         * The lookup is ignored and the tag is kept apart, so test checks both; in Minecraft the
         * tag, resolved through the lookup, replaces the block list.
         */
        public class_4710 method_29233(class_7871<class_2248> lookup, class_6862<class_2248> tag) {
            this.tag = Optional.of(tag);
            return this;
        }

        public class_4550 build() {
            return new class_4550(this.blocks, this.tag);
        }
    }
}
