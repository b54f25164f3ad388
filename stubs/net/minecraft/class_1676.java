// Stand-in for Minecraft's ProjectileEntity (class_1676): a projectile and the entity that shot or threw it.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_1676 extends class_1297 {
    @Nullable private class_1297 owner;

    protected class_1676(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Nullable
    public class_1297 method_24921() {
        return this.owner;
    }
}
