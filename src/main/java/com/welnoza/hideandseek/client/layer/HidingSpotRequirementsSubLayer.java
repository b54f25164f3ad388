/*
 * Shows the server's hiding spot requirements in the top-left corner, one line per requirement,
 * marked as met or unmet. Each payload replaces the whole list. The list is emptied on clear, or
 * whenever the game state is set to one outside the hiding phase.
 */
package com.welnoza.hideandseek.client.layer;

import com.welnoza.hideandseek.common.game.state.GameState;
import com.welnoza.hideandseek.common.network.HidingSpotRequirementsS2CPayload;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_638;
import net.minecraft.class_9779;

public class HidingSpotRequirementsSubLayer extends GameSubLayer {
    private final List<class_2561> texts = new ObjectArrayList<>();

    public HidingSpotRequirementsSubLayer(GameLayer gameLayer) {
        super(gameLayer);
    }

    private void clear() {
        this.texts.clear();
    }

    @Override
    public void onGameStateSet(GameState gameState) {
        if(!gameState.isHidingPhase()) {
            this.clear();
        }
    }

    @Override
    public void onClear() {
        this.clear();
    }

    @Override
    public void onHidingSpotRequirements(List<HidingSpotRequirementsS2CPayload.Entry> entries) {
        // Clearing first means a payload replaces the list rather than appending to it, and an
        // empty payload hides it.
        this.clear();
        for(HidingSpotRequirementsS2CPayload.Entry entry : entries) {
            // A met requirement gets a check mark in one color and an unmet one gets a cross in
            // another. Both are followed by the translated requirement text.
            if(entry.acceptable()) {
                this.texts.add(class_2561.method_43470("✔ ").method_54663(0xFF98FF52).method_10852(class_2561.method_43471(entry.translationKey())));
            } else {
                this.texts.add(class_2561.method_43470("✘ ").method_54663(0xFFFF5252).method_10852(class_2561.method_43471(entry.translationKey())));
            }
        }
    }

    @Override
    public void render(class_332 ctx, class_9779 tickCounter, class_638 world) {
        if(this.texts.isEmpty()) return;
        class_327 textRenderer = class_310.method_1551().field_1772;
        for(int i = 0; i < this.texts.size(); i++) {
            // Lines are 10 pixels apart and start 2 pixels from the top-left, so the third entry
            // draws at y 22.
            ctx.method_51439(textRenderer, this.texts.get(i), 2, i * 10 + 2, -1, true);
        }
    }
}
