// Stand-in for Minecraft's special GUI element render state (class_11256): what a class_11239 renderer draws, with its corners, scale, pose and clip.
package net.minecraft;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix3x2f;

public interface class_11256 {
    Matrix3x2f method_72127();

    int comp_4122();

    int comp_4123();

    int comp_4124();

    int comp_4125();

    float comp_4133();

    @Nullable
    class_8030 comp_4128();

    @Nullable
    class_8030 comp_4274();

    /** The element's screen bounds from its corners, cut to the scissor area when there is one (null when they do not meet). */
    @Nullable
    static class_8030 method_71535(int x1, int y1, int x2, int y2, @Nullable class_8030 scissorArea) {
        class_8030 bounds = new class_8030(x1, y1, x2 - x1, y2 - y1);
        if (scissorArea == null) return bounds;
        int left = Math.max(bounds.x(), scissorArea.x());
        int top = Math.max(bounds.y(), scissorArea.y());
        int right = Math.min(bounds.x() + bounds.comp_1196(), scissorArea.x() + scissorArea.comp_1196());
        int bottom = Math.min(bounds.method_49619(), scissorArea.method_49619());
        return left < right && top < bottom ? new class_8030(left, top, right - left, bottom - top) : null;
    }
}
