// Stand-in for Minecraft's InGameHud (class_329): renders the HUD elements registered with HudElementRegistry, in order.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;

public class class_329 {
    public void render(class_332 ctx, class_9779 tickCounter) {
        for (HudElement element : HudElementRegistry.elements().values()) {
            element.render(ctx, tickCounter);
        }
    }
}
