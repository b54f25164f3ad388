// Stand-in for Minecraft's LootContextPredicate (class_5258): a list of loot conditions that must all pass.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.List;

public record class_5258(List<class_5341> conditions) {

    public static final Codec<class_5258> CODEC = class_5341.CODEC.listOf().xmap(class_5258::new, class_5258::conditions);

    public static class_5258 method_27973(class_5341... conditions) {
        return new class_5258(List.of(conditions));
    }

    public boolean method_27806(class_47 context) {
        return this.conditions.stream().allMatch(condition -> condition.test(context));
    }
}
