/*
 * Shows the first reward waiting in the hider's powerup reward queue and lets the player pick
 * powerups from it. When the hand would go over five, the player must also mark hand powerups to
 * discard. init reads GameLayer.INSTANCE's hider powerups and builds one PowerupWidget per
 * hand powerup and per reward powerup. Every widget press calls updateConfirmButton, which makes
 * the confirm button active only when both selection counts match. confirm gathers the
 * selected widgets into a PickPowerupsC2SPayload, sends it, then closes the screen.
 */
package com.welnoza.hideandseek.client.screen;

import com.welnoza.hideandseek.client.layer.GameLayer;
import com.welnoza.hideandseek.common.game.powerup.Powerup;
import com.welnoza.hideandseek.common.game.powerup.PowerupHand;
import com.welnoza.hideandseek.common.game.powerup.PowerupReward;
import com.welnoza.hideandseek.common.network.PickPowerupsC2SPayload;
import com.welnoza.hideandseek.core.ModInit;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4185;

import org.jetbrains.annotations.Nullable;

public class PowerupRewardScreen extends GameScreen {
    private static final class_2960 HIDER_HOTBAR = ModInit.id("hider_hotbar");
    private static final class_2561 TITLE_TEXT = class_2561.method_43471("hideandseek.powerup_reward.title");
    private static final class_2561 PICK_POWERUP_TEXT = class_2561.method_43471("hideandseek.powerup_reward.pick_powerup");
    private static final class_2561 CONFIRM_TEXT = class_2561.method_43471("hideandseek.powerup_reward.confirm");
    /**
     * Set by init from the head of the reward queue, and left unset when the queue is
     * empty and that method returns early.
     */
    private PowerupReward reward;
    private class_2561 rewardText;
    private @Nullable class_2561 discardText;
    /**
     * Exact number of selected hand widgets that updateConfirmButton demands; the clamp keeps it
     * between 0 and 5.
     */
    private int discardRequirement;
    private class_4185 confirmButton;
    private int age;
    /**
     * Kept so updateConfirmButton and confirm can count and collect selections; hand widgets
     * follow getHand() order one-to-one.
     */
    private final List<PowerupWidget> handPowerupWidgets = new ObjectArrayList<>();
    private final List<PowerupWidget> rewardPowerupWidgets = new ObjectArrayList<>();

    public PowerupRewardScreen() {
        super(TITLE_TEXT);
    }

    @Override
    protected void method_25426() {
        PowerupHand powerups = GameLayer.INSTANCE.getHiderPowerups();
        // With nothing queued there is no reward to show, so the screen closes and no
        // widgets, button or texts are built.
        if(powerups.getRewardQueue().isEmpty()) {
            this.method_25419();
            return;
        }
        this.reward = powerups.getRewardQueue().getFirst();
        int drawCount = this.reward.powerups().size();
        // The singular key is used when pickCount is 1 and the plural key otherwise; pickCount is
        // passed as the format argument in both cases.
        this.rewardText = class_2561.method_43469(this.reward.pickCount() == 1 ? "hideandseek.powerup_reward.reward_one" : "hideandseek.powerup_reward.reward", this.reward.pickCount());

        // Number of hand powerups that must be discarded to stay within five after picking
        this.discardRequirement = class_3532.method_15340(powerups.getHand().size() + this.reward.pickCount() - PowerupHand.MAX_HAND_SIZE, 0, PowerupHand.MAX_HAND_SIZE);
        this.discardText = switch(this.discardRequirement) {
            case 0 -> null;
            case 1 -> class_2561.method_43471("hideandseek.powerup_reward.discard_one");
            default -> class_2561.method_43469("hideandseek.powerup_reward.discard", this.discardRequirement);
        };

        this.confirmButton = this.method_37063(class_4185.method_46430(CONFIRM_TEXT, button -> this.confirm())
                        .method_46434(this.field_22789 / 2 - 30, this.field_22790 - 60, 60, 20)
                        .method_46431());
        // Starts false, and only updateConfirmButton sets it true once both selections match.
        this.confirmButton.field_22763 = false;

        // Cleared first so a repeated call does not keep widgets from an earlier layout in the
        // counts.
        this.handPowerupWidgets.clear();
        this.rewardPowerupWidgets.clear();
        // 196 is the width of the HIDER_HOTBAR sprite drawn in render, so slots start 6
        // pixels inside it and step 38 pixels.
        int hotbarLeft = (this.field_22789 - 196) / 2;
        for (int i = 0; i < powerups.getHand().size(); i++) {
            // Hand widgets toggle only when a discard is required; with a requirement of 0 they
            // use NONE, their selected flag never changes, and the discard count stays 0.
            this.handPowerupWidgets.add(this.method_37063(new PowerupWidget(hotbarLeft + 6 + i * 38, this.field_22790 - 104, 32, powerups.getHand().get(i), this.discardRequirement == 0 ? PowerupWidget.ClickAction.NONE : PowerupWidget.ClickAction.DISCARD, this::updateConfirmButton)));
        }

        // Centers drawCount widgets of 32 pixels with 5-pixel gaps, which is why the step is 37.
        // Math.max keeps the gap term at zero when drawCount is 0.
        int rewardLeft = (this.field_22789 - drawCount * 32 - Math.max(0,drawCount - 1) * 5) / 2;
        for (int i = 0; i < drawCount; i++) {
            this.rewardPowerupWidgets.add(this.method_37063(new PowerupWidget(rewardLeft + i * 37, 60, 32, this.reward.powerups().get(i), PowerupWidget.ClickAction.PICK, this::updateConfirmButton)));
        }
    }

