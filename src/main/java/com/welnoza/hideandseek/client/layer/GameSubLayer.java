/*
 * Base for the HUD pieces that GameLayer owns. Each one keeps a reference back to GameLayer, must
 * implement render, and may override any of the empty hooks, which GameLayer calls after updating
 * its own state. The hooks fire in the order of GameLayer's sublayer array.
 */
package com.welnoza.hideandseek.client.layer;

import com.welnoza.hideandseek.client.util.ClientGamePlayer;
import com.welnoza.hideandseek.common.game.challenge.Challenge;
import com.welnoza.hideandseek.common.game.question.ActiveQuestion;
import com.welnoza.hideandseek.common.game.state.GameState;
import com.welnoza.hideandseek.common.network.HidingSpotRequirementsS2CPayload;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_638;
import net.minecraft.class_6880;
import net.minecraft.class_9779;

import org.jetbrains.annotations.Nullable;

public abstract class GameSubLayer {
    protected final GameLayer gameLayer;

    public GameSubLayer(GameLayer gameLayer) {
        this.gameLayer = gameLayer;
    }

    /**
     * Called only while a world is loaded, because GameLayer's render checks this first.
     */
    public abstract void render(class_332 ctx, class_9779 tickCounter, class_638 world);

    public void tick(class_638 world) {}

    public void onHiderTimesUpdated() {}

    public void onPlayerAdded(ClientGamePlayer gamePlayer) {}

    /**
     * Fired by GameLayer.clear after all shared state is reset, which includes login start and
     * disconnect.
     */
    public void onClear() {}

    public void onReload() {}

    public void onChallengeAdd(class_6880<Challenge> challenge) {}

    public void onChallengeStart(class_6880<Challenge> challenge) {}

    public void onChallengeRemove(class_6880<Challenge> challenge) {}

    public void onChallengeComplete(class_6880<Challenge> challenge) {}

    public void onHiderAnnouncement(ClientGamePlayer hider, List<ClientGamePlayer> seekers, int delay) {}

    public void onHidingSpotRequirements(List<HidingSpotRequirementsS2CPayload.Entry> entries) {}

    public void onGameStateSet(GameState gameState) {}

    /**
     * Fired only by the three-argument setActiveQuestion; the other setter and a finished
     * question's tick don't call it.
     */
    public void onActiveQuestionSet(@Nullable ActiveQuestion activeQuestion, @Nullable UUID sender, boolean forceClear) {}

    public void onCluesAdded(List<class_2561> clues) {}

    public void onPlayersClear() {}
}
