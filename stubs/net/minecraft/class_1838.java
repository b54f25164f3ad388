// Stand-in for Minecraft's ItemUsageContext (class_1838): who uses an item on which face of which block.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/**
 * Holds no hand, item stack or hit point, all of which Minecraft's context also carries.
 */
public class class_1838 {
    private final class_1937 world;
    @Nullable private final class_1657 player;
    private final class_2338 pos;
    private final class_2350 side;

    public class_1838(class_1937 world, @Nullable class_1657 player, class_2338 pos, class_2350 side) {
        this.world = world;
        this.player = player;
        this.pos = pos;
        this.side = side;
    }

    public class_1937 method_8045() {
        return this.world;
    }

    @Nullable
    public class_1657 method_8036() {
        return this.player;
    }

    public class_2338 method_8037() {
        return this.pos;
    }

    public class_2350 method_8038() {
        return this.side;
    }
}
