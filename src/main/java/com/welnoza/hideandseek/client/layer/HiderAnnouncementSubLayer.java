/*
 * Plays a timed on-screen announcement that names the hider and the seekers. onHiderAnnouncement
 * either starts the animation at once or stores the request in a DelayedAnnouncement, which tick
 * counts down and then replays with zero delay. While the animation runs, tick advances
 * animationTicks and resets the animation at 100. render reads that counter to show each piece in
 * turn. Nothing is drawn until onReload has built the model, or while no hider or seekers are set.
 */
package com.welnoza.hideandseek.client.layer;

import com.welnoza.hideandseek.client.gui.PlayerHeadGuiElementRenderState;
import com.welnoza.hideandseek.client.util.ClientGamePlayer;
import com.welnoza.hideandseek.core.ModSounds;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_5602;
import net.minecraft.class_607;
import net.minecraft.class_638;
import net.minecraft.class_9779;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix3x2f;

public class HiderAnnouncementSubLayer extends GameSubLayer {
    private static final class_2561 HIDER_TEXT = class_2561.method_43471("hideandseek.hider_announcement.hider");
    private static final class_2561 SEEKERS_TEXT = class_2561.method_43471("hideandseek.hider_announcement.seekers");
    private static final class_2561 HIDING_BEGINS_TEXT = class_2561.method_43471("hideandseek.hider_announcement.countdown.0");
    private static final class_2561 NOW_TEXT = class_2561.method_43471("hideandseek.hider_announcement.countdown.1");
    /**
     * Length of the whole announcement in ticks. render's stages start at 25, 50 and 72, so every
     * stage appears before the reset.
     */
    private static final int MAX_ANIMATION_TICKS = 100;
    private @Nullable class_607 model;
    private int animationTicks;
    private boolean animating;
    private @Nullable ClientGamePlayer hider;
    private final List<ClientGamePlayer> seekers = new ObjectArrayList<>();
    /**
     * Request waiting for its delay to run out; null when nothing is queued.
     */
    private @Nullable DelayedAnnouncement delayedAnnouncement;

    public HiderAnnouncementSubLayer(GameLayer gameLayer) {
        super(gameLayer);
    }

    /**
     * Returns to the idle state. A queued delayed announcement is kept, so a request still pending
     * when an animation ends is shown once its delay runs out; onClear discards it.
     */
    private void reset() {
        this.animationTicks = 0;
        this.animating = false;
        this.hider = null;
        this.seekers.clear();
    }

    @Override
    public void onClear() {
        this.reset();
        this.delayedAnnouncement = null;
    }

    @Override
    public void tick(class_638 world) {
        if(this.delayedAnnouncement != null) {
            // The pre-decrement means a delay of 3 fires on the third tick after queuing. The
            // replay passes delay 0, which clears delayedAnnouncement, so it cannot fire twice.
            if(--this.delayedAnnouncement.delay <= 0) {
                this.onHiderAnnouncement(this.delayedAnnouncement.hider, this.delayedAnnouncement.seekers, 0);
            }
        }
        // This runs after the delayed check, so an announcement started on this tick already
        // reaches animationTicks 1 here.
        if(this.animating) {
            if(++this.animationTicks >= MAX_ANIMATION_TICKS) {
                this.reset();
            }
        }
    }

    @Override
    public void onHiderAnnouncement(ClientGamePlayer hider, List<ClientGamePlayer> seekers, int delay) {
        // A new request with a positive delay replaces any queued one instead of adding to it.
        if(delay > 0) {
            this.delayedAnnouncement = new DelayedAnnouncement(hider, seekers, delay);
            return;
        }
        this.delayedAnnouncement = null;
        this.hider = hider;
        this.seekers.clear();
        this.animationTicks = 0;
        // The entries are copied into this layer's own list, so the caller's list is not kept past
        // this call.
        this.seekers.addAll(seekers);
        this.animating = true;
        this.gameLayer.playSound(ModSounds.ANNOUNCE_HIDER, 1.0f, 2.0f);
    }

    @Override
    public void onReload() {
        this.model = new class_607(class_310.method_1551().method_31974().method_32072(class_5602.field_27578));
    }

