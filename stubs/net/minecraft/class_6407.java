// Stand-in for Minecraft's StartedRidingCriterion (class_6407): the trigger for a player mounting something.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

/**
 * Only the codec and factory are here; Minecraft's criterion also has a trigger method that fires
 * it.
 */
public class class_6407 extends class_4558<class_6407.class_6408> {
    @Override
    public Codec<class_6408> method_54937() {
        return class_6408.CODEC;
    }

    public record class_6408(Optional<class_5258> comp_2029) implements class_4558.class_8788 {
        public static final Codec<class_6408> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                class_2048.field_47250.optionalFieldOf("player").forGetter(class_6408::comp_2029)).apply(instance, class_6408::new));

        public static class_175<class_6408> method_37260(class_2048.class_2049 player) {
            return class_174.STARTED_RIDING.method_53699(new class_6408(Optional.of(class_2048.method_53134(player))));
        }
    }
}
