/*
 * Shows the current question exchange as speech bubbles with player heads. onActiveQuestionSet
 * stores the question and adds the asking bubble. onCluesAdded adds the answer bubble and starts a
 * 100-tick timeout. tick moves the bubbles and handles cancellation, and render draws them plus a
 * paused-timer line under the first bubble. The bubble list, activeQuestion and the waitingTicks,
 * timeout and canceledTicks counters are shared by these methods, and clear resets them together
 * once the timeout counts down to 0.
 */
package com.welnoza.hideandseek.client.layer;

import com.welnoza.hideandseek.client.util.ClientGamePlayer;
import com.welnoza.hideandseek.common.game.question.ActiveQuestion;
import com.welnoza.hideandseek.core.ModInit;
import com.welnoza.hideandseek.core.ModSounds;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_5481;
import net.minecraft.class_638;
import net.minecraft.class_7532;
import net.minecraft.class_9779;
import net.minecraft.class_9848;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector2f;

public class ActiveQuestionSubLayer extends GameSubLayer {
    private static final class_2960 SPEECH_BUBBLE_LEFT = ModInit.id("speech_bubble_left");
    private static final class_2960 SPEECH_BUBBLE_RIGHT = ModInit.id("speech_bubble_right");
    private static final class_2561 HIDING_TIMER_PAUSED_TEXT =
            class_2561.method_43471("question.hiding_timer_paused");
    private static final class_2561 QUESTION_CANCELED_TEXT =
            class_2561.method_43471("hideandseek.question_canceled").method_54663(0xFFFF5252);
    /**
     * Bubbles in the order they were added: index 0 is the question and later entries are answers.
     */
    private final List<SpeechBubble> speechBubbles;
    @Nullable
    private ActiveQuestion activeQuestion;
    /**
     * Counts how long the first bubble has been shown while the question waits; render uses it to
     * fade in and pulse the paused text.
     */
    private int waitingTicks;
    /**
     * Ticks left before clear runs, where 0 means no countdown. During the last 10 ticks it also
     * fades every bubble and head.
     */
    private int timeout;
    /**
     * Ticks a question has spent canceled before the cancel title appears. It is counted only
     * while no countdown runs.
     */
    private int canceledTicks;

    public ActiveQuestionSubLayer(GameLayer gameLayer) {
        super(gameLayer);
        this.speechBubbles = new ObjectArrayList<>();
    }

    @Override
    public void render(class_332 ctx, class_9779 tickCounter, class_638 world) {
        class_327 textRenderer = class_310.method_1551().field_1772;
        if(this.activeQuestion != null) {
            int y = 0;
            float tickProgress = tickCounter.method_60637(true);
            // Alpha is 1 when no countdown runs. During a countdown it is (timeout - tickProgress)
            // * 0.1 passed through method_15363 with 0 and 1, so timeout 5 at tickProgress 0 gives
            // 0.5.
            float alpha = this.timeout > 0 ? class_3532.method_15363((this.timeout - tickProgress) * 0.1f, 0f, 1f) : 1f;
            // Each bubble draws at its own stored position. y only adds up stacked height, so the
            // paused text lands below the first bubble.
            for(int i = 0; i < this.speechBubbles.size(); i++) {
                SpeechBubble speechBubble = this.speechBubbles.get(i);
                speechBubble.render(ctx, textRenderer, tickProgress, alpha);
                y += speechBubble.getHeight();
                if(i == 0 && this.activeQuestion.isWaitingNow()) {
                    int x = (ctx.method_51421() - textRenderer.method_27525(HIDING_TIMER_PAUSED_TEXT)) / 2;
                    // time is the waiting age in ticks. The alpha factor time*0.1-1 is 0 at 10
                    // ticks and 1 at 20, so the text appears after a delay. time*0.3 drives the
                    // mix of 0xFFFFFFFF and 0xFFFF5252.
                    float time = this.waitingTicks + tickProgress;
                    int color = class_9848.method_71346(class_3532.method_15363(time * 0.1f - 1f, 0f, 1f), class_9848.method_61319((class_3532.method_15374(time * 0.3f) + 1f) / 2f, 0xFFFFFFFF, 0xFFFF5252));
                    ctx.method_51439(textRenderer, HIDING_TIMER_PAUSED_TEXT, x, y + 8, color, true);
                    // 17 matches the extra space tick leaves below the first bubble while the
                    // question waits.
                    y += 17;
                }
            }

        }
    }

