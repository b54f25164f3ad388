/*
 * Draws a leaderboard of per-player plaques down the right edge of the screen. Each added player
 * gets a Plaque. sort orders the plaques with the players' own compareTo and stores each index as
 * rank, which selects the first, second and third textures. Sorting runs on every tick, and also
 * when a player is added or hiding times change, so render walks the list in current order.
 * Players with a negative hiding time get a small plaque that holds only their head.
 */
package com.welnoza.hideandseek.client.layer;

import com.welnoza.hideandseek.client.util.ClientGamePlayer;
import com.welnoza.hideandseek.core.ModInit;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.class_10799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3544;
import net.minecraft.class_638;
import net.minecraft.class_7532;
import net.minecraft.class_9779;

import org.jetbrains.annotations.NotNull;

public class LeaderboardSubLayer extends GameSubLayer {
    /**
     * Set by the constructor to the most recently constructed layer.
     */
    public static LeaderboardSubLayer instance;

    private static final class_2960 PLAQUE = ModInit.id("plaque");
    private static final class_2960 PLAQUE_FIRST = ModInit.id("plaque_first");
    private static final class_2960 PLAQUE_SECOND = ModInit.id("plaque_second");
    private static final class_2960 PLAQUE_THIRD = ModInit.id("plaque_third");
    private static final class_2960 PLAQUE_SMALL = ModInit.id("plaque_small");
    private final List<Plaque> plaques = new ObjectArrayList<>();

    public LeaderboardSubLayer(GameLayer gameLayer) {
        super(gameLayer);
        instance = this;
    }

    private void sort() {
        this.plaques.sort(Plaque::compareTo);
        // Rank counts small plaques too. A small plaque at index 0 still takes rank 0, and the
        // next full plaque then gets rank 1 and the second-place texture.
        for(int i = 0; i < this.plaques.size(); i++) {
            this.plaques.get(i).rank = i;
        }
    }

    @Override
    public void onHiderTimesUpdated() {
        this.sort();
    }

    @Override
    public void onPlayerAdded(ClientGamePlayer gamePlayer) {
        this.plaques.add(new Plaque(gamePlayer));
        this.sort();
    }

    @Override
    public void onPlayersClear() {
        this.plaques.clear();
    }

    @Override
    public void onClear() {
        this.plaques.clear();
    }

    @Override
    public void tick(class_638 world) {
        this.sort();
    }

    @Override
    public void render(class_332 ctx, class_9779 tickCounter, class_638 world) {
        class_327 textRenderer = class_310.method_1551().field_1772;
        float tickRate = world.method_54719().method_54748();
        int y = 2;
        // The column starts 56 pixels from the right edge, which leaves a 2 pixel margin after the
        // 54 pixel plaque. Rows step 15 pixels, so the fourth plaque starts at y 47.
        int x = ctx.method_51421() - 56;
        for(Plaque plaque : this.plaques) {
            ClientGamePlayer gamePlayer = plaque.player;
            this.drawPlaqueBackground(ctx, plaque, x, y);
            if(plaque.shouldRenderSmall()) {
                // The small plaque is drawn at x + 41, so this 8 pixel head sits inside it, 2
                // pixels from its left edge.
                class_7532.method_44445(ctx, gamePlayer.getSkinTexture(), x + 43, y + 2, 8, true, false, -1);
            } else {
                class_7532.method_44445(ctx, gamePlayer.getSkinTexture(), x + 2, y + 2, 8, true, false, -1);
                // The time is formatted with the world's tick rate and right-aligned 4 pixels from
                // the screen edge.
                String time = class_3544.method_15439(Math.max(0, gamePlayer.getHidingTime()), tickRate);
                ctx.method_51433(textRenderer, time, ctx.method_51421() - 4 - textRenderer.method_1727(time), y + 2, -1, true);
            }

            y += 15;
        }
    }

    private void drawPlaqueBackground(class_332 ctx, Plaque plaque, int x, int y) {
        if(plaque.shouldRenderSmall()) {
            ctx.method_52706(class_10799.field_56883, PLAQUE_SMALL, x + 41, y, 13, 13);
            return;
        }
        // Ranks 0 to 2 get their own textures, and every later rank shares the plain one.
        class_2960 texture = switch (plaque.rank) {
            case 0 -> PLAQUE_FIRST;
            case 1 -> PLAQUE_SECOND;
            case 2 -> PLAQUE_THIRD;
            default -> PLAQUE;
        };
        ctx.method_52706(class_10799.field_56883, texture, x, y, 54, 13);
    }

    public static class Plaque implements Comparable<Plaque> {
        private final ClientGamePlayer player;
        private int rank;

        public Plaque(ClientGamePlayer player) {
            this.player = player;
        }

        // A negative hiding time marks a player without a recorded time
        public boolean shouldRenderSmall() {
            return this.player.getHidingTime() < 0;
        }

        @Override
        public int compareTo(@NotNull LeaderboardSubLayer.Plaque plaque) {
            return this.player.compareTo(plaque.player);
        }
    }
}