    /**
     * Over-selecting or under-selecting either the hand or the reward widgets leaves the button
     * inactive; the reward count is only checked once the discard count is exact.
     */
    private void updateConfirmButton() {
        int discards = 0;
        for (PowerupWidget widget : this.handPowerupWidgets) {
            if(widget.selected) discards++;
        }
        if(discards != this.discardRequirement) {
            this.confirmButton.field_22763 = false;
            return;
        }
        int picked = 0;
        for (PowerupWidget widget : this.rewardPowerupWidgets) {
            if(widget.selected) picked++;
        }
        this.confirmButton.field_22763 = picked == this.reward.pickCount();
    }

    /**
     * Picked and discarded powerups are listed in widget order, which is reward order and hand
     * order respectively.
     */
    private void confirm() {
        List<Powerup> picked = new ObjectArrayList<>();
        List<Powerup> discarded = new ObjectArrayList<>();
        for (PowerupWidget widget : this.rewardPowerupWidgets) {
            if(widget.selected) {
                picked.add(widget.powerup);
            }
        }
        for (PowerupWidget widget : this.handPowerupWidgets) {
            if(widget.selected) {
                discarded.add(widget.powerup);
            }
        }

        ClientPlayNetworking.send(new PickPowerupsC2SPayload(picked, discarded));
        this.method_25419();
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float deltaTicks) {
        class_327 textRenderer = class_310.method_1551().field_1772;
        int halfWidth = ctx.method_51421() / 2;
        // The sprite sits 110 pixels above the bottom, behind the hand widgets placed at
        // height - 104.
        ctx.method_52706(class_10799.field_56883, HIDER_HOTBAR, halfWidth - 98, ctx.method_51443() - 110, 196, 44);
        // Push and pop keep the translate and scale from affecting the widgets drawn by the
        // superclass call. Inside them, each text is shifted left by half its width to center it
        // on halfWidth.
        ctx.method_51448().pushMatrix();
        ctx.method_51448().translate(halfWidth, 10);
        if(this.discardText != null) ctx.method_51439(textRenderer, this.discardText, textRenderer.method_27525(this.discardText) / -2, 30, -1, true);
        ctx.method_51439(textRenderer, PICK_POWERUP_TEXT, textRenderer.method_27525(PICK_POWERUP_TEXT) / -2, 20, -1, true);
        // Scaling by 2 after the two smaller texts means only rewardText is drawn at double size,
        // at the top.
        ctx.method_51448().scale(2, 2);
        ctx.method_51439(textRenderer, this.rewardText, textRenderer.method_27525(this.rewardText) / -2, 0, -1, true);
        ctx.method_51448().popMatrix();
        super.method_25394(ctx, mouseX, mouseY, deltaTicks);
    }

    @Override
    public void method_25393() {
        this.age++;
    }
}
