// Stand-in for Minecraft's ItemCriterion (class_4711): the trigger for using an item on, or placing or breaking, a block; the location predicate sees the block and the tool.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

public class class_4711 extends class_4558<class_4711.class_4712> {
    @Override
    public Codec<class_4712> method_54937() {
        return class_4712.CODEC;
    }

    public void method_23889(class_3222 player, class_2338 pos, class_1799 stack) {
        class_243 center = new class_243(pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D);
        // No block state goes into the context, unlike Minecraft, whose trigger adds the state at
        // pos for the conditions to read.
        class_47 context = new class_47(player.method_51469(), center, player, stack);
        this.method_22510(player, conditions -> conditions.location().map(location -> location.method_27806(context)).orElse(true));
    }

    public record class_4712(Optional<class_5258> comp_2029, Optional<class_5258> location) implements class_4558.class_8788 {
        public static final Codec<class_4712> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                class_2048.field_47250.optionalFieldOf("player").forGetter(class_4712::comp_2029),
                class_5258.CODEC.optionalFieldOf("location").forGetter(class_4712::location)).apply(instance, class_4712::new));

        public static class_175<class_4712> method_27981(class_2090.class_2091 location, class_2073.class_2074 item) {
            class_5258 predicate = class_5258.method_27973(class_205.method_884(location).build(), new class_5341.MatchTool(item.method_8976()));
            return class_174.field_24478.method_53699(new class_4712(Optional.empty(), Optional.of(predicate)));
        }
    }
}
