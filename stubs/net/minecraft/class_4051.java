// Stand-in for Minecraft's TargetPredicate (class_4051): whether a living entity may target another (alive, not itself, and in sight unless ignored).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_4051 {
    private boolean useVisibility = true;

    private class_4051() {
    }

    public static class_4051 method_36626() {
        return new class_4051();
    }

    public class_4051 method_36627() {
        this.useVisibility = false;
        return this;
    }

    public boolean test(class_3218 world, @Nullable class_1309 tester, class_1309 target) {
        if(target == tester || target.method_6032() <= 0.0F) return false;
        return tester == null || !this.useVisibility || canSee(world, tester.method_33571(), target.method_33571());
    }

    // No opaque block on the straight line between the two eyes.
    private static boolean canSee(class_3218 world, class_243 from, class_243 to) {
        double distance = Math.sqrt((to.x - from.x) * (to.x - from.x) + (to.y - from.y) * (to.y - from.y) + (to.z - from.z) * (to.z - from.z));
        for(double step = 0; step < distance; step += 0.25) {
            double t = step / distance;
            class_243 point = new class_243(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t, from.z + (to.z - from.z) * t);
            if(world.method_8320(class_2338.method_49638(point)).method_26204().opaque()) return false;
        }
        return true;
    }
}
