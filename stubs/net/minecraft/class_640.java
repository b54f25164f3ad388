// Stand-in for Minecraft's PlayerListEntry (class_640): one tab-list entry, a profile and its skin textures.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.function.Supplier;

public class class_640 {
    private final GameProfile profile;
    public final Supplier<class_8685> field_45607;

    public class_640(GameProfile profile) {
        this.profile = profile;
        this.field_45607 = class_1068::method_62620;
    }

    public GameProfile method_2966() {
        return this.profile;
    }
}
