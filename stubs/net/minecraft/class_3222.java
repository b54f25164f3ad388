// Stand-in for Minecraft's ServerPlayerEntity (class_3222): a player on the server, with its network handler.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987;

    public class_3222(class_3218 world, String name, UUID uuid) {
        super(world, new GameProfile(uuid, name));
        this.field_13987 = new class_3244(this);
    }

    public class_3218 method_51469() {
        return (class_3218) this.world;
    }
}
