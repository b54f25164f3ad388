// Stand-in for Minecraft's LootContext (class_47): the world, origin, entity and tool that loot conditions look at.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public record class_47(class_3218 world, @Nullable class_243 origin, @Nullable class_1297 entity, @Nullable class_1799 tool) {
}
