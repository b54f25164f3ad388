// Stand-in for Minecraft's DataComponentTypes (class_9334): the item stack component types src names.
package net.minecraft;

public final class class_9334 {
    public static final class_9331<Integer> field_50072 = new class_9331<>("max_damage");
    public static final class_9331<class_9284> field_49616 = new class_9331<>("fireworks");
}
