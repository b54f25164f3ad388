// Stand-in for Minecraft's PlayerEntity (class_1657): a player with a profile, an inventory, hunger and screen handlers; implements the mod's injected interface.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import com.welnoza.hideandseek.common.util.PlayerEntityExtensions;

public abstract class class_1657 extends class_1309 implements PlayerEntityExtensions {
    private final GameProfile profile;
    private final class_1661 inventory = new class_1661();
    private final class_1702 hungerManager = new class_1702();
    public final class_1723 field_7498 = new class_1723();
    public class_1703 field_7512 = this.field_7498;
    private boolean creative;

    protected class_1657(class_1937 world, GameProfile profile) {
        super(class_1299.field_6097, world);
        this.profile = profile;
        this.uuid = profile.getId();
    }

    public GameProfile method_7334() {
        return this.profile;
    }

    public class_1661 method_31548() {
        return this.inventory;
    }

    public class_1702 method_7344() {
        return this.hungerManager;
    }

    // Whether the player is in creative mode.
    public boolean method_68878() {
        // Always false in this stub, since nothing here sets the flag; in Minecraft it follows the
        // player's game mode.
        return this.creative;
    }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        return this.inventory.method_5438(hand == class_1268.field_5808 ? this.inventory.selectedSlot : class_1661.OFF_HAND_SLOT);
    }

    @Override
    public void method_6122(class_1268 hand, class_1799 stack) {
        this.inventory.method_5447(hand == class_1268.field_5808 ? this.inventory.selectedSlot : class_1661.OFF_HAND_SLOT, stack);
    }
}
