// Stand-in for Minecraft's Criteria (class_174): the vanilla criteria the mod refers to, registered in the criterion registry.
package net.minecraft;

import com.mojang.serialization.Codec;

/**
 * Registers each of these triggers in the criterion registry as the class loads, as the game does,
 * but only this handful of the vanilla triggers exists here.
 */
public class class_174 {

    /** Criteria written as their id in the criterion registry. */
    public static final Codec<class_179<?>> CODEC = class_7923.field_47496.method_39673();

    public static final class_2135 field_1187 = method_767("tick", new class_2135());
    public static final class_4711 field_1191 = method_767("placed_block", new class_4711());
    public static final class_4711 field_24478 = method_767("item_used_on_block", new class_4711());
    public static final class_6409 field_33872 = method_767("using_item", new class_6409());
    public static final class_196 BRED_ANIMALS = method_767("bred_animals", new class_196());
    public static final class_2027 EFFECTS_CHANGED = method_767("effects_changed", new class_2027());
    public static final class_2058 FISHING_ROD_HOOKED = method_767("fishing_rod_hooked", new class_2058());
    public static final class_2066 INVENTORY_CHANGED = method_767("inventory_changed", new class_2066());
    public static final class_2069 ITEM_DURABILITY_CHANGED = method_767("item_durability_changed", new class_2069());
    public static final class_2108 FALL_FROM_HEIGHT = method_767("fall_from_height", new class_2108());
    public static final class_2128 SUMMONED_ENTITY = method_767("summoned_entity", new class_2128());
    public static final class_2131 TAME_ANIMAL = method_767("tame_animal", new class_2131());
    public static final class_5409 PLAYER_INTERACTED_WITH_ENTITY = method_767("player_interacted_with_entity", new class_5409());
    public static final class_6407 STARTED_RIDING = method_767("started_riding", new class_6407());

    public static <T extends class_179<?>> T method_767(String id, T criterion) {
        return class_2378.method_10230(class_7923.field_47496, class_2960.method_60654(id), criterion);
    }
}
