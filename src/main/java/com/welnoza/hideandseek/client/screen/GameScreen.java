/*
 * Shared base for the mod's game screens. Each render first writes a fixed credit line in the
 * bottom-left corner and then lets the parent draw the widgets over it. The inventory key closes
 * the screen just like escape does, and the game keeps running while the screen is open.
 */
package com.welnoza.hideandseek.client.screen;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_437;

public abstract class GameScreen extends class_437 {

    private static final String CREDIT = "SampleModder's Hide and Seek Mod";

    public GameScreen(class_2561 title) {
        super(title);
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float deltaTicks) {
        class_327 textRenderer = class_310.method_1551().field_1772;
        // Drawn before the parent render so the widgets land on top of it, and drawn without a
        // shadow.
        ctx.method_51433(
                textRenderer,
                CREDIT,
                1,
                ctx.method_51443() - 9,
                -8355712,
                false
        );
        super.method_25394(ctx, mouseX, mouseY, deltaTicks);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // The inventory key closes the screen as well
        if (field_22787 != null && field_22787.field_1690.field_1822.method_1417(keyCode, scanCode)) {
            method_25419();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

}
