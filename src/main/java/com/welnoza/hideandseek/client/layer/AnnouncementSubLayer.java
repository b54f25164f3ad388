/*
 * Shows short-lived titles around the screen centre. addTitle queues an Announcement, tick ages
 * each one and drops it after MAX_AGE ticks, and render draws them all. The static instance points
 * at the most recently constructed layer, so ActiveQuestionSubLayer can add titles without holding
 * a reference.
 */
package com.welnoza.hideandseek.client.layer;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_638;
import net.minecraft.class_9779;
import net.minecraft.class_9848;

import org.joml.Matrix3x2fStack;

public class AnnouncementSubLayer extends GameSubLayer {
    public static AnnouncementSubLayer instance;
    private static final int MAX_AGE = 60;
    private final List<Announcement> announcements;

    public AnnouncementSubLayer(GameLayer gameLayer) {
        super(gameLayer);
        this.announcements = new ObjectArrayList<>();
        instance = this;
    }

    public void addTitle(class_2561 text, float y, float size) {
        this.announcements.add(new Announcement(text, y, size));
    }

    private void clear() {
        this.announcements.clear();
    }

    @Override
    public void onClear() {
        this.clear();
    }

    @Override
    public void tick(class_638 world) {
        // Announcement.tick returns true once an entry reaches 60 ticks, which removes it.
        this.announcements.removeIf(Announcement::tick);
    }

    @Override
    public void render(class_332 ctx, class_9779 tickCounter, class_638 world) {
        class_327 textRenderer = class_310.method_1551().field_1772;
        float tickProgress = tickCounter.method_60637(true);
        ctx.method_51448().pushMatrix();
        // Announcements are placed relative to the screen centre, and their y is an offset from
        // it.
        ctx.method_51448().translate(ctx.method_51421() / 2f, ctx.method_51443() / 2f);
        this.announcements.forEach(announcement -> announcement.render(ctx, textRenderer, tickProgress));
        ctx.method_51448().popMatrix();
    }

    public static class Announcement {
        final class_2561 text;
        final float y;
        final float scale;
        int age;

        public Announcement(class_2561 text, float y, float scale) {
            this.text = text;
            this.y = y;
            this.scale = scale;
        }

        public boolean tick() {
            return ++this.age >= MAX_AGE;
        }

        public void render(class_332 ctx, class_327 textRenderer, float tickProgress) {
            float time = this.age + tickProgress;
            // The main copy fades in over the first 5 ticks, where 0.2*time reaches 1. It fades
            // out over the last 5 before MAX_AGE, where -0.2*(time-60) drops from 1 to 0.
            float baseAlpha = class_3532.method_15363(0.2f * time, 0f, 1f) * class_3532.method_15363(-0.2f * (time - MAX_AGE), 0f, 1f);
            // A second copy starts opaque and grows by 0.025 per tick, while its alpha factor
            // 1-0.075*time reaches 0 after about 13.3 ticks. At time 10 it is 1.25 times larger
            // with factor 0.25.
            float layerAlpha = class_3532.method_15363(-0.075f * time + 1f, 0f, 1f);
            float layerScale = 1f + time * 0.025f;
            float offsetX = textRenderer.method_27525(this.text) / -2f;
            float offsetY = -3.5f;
            Matrix3x2fStack matrices = ctx.method_51448();
            matrices.pushMatrix();
            matrices.translate(0f, this.y);
            matrices.scale(this.scale);
            // The inner push keeps the centring offset away from the growing copy. That copy
            // scales first and then applies the same offset, so the offset is scaled too and the
            // copy stays centred.
            matrices.pushMatrix();
            matrices.translate(offsetX, offsetY);
            ctx.method_51439(textRenderer, this.text, 0, 0, class_9848.method_71346(baseAlpha, 0xFFFFFFFF), true);
            matrices.popMatrix();
            if(layerAlpha > 0) {
                matrices.scale(layerScale);
                matrices.translate(offsetX, offsetY);
                ctx.method_51439(textRenderer, this.text, 0, 0, class_9848.method_71346(layerAlpha, 0xFFFFFFFF), false);
            }
            matrices.popMatrix();
        }
    }
}
