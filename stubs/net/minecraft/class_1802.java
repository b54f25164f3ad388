// Stand-in for Minecraft's Items (class_1802): the items src names, registered into the item registry.
package net.minecraft;

import java.util.Map;

public final class class_1802 {
    static final class_1792 AIR = register("air", 0);
    public static final class_1792 field_20391 = register("stone", 0);
    public static final class_1792 field_8270 = register("grass_block", 0);
    public static final class_1792 field_8858 = register("sand", 0);
    public static final class_1792 field_8110 = register("gravel", 0);
    public static final class_1792 field_8814 = register("fire_charge", 0);
    public static final class_1792 field_8639 = register("firework_rocket", 0);
    public static final class_1792 field_20413 = register("bee_spawn_egg", 0);
    public static final class_1792 field_8835 = register("chicken_spawn_egg", 0);
    public static final class_1792 field_8433 = register("cow_spawn_egg", 0);
    public static final class_1792 field_8493 = register("pig_spawn_egg", 0);
    public static final class_1792 field_8227 = register("rabbit_spawn_egg", 0);
    public static final class_1792 field_8574 = register("potion", 0);
    public static final class_1792 field_8371 = register("iron_sword", 250);
    public static final class_1792 field_8699 = register("iron_shovel", 250);
    public static final class_1792 field_8403 = register("iron_pickaxe", 250);
    public static final class_1792 field_8475 = register("iron_axe", 250);
    public static final class_1792 field_8609 = register("iron_hoe", 250);
    public static final class_1792 field_8868 = register("shears", 238);
    public static final class_1792 field_8884 = register("flint_and_steel", 64);
    public static final class_1792 field_8660 = register("iron_boots", 195);
    public static final class_1792 field_8396 = register("iron_leggings", 225);
    public static final class_1792 field_8523 = register("iron_chestplate", 240);
    public static final class_1792 field_8528 = register("stone_sword", 131);
    public static final class_1792 field_8387 = register("stone_pickaxe", 131);
    public static final class_1792 field_8062 = register("stone_axe", 131);
    public static final class_1792 field_8776 = register("stone_shovel", 131);

    private static class_1792 register(String id, int maxDamage) {
        // Only the max-damage component is set; Minecraft's items also carry a max-stack-size
        // component (1 for the damageable ones) and, for damageable ones, a damage of 0, so
        // neither is found on these stacks.
        Map<class_9331<?>, Object> components = maxDamage > 0 ? Map.of(class_9334.field_50072, maxDamage) : Map.of();
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(id), new class_1792(components));
    }
}
