/*
 * A square button for one powerup that draws the powerup's texture and, when selected, a discard
 * or selected overlay chosen by its ClickAction. Each press toggles selected unless the action is
 * NONE, and then always runs the owner's onPress callback so the owner can recount selections.
 */
package com.welnoza.hideandseek.client.screen;

import com.welnoza.hideandseek.common.game.powerup.Powerup;
import com.welnoza.hideandseek.core.ModInit;

import net.minecraft.class_10799;
import net.minecraft.class_1144;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4264;
import net.minecraft.class_6382;
import net.minecraft.class_7919;

public class PowerupWidget extends class_4264 {
    private static final class_2960 DISCARD_TEXTURE = ModInit.id("discard_powerup");
    private static final class_2960 SELECTED_TEXTURE = ModInit.id("selected_powerup");
    public final Powerup powerup;
    public boolean selected;
    public ClickAction clickAction;

    private final Runnable onPress;

    public PowerupWidget(int x, int y, int size, Powerup powerup, ClickAction clickAction, Runnable onPress) {
        super(x, y, size, size, powerup.getText());
        this.powerup = powerup;
        this.clickAction = clickAction;
        this.onPress = onPress;

        this.method_47400(class_7919.method_47407(powerup.getText()));
    }

    @Override
    protected void method_48579(class_332 ctx, int mouseX, int mouseY, float deltaTicks) {
        class_2960 texture = this.powerup.getTexture();

        ctx.method_52706(class_10799.field_56883, texture, this.method_46426(), this.method_46427(), this.method_25368(), this.method_25364());
        // The overlay needs both a selection and a non-NONE action; the DISCARD action draws
        // DISCARD_TEXTURE and PICK draws SELECTED_TEXTURE.
        if(this.selected && this.clickAction != ClickAction.NONE) {
            texture = this.clickAction == ClickAction.DISCARD? DISCARD_TEXTURE : SELECTED_TEXTURE;
            ctx.method_52706(class_10799.field_56883, texture, this.method_46426(), this.method_46427(), this.method_25368(), this.method_25364());
        }
    }

    @Override
    public void method_25354(class_1144 soundManager) {
        // NONE widgets make no sound when pressed; only PICK and DISCARD widgets call the
        // superclass method.
        if(this.clickAction != ClickAction.NONE) super.method_25354(soundManager);
    }

    @Override
    public void method_25306() {
        if(this.clickAction != ClickAction.NONE) this.selected = !this.selected;
        // Runs even for NONE, so the owner re-evaluates its state on every press.
        this.onPress.run();
    }

    @Override
    protected void method_47399(class_6382 builder) {
    }

    public enum ClickAction {
        NONE, PICK, DISCARD;
    }
}
