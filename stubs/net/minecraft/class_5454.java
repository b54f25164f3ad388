// Stand-in for Minecraft's TeleportTarget (class_5454): the world, position, velocity and rotation to teleport to, which of them are relative, and what to do after.
package net.minecraft;

import java.util.Set;

public record class_5454(class_3218 world, class_243 position, class_243 velocity, float yaw, float pitch, Set<class_2709> relatives, class_9823 postTeleportTransition) {
    public static final class_9823 field_52245 = entity -> {};

    @FunctionalInterface
    public interface class_9823 {
        void onTransition(class_1297 entity);
    }
}