    @Override
    public void tick(class_638 world) {
        // Counts the countdown down and clears once it reaches 0, skipping the rest of this tick.
        if(this.timeout > 0 && --this.timeout == 0) {
            this.clear();
            return;
        }
        if(this.activeQuestion == null) return;
        // A canceled question waits 40 ticks, then announces the cancel once and starts a 60-tick
        // countdown. The timeout check stops this from counting while that countdown or a clue
        // countdown runs.
        if(this.activeQuestion.isCanceled() && this.timeout == 0) {
            if(++this.canceledTicks == 40) {
                this.timeout = 60;
                AnnouncementSubLayer.instance.addTitle(QUESTION_CANCELED_TEXT, 0, 2);
                this.gameLayer.playSound(ModSounds.QUESTION_CANCELED, 1f, 2f);
            }
        }
        int width = class_310.method_1551().method_22683().method_4486();
        int height = class_310.method_1551().method_22683().method_4502();
        int y = 0;
        // Walks from the newest bubble back to the oldest, so the newest aims at height/3 and each
        // older one is pushed up by the heights below it. With two 2-line bubbles of height 36,
        // the older one aims at height/3 - 36.
        for(int i = this.speechBubbles.size() - 1; i >= 0; i--) {
            SpeechBubble speechBubble = this.speechBubbles.get(i);
            speechBubble.tick(y, width, height, this.activeQuestion);
            y += speechBubble.getHeight();
            if(i == 0 && this.activeQuestion.isWaitingNow()) {
                this.waitingTicks++;
                y += 17;
            }
            else {
                this.waitingTicks = 0;
            }
        }
    }

    /**
     * Returns to the idle state: no question, no bubbles and every counter at 0. With
     * activeQuestion null, render draws nothing.
     */
    private void clear() {
        this.speechBubbles.clear();
        this.activeQuestion = null;
        this.waitingTicks = 0;
        this.timeout = 0;
        this.canceledTicks = 0;
    }

    @Override
    public void onClear() {
        this.clear();
    }

    @Override
    public void onActiveQuestionSet(@Nullable ActiveQuestion activeQuestion, @Nullable UUID sender, boolean forceClear) {
        // forceClear wipes everything, whatever the other arguments are.
        if(forceClear) {
            this.clear();
        }
        else {
            // A null question is ignored rather than clearing. Otherwise the stored question is
            // replaced even when no bubble is added.
            if(activeQuestion == null) return;
            this.activeQuestion = activeQuestion;
            // Only an outbound question with a known sender gets a bubble. It replaces any earlier
            // bubbles and starts at the horizontal centre, a third of the way down the screen.
            if(sender == null || !activeQuestion.isOutbound()) return;
            ClientGamePlayer gamePlayer = this.gameLayer.getGamePlayer(sender);
            if(gamePlayer == null) return;
            this.speechBubbles.clear();
            int width = class_310.method_1551().method_22683().method_4486();
            int height = class_310.method_1551().method_22683().method_4502();
            this.gameLayer.playSound(ModSounds.QUESTION_ASK, 1f, 2f);
            class_2561 text = class_2561.method_43471(activeQuestion.getQuestion().getTranslationKey());
            // The question bubble's side follows isHider; the answer bubble in onCluesAdded uses
            // the opposite side.
            this.speechBubbles.add(new SpeechBubble(width / 2f, height / 3f, this.gameLayer.isHider(), gamePlayer.getSkinTexture(), text));
        }
    }

    @Override
    public void onCluesAdded(List<class_2561> clues) {
        // Clues are ignored when there is no question, the list is empty or the question is
        // canceled. Only the first clue is shown, beside the hider's skin.
        if(this.activeQuestion == null || clues.isEmpty() || this.activeQuestion.isCanceled()) return;
        ClientGamePlayer gamePlayer = this.gameLayer.getPlayerManager().hider;
        if(gamePlayer == null) return;
        int width = class_310.method_1551().method_22683().method_4486();
        int height = class_310.method_1551().method_22683().method_4502();
        this.speechBubbles.add(new SpeechBubble(width / 2f, height / 3f, !this.gameLayer.isHider(), gamePlayer.getSkinTexture(), clues.getFirst()));
        this.gameLayer.playSound(ModSounds.QUESTION_RESPONSE, 1f, 2f);
        // Starts the 100-tick countdown after which the exchange clears, fading out over the last
        // 10 ticks.
        this.timeout = 100;
    }

    /**
     * One bubble with a head beside it. Each tick it grows, fades its text in once fully grown,
     * and moves toward targetPos. lastPos and the last* scale and alpha fields keep the previous
     * tick's values so that render can combine them with tickProgress between ticks.
     */
    public static class SpeechBubble {

        /**
         * true puts the head and the bubble's anchored edge on the left; false puts them on the
         * right.
         */
        final boolean left;

        final class_2960 playerTexture;

        final List<class_5481> lines;

        final int textWidth;
        final int textHeight;

        final int maxSpeechWidth;
        final int maxSpeechHeight;

        final Vector2f lastPos;
        final Vector2f pos;
        final Vector2f targetPos;

        float lastSpeechBubbleScale;
        float speechBubbleScale;
        float lastTextAlpha;
        float textAlpha;
        int age;

