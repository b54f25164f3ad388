/*
 * A lobby screen with join, leave and start buttons. Join and leave swap each other's active flag
 * at once and send a QueueC2SPayload carrying true or false. The start button's active flag is
 * recomputed on every tick from the game's player count. start closes the screen
 * before sending StartC2SPayload.
 */
package com.welnoza.hideandseek.client.screen;

import com.welnoza.hideandseek.client.layer.GameLayer;
import com.welnoza.hideandseek.common.network.QueueC2SPayload;
import com.welnoza.hideandseek.common.network.StartC2SPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4185;

public class QueueScreen extends GameScreen {
    private static final class_2561 TITLE_TEXT = class_2561.method_43471("hideandseek.queue.title");
    private class_4185 joinButton;
    private class_4185 leaveButton;
    private class_4185 startButton;

    public QueueScreen() {
        super(TITLE_TEXT);
    }

    @Override
    protected void method_25426() {
        // Join and leave sit side by side at y 200, 4 pixels apart around the center, with start
        // centered above them at y 175.
        this.joinButton = this.method_37063(class_4185.method_46430(class_2561.method_43471("hideandseek.queue.join"), button -> join())
                        .method_46434(this.field_22789 / 2 - 62, 200, 60, 20)
                        .method_46431()
        );
        this.leaveButton = this.method_37063(class_4185.method_46430(class_2561.method_43471("hideandseek.queue.leave"), button -> leave())
                        .method_46434(this.field_22789 / 2 + 2, 200, 60, 20)
                        .method_46431()
        );
        this.startButton = this.method_37063(class_4185.method_46430(class_2561.method_43471("hideandseek.queue.start"), button -> start())
                .method_46434(this.field_22789 / 2 - 30, 175, 60, 20)
                .method_46431()
        );

        // The initial state comes from whether GameLayer has the local player, so exactly one of
        // join and leave is active.
        this.leaveButton.field_22763 = GameLayer.INSTANCE.hasPlayer(class_310.method_1551().field_1724);
        this.joinButton.field_22763 = !this.leaveButton.field_22763;

        this.updateStartButton();
    }

    private void updateStartButton() {
        // At least two game players are required; with 0 or 1 players the flag is false.
        this.startButton.field_22763 = GameLayer.INSTANCE.getGamePlayerCount() >= 2;
    }

    @Override
    public void method_25393() {
        this.updateStartButton();
    }

    private void join() {
        // Button states switch before the payload is sent, and nothing in this screen reverts them
        // afterwards.
        this.joinButton.field_22763 = false;
        this.leaveButton.field_22763 = true;
        ClientPlayNetworking.send(new QueueC2SPayload(true));
    }

    private void leave() {
        this.joinButton.field_22763 = true;
        this.leaveButton.field_22763 = false;
        ClientPlayNetworking.send(new QueueC2SPayload(false));
    }

    private void start() {
        this.method_25419();
        ClientPlayNetworking.send(StartC2SPayload.INSTANCE);
    }
}
