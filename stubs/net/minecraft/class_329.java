// Stand-in for Minecraft's InGameHud (class_329): renders the HUD elements registered with HudElementRegistry, in order.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;

public class class_329 {
    private final class_310 field_2035;

    public class_329(class_310 client) {
        this.field_2035 = client;
    }

    public class_327 method_1756() {
        return this.field_2035.field_1772;
    }

    public void render(class_332 ctx, class_9779 tickCounter) {
        for (HudElement element : HudElementRegistry.elements().values()) {
            element.render(ctx, tickCounter);
        }
    }
}
