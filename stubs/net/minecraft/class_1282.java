// Stand-in for Minecraft's DamageSource (class_1282): the type of damage and the entity that caused it.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1282 {
    private final class_8110 type;
    @Nullable
    private final class_1297 attacker;

    public class_1282(class_8110 type, @Nullable class_1297 attacker) {
        this.type = type;
        this.attacker = attacker;
    }

    public boolean method_5530() {
        return this.attacker instanceof class_1657 player && player.method_68878();
    }

    public boolean method_48789(class_6862<class_8110> tag) {
        return this.type.tags().contains(tag);
    }
}