        public SpeechBubble(float x, float y, boolean left, class_2960 playerTexture, class_2561 text) {
            this.lastPos = new Vector2f(x, y);
            this.pos = new Vector2f(x, y);
            this.targetPos = new Vector2f(x, y);
            this.left = left;
            this.playerTexture = playerTexture;
            class_327 textRenderer = class_310.method_1551().field_1772;
            // Text wraps at 100 pixels. A single line keeps its own width, while more lines use
            // the full 100. Each line is 9 high and the bubble adds 6 in width and 10 in height,
            // so two lines give 106 by 28 and a getHeight of 36.
            this.lines = textRenderer.method_1728(text, 100);
            this.textWidth = this.lines.size() == 1 ? textRenderer.method_30880(this.lines.getFirst()) : 100;
            this.textHeight = this.lines.size() * 9;
            this.maxSpeechWidth = this.textWidth + 6;
            this.maxSpeechHeight = this.textHeight + 10;
        }

        public void tick(int y, int width, int height, ActiveQuestion activeQuestion) {
            this.lastSpeechBubbleScale = this.speechBubbleScale;
            this.speechBubbleScale = class_3532.method_16439(0.3f, this.speechBubbleScale, 1f);
            this.lastTextAlpha = this.textAlpha;
            // Text starts to appear only after the bubble scale has passed 0.99.
            if(this.speechBubbleScale > 0.99f) {
                this.textAlpha = class_3532.method_16439(0.3f, this.textAlpha, 1f);
            }
            this.lastPos.set(this.pos);
            // While the question waits, every bubble aims near the top of the screen, 5 pixels
            // plus half its height down. Otherwise it aims at height/3 minus the stack offset y
            // passed from ActiveQuestionSubLayer.tick.
            this.targetPos.set(width / 2f, activeQuestion.isWaitingNow() ? (5f + (this.maxSpeechHeight / 2f)) : height / 3f - y);
            this.pos.set(class_3532.method_16439(0.5f, this.pos.x, this.targetPos.x), class_3532.method_16439(0.5f, this.pos.y, this.targetPos.y));
            this.age++;
        }

        public int getHeight() {
            // Adds an 8-pixel gap between stacked bubbles.
            return this.maxSpeechHeight + 8;
        }

        public void render(class_332 ctx, class_327 textRenderer, float tickProgress, float alpha) {
            float x = class_3532.method_16439(tickProgress, this.lastPos.x, this.pos.x);
            float y = class_3532.method_16439(tickProgress, this.lastPos.y, this.pos.y);
            float speechBubbleScale = class_3532.method_16439(tickProgress, this.lastSpeechBubbleScale, this.speechBubbleScale);
            ctx.method_51448().pushMatrix();
            ctx.method_51448().translate(x, y);
            if(speechBubbleScale > 0) {
                // Width follows the scale squared and height follows the scale. At scale 0.5 a 106
                // by 28 bubble is 27 by 14, so it widens later than it grows tall.
                int speechWidth = Math.round((speechBubbleScale * speechBubbleScale) * this.maxSpeechWidth);
                int speechHeight = Math.round(speechBubbleScale * this.maxSpeechHeight);
                // A left bubble keeps its left edge at -maxSpeechWidth/2 and grows rightward; a
                // right bubble keeps its right edge at maxSpeechWidth/2. In both cases the bottom
                // edge stays at maxSpeechHeight/2.
                ctx.method_52707(class_10799.field_56883, this.left ? SPEECH_BUBBLE_LEFT : SPEECH_BUBBLE_RIGHT, this.left ? -this.maxSpeechWidth / 2 : this.maxSpeechWidth / 2 - speechWidth, this.maxSpeechHeight / 2 - speechHeight, speechWidth, speechHeight, class_9848.method_71346(alpha, 0xFFFFFFFF));
                float textAlpha = class_3532.method_16439(tickProgress, this.lastTextAlpha, this.textAlpha);
                if(textAlpha > 0) {
                    // Text is centred on the bubble and raised by 2 pixels. Its alpha is the text
                    // fade times the layer fade.
                    int textX = this.textWidth / -2;
                    int textY = this.textHeight / -2 - 2;
                    int color = class_9848.method_71346(textAlpha * alpha, 0);
                    for(int i = 0; i < this.lines.size(); i++) {
                        ctx.method_51430(textRenderer, this.lines.get(i), textX, textY + i * 9, color, false);
                    }
                }
            }
            // On the left side, headX leaves room for a 16-pixel head plus a 4-pixel gap; on the
            // right side, it starts 4 pixels past the bubble. headY puts the centre of a 16-pixel
            // head on the bubble's bottom edge.
            int headX = this.left ? this.maxSpeechWidth / -2 - 20 : this.maxSpeechWidth / 2 + 4;
            int headY = this.maxSpeechHeight / 2 - 8;
            class_7532.method_44445(ctx, this.playerTexture, headX, headY, 16, true, false, class_9848.method_71346(alpha, 0xFFFFFFFF));
            ctx.method_51448().popMatrix();
        }
    }
}
