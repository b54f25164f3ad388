/*
 * Keeps a vertical list of challenge panels starting 2 pixels from the top-left. The onChallenge
 * callbacks add, flag, complete or drop entries, matching them by equality of the challenge
 * holder. tick discards flagged entries and moves the rest toward their slots, and render draws
 * them with a bounce scale and a completion fade. Completing a challenge bounces its panel for 15
 * ticks and then flags it for removal.
 */
package com.welnoza.hideandseek.client.layer;

import com.welnoza.hideandseek.common.game.challenge.Challenge;
import com.welnoza.hideandseek.core.ModInit;
import com.welnoza.hideandseek.core.ModSounds;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_3532;
import net.minecraft.class_638;
import net.minecraft.class_6880;
import net.minecraft.class_9779;
import net.minecraft.class_9848;

public class ChallengeSubLayer extends GameSubLayer {
    private static final class_2960 CHALLENGE = ModInit.id("challenge");
    private static final class_2960 COMPLETED_CHALLENGE = ModInit.id("completed_challenge");
    private final List<ChallengeElement> elements = new ObjectArrayList<>();

    public ChallengeSubLayer(GameLayer gameLayer) {
        super(gameLayer);
    }

    @Override
    public void render(class_332 ctx, class_9779 tickCounter, class_638 world) {
        class_327 textRenderer = class_310.method_1551().field_1772;
        float tickProgress = tickCounter.method_60637(true);
        for(ChallengeElement element : this.elements) {
            element.render(ctx, textRenderer, tickProgress);
        }
    }

    @Override
    public void tick(class_638 world) {
        // Flagged entries are dropped first so the later ones move up. Slot i targets y = i*21+2,
        // giving 2, 23, 44, which leaves 2 pixels between 19-pixel panels. Each tick moves with
        // strength 0.3.
        this.elements.removeIf(element -> element.removed);
        for(int i = 0; i < this.elements.size(); i++) {
            this.elements.get(i).tick(2, i * 21 + 2, 0.3f);
        }
    }

    /**
     * A challenge already listed is not added again, so a start after an add still plays the sound
     * but does not bounce. New entries appear directly at their slot.
     */
    private void addElement(class_6880<Challenge> challenge, boolean bounce) {
        for(ChallengeElement element : this.elements) {
            if(element.challenge.equals(challenge)) {
                return;
            }
        }
        this.elements.add(new ChallengeElement(challenge, 2f, this.elements.size() * 21 + 2, bounce));
    }

    @Override
    public void onChallengeAdd(class_6880<Challenge> challenge) {
        this.addElement(challenge, false);
    }

    @Override
    public void onChallengeStart(class_6880<Challenge> challenge) {
        this.gameLayer.playSound(ModSounds.START_CHALLENGE, 1f, 2f);
        this.addElement(challenge, true);
    }

    @Override
    public void onChallengeRemove(class_6880<Challenge> challenge) {
        // Only the first matching entry is flagged, and the next tick discards it.
        for(ChallengeElement element : this.elements) {
            if(element.challenge.equals(challenge)) {
                element.removed = true;
                return;
            }
        }
    }

    @Override
    public void onChallengeComplete(class_6880<Challenge> challenge) {
        this.gameLayer.playSound(ModSounds.COMPLETE_CHALLENGE, 1f, 2f);
        // The panel switches to the completed texture and bounces; when the bounce ends, tick
        // flags it for removal.
        for(ChallengeElement element : this.elements) {
            if(element.challenge.equals(challenge)) {
                element.complete = true;
                element.bouncing = true;
                return;
            }
        }
    }

    @Override
    public void onClear() {
        this.elements.clear();
    }

    public static class ChallengeElement {
        private static final int MAX_BOUNCE_TICKS = 15;
        private static final int WIDTH = 135;
        private static final int HEIGHT = 19;
        private static final float HALF_WIDTH = WIDTH / 2f;
        private static final float HALF_HEIGHT = HEIGHT / 2f;
        public final class_6880<Challenge> challenge;
        public float lastX;
        public float lastY;
        public float x;
        public float y;
        /**
         * Ticks into the current bounce, from 0 to 14; reset when the bounce ends.
         */
        public int bounceTicks;
        public boolean bouncing;
        public boolean complete = false;
        public boolean removed = false;

        public ChallengeElement(class_6880<Challenge> challenge, float x, float y, boolean bounce) {
            this.challenge = challenge;
            this.x = x;
            this.y = y;
            this.lastX = x;
            this.lastY = y;
            this.bouncing = bounce;
        }

        public void tick(float targetX, float targetY, float strength) {
            this.lastX = this.x;
            this.lastY = this.y;
            this.x = class_3532.method_16439(strength, this.x, targetX);
            this.y = class_3532.method_16439(strength, this.y, targetY);
            // A bounce lasts MAX_BOUNCE_TICKS (15). For a completed challenge, the end of the
            // bounce also flags the panel for removal.
            if(this.bouncing) {
                if(++this.bounceTicks >= MAX_BOUNCE_TICKS) {
                    this.bounceTicks = 0;
                    this.bouncing = false;
                    if(this.complete) {
                        this.removed = true;
                    }
                }
            }
        }

        public void render(class_332 ctx, class_327 textRenderer, float tickProgress) {
            float x = class_3532.method_16439(tickProgress, this.lastX, this.x);
            float y = class_3532.method_16439(tickProgress, this.lastY, this.y);
            // Starts at 1 when a bounce begins and falls toward 0 at its end; for example, 1 -
            // (7+0.5)/15 = 0.5 halfway through.
            float bounceProgress = 1f - (this.bounceTicks + tickProgress) / MAX_BOUNCE_TICKS;
            ctx.method_51448().pushMatrix();
            // Translating to the panel centre, scaling, then translating back by half of 135 by 19
            // makes the bounce scale around the centre.
            ctx.method_51448().translate(x + HALF_WIDTH, y + HALF_HEIGHT);
            if(this.bouncing) {
                // The extra scale is bounceProgress*0.125 times method_15374 of the given angle,
                // so it fades out as bounceProgress reaches 0, leaving a scale of 1.
                ctx.method_51448().scale(class_3532.method_15374((float) (Math.PI * 2f * (1f - bounceProgress * bounceProgress))) * bounceProgress * 0.125f + 1f);
            }
            ctx.method_51448().translate(-HALF_WIDTH, -HALF_HEIGHT);
            class_2960 texture = this.complete ? COMPLETED_CHALLENGE : CHALLENGE;
            // A completed panel fades with bounceProgress during its bounce. Once flagged as
            // removed, it is drawn with alpha 0 until the next tick discards it. Unfinished panels
            // stay opaque.
            int color = this.complete ? class_9848.method_71346(this.removed ? 0f : bounceProgress, 0xFFFFFFFF) : 0xFFFFFFFF;
            ctx.method_52707(class_10799.field_56883, texture, 0, 0, WIDTH, HEIGHT, color);
            // Draws the challenge's translation key within the box 19,1 to 132,17 of the panel, in
            // the same colour so it fades with the panel.
            class_339.method_52718(ctx, textRenderer, class_2561.method_43471(this.challenge.comp_349().translationKey()), 19, 1, 132, 17, color);
            ctx.method_51448().popMatrix();
        }
    }

}
