// Stand-in for Minecraft's BlockPos (class_2338): a block position, with its Mutable (class_2339).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public static class_2338 method_49638(class_243 pos) {
        return new class_2338((int) Math.floor(pos.x), (int) Math.floor(pos.y), (int) Math.floor(pos.z));
    }

    public class_2338 method_10084() {
        return new class_2338(this.x, this.y + 1, this.z);
    }

    public class_2338 method_10093(class_2350 direction) {
        return new class_2338(this.x + direction.method_10148(), this.y + direction.offsetY, this.z + direction.method_10165());
    }

    // Every position of the box, x fastest, then y, then z.
    public static Iterable<class_2338> method_10094(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        // Allocates each position up front; Minecraft's iterate reuses one mutable position, which
        // callers must copy with toImmutable.
        List<class_2338> positions = new ArrayList<>();
        for (int z = minZ; z <= maxZ; z++)
            for (int y = minY; y <= maxY; y++)
                for (int x = minX; x <= maxX; x++)
                    positions.add(new class_2338(x, y, z));
        return positions;
    }

    public static class class_2339 extends class_2338 {
        public class_2339() {
            super(0, 0, 0);
        }

        public class_2339 method_10103(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }
    }
}
