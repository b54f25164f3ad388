/*
 * Asks the player to confirm playing one powerup, showing its widget, its text and a question,
 * with a confirm button and a cancel button. Confirming sends the play payload, removes the
 * powerup from the locally held hand, shows an announcement title, plays a sound and closes the
 * screen. Cancelling only closes it.
 */
package com.welnoza.hideandseek.client.screen;

import com.welnoza.hideandseek.client.layer.AnnouncementSubLayer;
import com.welnoza.hideandseek.client.layer.GameLayer;
import com.welnoza.hideandseek.common.game.powerup.Powerup;
import com.welnoza.hideandseek.common.network.PlayPowerupC2SPayload;
import com.welnoza.hideandseek.core.ModSounds;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_5244;

public class PlayPowerupScreen extends GameScreen {

    private static final class_2561 TITLE_TEXT = class_2561.method_43471("hideandseek.play_powerup.title");
    private static final class_2561 QUERY_TEXT = class_2561.method_43471("hideandseek.play_powerup.query");
    private static final class_2561 PLAY_POWERUP_TEXT = class_2561.method_43471("hideandseek.play_powerup");

    private final Powerup powerup;

    public PlayPowerupScreen(Powerup powerup) {
        super(TITLE_TEXT);
        this.powerup = powerup;
    }

    @Override
    protected void method_25426() {
        int halfWidth = this.field_22789 / 2;
        // The widget is display only, with click action NONE and an empty callback.
        method_37063(new PowerupWidget(halfWidth - 32, 50, 64, powerup, PowerupWidget.ClickAction.NONE, () -> {}));
        // The two 40-pixel buttons sit 2 pixels either side of the center line, 50 pixels above
        // the bottom.
        method_37063(class_4185.method_46430(class_5244.field_24336, button -> confirm())
                .method_46434(halfWidth - 42, this.field_22790 - 50, 40, 20)
                .method_46431());
        method_37063(class_4185.method_46430(class_5244.field_24337, button -> method_25419())
                .method_46434(halfWidth + 2, this.field_22790 - 50, 40, 20)
                .method_46431());
    }

    private void confirm() {
        ClientPlayNetworking.send(new PlayPowerupC2SPayload(this.powerup));
        // Removed from the local hand right away, without waiting for any reply from the server.
        GameLayer.INSTANCE.getHiderPowerups().getHand().remove(this.powerup);
        AnnouncementSubLayer.instance.addTitle(PLAY_POWERUP_TEXT, 0.0f, 2.0f);
        GameLayer.INSTANCE.playSound(ModSounds.PLAY_POWERUP, 1.0f, 2.0f);
        method_25419();
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float deltaTicks) {
        class_327 textRenderer = class_310.method_1551().field_1772;
        ctx.method_51448().pushMatrix();
        // The origin moves to the horizontal center and 10 pixels down, so each text is centered
        // by offsetting it by minus half its width.
        ctx.method_51448().translate(ctx.method_51421() / 2.0f, 10.0f);
        class_2561 text = this.powerup.getText();
        ctx.method_51439(
                textRenderer,
                text,
                textRenderer.method_27525(text) / -2,
                120,
                -1,
                true
        );
        // Scaling after the powerup text leaves that text at normal size at y 130, while the
        // question is drawn at double size at y 10. The question's half-width offset is in scaled
        // units, so it still ends up centered.
        ctx.method_51448().scale(2.0f);
        ctx.method_51439(
                textRenderer,
                QUERY_TEXT,
                textRenderer.method_27525(QUERY_TEXT) / -2,
                0,
                -1,
                true
        );
        ctx.method_51448().popMatrix();
        // The credit line and the widgets are drawn after both texts.
        super.method_25394(ctx, mouseX, mouseY, deltaTicks);
    }
}
