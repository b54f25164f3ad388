// Stand-in for Minecraft's RegistryKeys (class_7924): the keys of the registries src and the stand-ins use.
package net.minecraft;

import com.mojang.serialization.MapCodec;

/**
 * Holds just eleven of the game's registry keys; each is built the way the game's RegistryKeys
 * builds it, from a registry id in the minecraft namespace.
 */
public class class_7924 {
    public static final class_5321<class_2378<class_2248>> field_41254 = class_5321.method_29180(class_2960.method_60656("block"));
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.method_29180(class_2960.method_60656("item"));
    public static final class_5321<class_2378<class_1299<?>>> ENTITY_TYPE = class_5321.method_29180(class_2960.method_60656("entity_type"));
    public static final class_5321<class_2378<class_3414>> field_41225 = class_5321.method_29180(class_2960.method_60656("sound_event"));
    public static final class_5321<class_2378<class_1291>> STATUS_EFFECT = class_5321.method_29180(class_2960.method_60656("mob_effect"));
    public static final class_5321<class_2378<class_1842>> POTION = class_5321.method_29180(class_2960.method_60656("potion"));
    public static final class_5321<class_2378<class_179<?>>> CRITERION = class_5321.method_29180(class_2960.method_60656("trigger_type"));
    public static final class_5321<class_2378<MapCodec<? extends class_7376>>> ENTITY_SUB_PREDICATE_TYPE = class_5321.method_29180(class_2960.method_60656("entity_sub_predicate_type"));
    public static final class_5321<class_2378<class_1959>> BIOME = class_5321.method_29180(class_2960.method_60656("worldgen/biome"));
    public static final class_5321<class_2378<class_3611>> FLUID = class_5321.method_29180(class_2960.method_60656("fluid"));
    public static final class_5321<class_2378<class_8110>> DAMAGE_TYPE = class_5321.method_29180(class_2960.method_60656("damage_type"));
}
