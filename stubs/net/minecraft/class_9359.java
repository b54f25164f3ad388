// Stand-in for Minecraft's PotionContentsPredicate (class_9359): the potions a stack's potion contents must be one of.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.function.Predicate;

public record class_9359(class_6885<class_1842> potions) implements Predicate<class_1799> {

    public static final Codec<class_9359> CODEC = class_2073.entriesCodec(class_7923.field_41179).xmap(class_9359::new, class_9359::potions);

    @Override
    public boolean test(class_1799 stack) {
        // stand-in stacks carry no potion contents component, so no stack holds one of these potions
        return false;
    }
}
