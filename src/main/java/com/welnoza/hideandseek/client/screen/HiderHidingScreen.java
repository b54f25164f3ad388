/*
 * Lets a hider pick a hiding spot, using a centered 160-pixel minimap whose clicks request a
 * teleport and a submit button beneath it. The button is enabled only while GameLayer reports the
 * current spot as acceptable, and this is rechecked in init and on every tick. Pressing the button
 * sends the submit payload and closes the screen.
 */
package com.welnoza.hideandseek.client.screen;

import com.welnoza.hideandseek.client.layer.GameLayer;
import com.welnoza.hideandseek.common.network.SubmitHidingSpotC2SPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_7919;

public class HiderHidingScreen extends GameScreen {

    private static final class_2561 TITLE_TEXT = class_2561.method_43471("hideandseek.hider_hiding.title");
    private static final class_2561 SUBMIT_HIDING_SPOT_TEXT = class_2561.method_43471("hideandseek.hider_hiding.submit_hiding_spot");
    private static final class_2561 INVALID_HIDING_SPOT_TEXT = class_2561.method_43471("hideandseek.hider_hiding.invalid_hiding_spot");

    private MinimapWidget minimapWidget;
    private class_4185 submitHidingSpotButton;

    public HiderHidingScreen() {
        super(TITLE_TEXT);
    }

    @Override
    protected void method_25426() {
        this.minimapWidget = new MinimapWidget(
                this.field_22789 / 2 - 80,
                this.field_22790 / 2 - 80,
                160, MinimapWidget.ClickAction.TELEPORT
        );
        // Placed at height/2 + 90, which is 10 pixels below the minimap's bottom edge at height/2
        // + 80.
        this.submitHidingSpotButton = class_4185.method_46430(SUBMIT_HIDING_SPOT_TEXT, button -> this.submitHidingSpot())
                .method_46434(this.field_22789 / 2 - 40, this.field_22790 / 2 + 90, 80, 20)
                .method_46431();
        // Must run after the button is built, because it writes the button's active flag and
        // tooltip.
        updateSubmitHidingSpotButton();
        method_37063(this.minimapWidget);
        method_37063(this.submitHidingSpotButton);
    }

    private void updateSubmitHidingSpotButton() {
        this.submitHidingSpotButton.field_22763 = GameLayer.INSTANCE.isAcceptableHidingSpot();
        // The explanatory tooltip appears only while the button is disabled; an enabled button has
        // none.
        this.submitHidingSpotButton.method_47400(this.submitHidingSpotButton.field_22763 ? null : class_7919.method_47407(INVALID_HIDING_SPOT_TEXT));
    }

    private void submitHidingSpot() {
        ClientPlayNetworking.send(SubmitHidingSpotC2SPayload.INSTANCE);
        method_25419();
    }

    @Override
    public void method_25393() {
        updateSubmitHidingSpotButton();
    }

}