    @Override
    public void render(class_332 ctx, class_9779 tickCounter, class_638 world) {
        if(!this.animating || this.hider == null || this.seekers.isEmpty() || this.model == null) return;
        // Both tilts come from the same value, animationTicks plus the tick counter's reading,
        // scaled by 10. The heads therefore change together and smoothly between ticks.
        float yTilt = class_3532.method_15374(this.animationTicks + tickCounter.method_60637(true)) * 10.0f;
        float xTilt = class_3532.method_15362(this.animationTicks + tickCounter.method_60637(true)) * 10.0f;
        class_327 textRenderer = class_310.method_1551().field_1772;
        int centerX = ctx.method_51421() / 2;
        int centerY = ctx.method_51443() / 2;
        ctx.method_51448().pushMatrix();
        // All later positions are relative to this origin, the screen center raised by 30 pixels.
        // The hider head spans x -30 to 30 and y -60 to 0.
        ctx.method_51448().translate(centerX, centerY - 30);
        ctx.field_59826.method_70922(new PlayerHeadGuiElementRenderState(this.model, this.hider.getSkinTexture(), xTilt, yTilt, new Matrix3x2f(ctx.method_51448()), -30, -60, 30, 0, 1.0f, ctx.field_44659.method_70863()));
        if(this.animationTicks >= 25) {
            // Seeker heads are laid out in a row centered below the hider's head
            int seekerHeadsX = this.seekers.size() * -15;
            for(int i = 0; i < this.seekers.size(); i++) {
                // With 3 seekers the start is -45, so the heads cover -45..-15, -15..15 and
                // 15..45.
                int x = seekerHeadsX + i * 30;
                ctx.field_59826.method_70922(new PlayerHeadGuiElementRenderState(this.model, this.seekers.get(i).getSkinTexture(), xTilt, yTilt, new Matrix3x2f(ctx.method_51448()), x, 15, x + 30, 45, 1.0f, ctx.field_44659.method_70863()));
            }
        }

        ctx.method_51448().pushMatrix();
        // Text coordinates are multiplied by the scale, so y -26 at scale 3 lands 78 pixels above
        // the origin. Dividing the width by -2 centers each line on x 0.
        ctx.method_51448().scale(3.0f);
        ctx.method_51439(textRenderer, HIDER_TEXT, textRenderer.method_27525(HIDER_TEXT) / -2, -26, -1, true);
        ctx.method_51448().popMatrix();

        if(this.animationTicks >= 25) {
            ctx.method_51448().pushMatrix();
            ctx.method_51448().scale(2.0f);
            ctx.method_51439(textRenderer, SEEKERS_TEXT, textRenderer.method_27525(SEEKERS_TEXT) / -2, 0, -1, true);
            ctx.method_51448().popMatrix();
        }

        if(this.animationTicks >= 50) {
            ctx.method_51448().pushMatrix();
            ctx.method_51448().scale(3.0f);
            ctx.method_51439(textRenderer, HIDING_BEGINS_TEXT, textRenderer.method_27525(HIDING_BEGINS_TEXT) / -2, 15, -1, true);
            ctx.method_51448().popMatrix();
        }

        if(this.animationTicks >= 72) {
            ctx.method_51448().pushMatrix();
            ctx.method_51448().scale(4.0f);
            ctx.method_51439(textRenderer, NOW_TEXT, textRenderer.method_27525(NOW_TEXT) / -2, 20, -1, true);
            ctx.method_51448().popMatrix();
        }

        // Pops the translate pushed at the start. Each scaled block pops its own push, so the
        // scales never stack.
        ctx.method_51448().popMatrix();
    }

    /**
     * Holds a request until its delay runs out. tick decrements delay in place, and the seekers
     * list is kept by reference until onHiderAnnouncement copies it.
     */
    static class DelayedAnnouncement {
        final ClientGamePlayer hider;
        final List<ClientGamePlayer> seekers;
        int delay;

        DelayedAnnouncement(ClientGamePlayer hider, List<ClientGamePlayer> seekers, int delay) {
            this.hider = hider;
            this.seekers = seekers;
            this.delay = delay;
        }
    }

}
