/*
 * Shows the end-of-game results as up to three plaques, each with a player's head and a time, that
 * slide into place one by one and then fade out. accept loads a payload and, after an optional
 * tick delay, plays a sound and clears the leaderboard sublayer. tick then advances a shared
 * counter that drives each plaque's reveal, and it clears everything at 150. render draws nothing
 * while delayed or empty, and it blends each plaque between its last two tick positions.
 */
package com.welnoza.hideandseek.client.layer;

import com.welnoza.hideandseek.client.util.ClientGamePlayer;
import com.welnoza.hideandseek.common.network.EndResultsS2CPayload;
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
import net.minecraft.class_3532;
import net.minecraft.class_3544;
import net.minecraft.class_638;
import net.minecraft.class_7532;
import net.minecraft.class_9779;
import net.minecraft.class_9848;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class EndResultsSubLayer extends GameSubLayer {
    /**
     * Set by the constructor, so it refers to the most recently built instance; GameLayer's
     * constructor builds one.
     */
    public static EndResultsSubLayer instance;
    private static final class_2960 RESULT_FIRST = ModInit.id("result_first");
    private static final class_2960 RESULT_SECOND = ModInit.id("result_second");
    private static final class_2960 RESULT_THIRD = ModInit.id("result_third");
    /**
     * A plaque's index in this list picks its rank texture and its reveal tick: 0 is first place,
     * 1 is second, 2 is third.
     */
    private final List<Plaque> plaques = new ObjectArrayList<>();
    private int ticks;
    /**
     * Ticks left before the results appear; while this is positive, ticks does not advance and
     * nothing is drawn.
     */
    private int delay;

    public EndResultsSubLayer(GameLayer gameLayer) {
        super(gameLayer);
        instance = this;
    }

    private void clear() {
        this.plaques.clear();
        this.ticks = 0;
        this.delay = 0;
    }

    public void accept(EndResultsS2CPayload payload) {
        // Drops any results still showing, so a new payload restarts the animation from tick 0.
        this.clear();
        this.plaques.add(new Plaque(payload.first()));
        this.plaques.add(new Plaque(payload.second()));
        payload.third().ifPresent(third -> this.plaques.add(new Plaque(third)));
        this.delay = payload.delay();
        // A zero delay shows the results at once; otherwise tick fires the same sound and
        // leaderboard clear when the countdown reaches zero.
        if(this.delay == 0) {
            this.playSound();
            LeaderboardSubLayer.instance.onClear();
        }
    }

    private void playSound() {
        this.gameLayer.playSound(ModSounds.ANNOUNCE_HIDER, 1.25f, 2);
    }

    @Override
    public void onClear() {
        this.clear();
    }

    @Override
    public void tick(class_638 world) {
        if(this.delay > 0) {
            if(--this.delay == 0) {
                this.playSound();
                LeaderboardSubLayer.instance.onClear();
            }
        } else if(!this.plaques.isEmpty()) {
            // Plaques see ticks from 1 to 149; on reaching 150 the list is emptied, which ends
            // both ticking and rendering.
            if(++this.ticks >= 150) {
                this.clear();
            } else for(int i = 0; i < this.plaques.size(); i++) {
                this.plaques.get(i).tick(i, this.ticks);
            }
        }
    }

    @Override
    public void render(class_332 ctx, class_9779 tickCounter, class_638 world) {
        if(this.delay > 0 || this.plaques.isEmpty()) {
            return;
        }
        class_327 textRenderer = class_310.method_1551().field_1772;
        float tickProgress = tickCounter.method_60637(true);
        float time = this.ticks + tickProgress;
        // Fades out over the last ticks before the results are cleared
        float alpha = class_3532.method_15363((time - 150) * -0.1f, 0, 1);
        for (int i = 0; i < this.plaques.size(); i++) {
            this.plaques.get(i).render(ctx, textRenderer, i, tickProgress, alpha);
        }
    }


    public static class Plaque {
        final @Nullable class_2960 playerTexture;
        final class_2561 text;
        /**
         * lastPos and pos hold the previous and current tick positions so render can blend between
         * them; targetPos is where pos is heading.
         */
        final Vector2f lastPos;
        final Vector2f pos;
        final Vector2f targetPos;

        public Plaque(EndResultsS2CPayload.Entry entry) {
            ClientGamePlayer gamePlayer = GameLayer.INSTANCE.getGamePlayer(entry.uuid());
            class_638 world = class_310.method_1551().field_1687;
            // Falls back to 20 when no world is loaded, so the time text can still be built.
            float tickRate = world == null ? 20 : world.method_54719().method_54748();
            // Null when GameLayer doesn't know the player, in which case render skips drawing the
            // head.
            this.playerTexture = gamePlayer == null ? null : gamePlayer.getSkinTexture();
            this.text = class_2561.method_43470(class_3544.method_15439(entry.time(), tickRate));
            // Starts at a negative y, above the target rows. targetPos equals pos, so the plaque
            // stays put until its reveal tick changes targetPos.y.
            this.pos = new Vector2f(class_310.method_1551().method_22683().method_4486() / 2f, class_310.method_1551().method_22683().method_4502() * -0.5f);
            this.lastPos = new Vector2f(this.pos);
            this.targetPos = new Vector2f(this.pos);
        }

        public void tick(int index, int time) {
            this.lastPos.set(this.pos);
            float halfHeight = class_310.method_1551().method_22683().method_4502() / 2f;
            // Plaques are revealed in reverse order: third place at tick 10, second at 30 and
            // first at 58. Each goes to a row, with rows 30 units apart around half the height.
            // Only that exact tick sets the target, so a list without a third plaque simply never
            // uses index 2.
            if(index == 0 && time == 58) {
                this.targetPos.y = halfHeight - 30;
            } else if (index == 1 && time == 30) {
                this.targetPos.y = halfHeight;
            } else if (index == 2 && time == 10) {
                this.targetPos.y = halfHeight + 30;
            }
            // Recomputed every tick from pos and targetPos with factor 0.5, after lastPos was
            // saved, so render's blend spans one tick's movement.
            this.pos.set(class_3532.method_16439(0.5f, this.pos.x, this.targetPos.x), class_3532.method_16439(0.5f, this.pos.y, this.targetPos.y));
        }

        public void render(class_332 ctx, class_327 textRenderer, int index, float tickProgress, float alpha) {
            int color = class_9848.method_71346(alpha, 0xFFFFFFFF);
            class_2960 texture = switch (index) {
                case 0 -> RESULT_FIRST;
                case 1 -> RESULT_SECOND;
                // Any index past 1 uses the third-place texture.
                default -> RESULT_THIRD;
            };
            Matrix3x2fStack matrices = ctx.method_51448();
            matrices.pushMatrix();
            matrices.translate(class_3532.method_16439(tickProgress, this.lastPos.x, this.pos.x), class_3532.method_16439(tickProgress, this.lastPos.y, this.pos.y));
            matrices.pushMatrix();
            // Shifts by half of the 94 by 21 plaque drawn below, which centres it on the plaque
            // position; the head sits 2 units in from the plaque's corner.
            matrices.translate(-47, -10.5f);
            ctx.method_52707(class_10799.field_56883, texture, 0, 0, 94, 21, color);
            if(this.playerTexture != null) class_7532.method_44445(ctx, this.playerTexture, 2, 2, 16, true, false, color);
            // Pops only the centring shift, so the text is placed relative to the plaque position.
            matrices.popMatrix();
            ctx.method_51448().translate(45, -1);
            ctx.method_51448().scale(2);
            ctx.method_51448().translate(-textRenderer.method_27525(this.text), -3.5f);
            ctx.method_51439(textRenderer, this.text, 0, 0, color, true);
            // Matches the first push, which restores the stack for the next plaque.
            matrices.popMatrix();
        }
    }
}
