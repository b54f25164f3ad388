/*
 * Registers global client-side receivers that turn each server-to-client payload into calls on
 * shared client singletons: GameLayer holds most game state, ClientWorldMarkings the world
 * markings, MinimapTextureManager the minimap textures, and the announcement and end-results
 * sub-layers their overlays. The handlers return nothing and only change that shared state, so
 * init has to run before any of these payloads arrive, which ModClient.onInitializeClient ensures.
 * Several handlers also keep dependent views in step, such as refreshing an open seeker screen or
 * rebuilding minimap textures after the data they draw from changes.
 */
package com.welnoza.hideandseek.client;

import com.welnoza.hideandseek.client.layer.AnnouncementSubLayer;
import com.welnoza.hideandseek.client.layer.EndResultsSubLayer;
import com.welnoza.hideandseek.client.layer.GameLayer;
import com.welnoza.hideandseek.client.screen.SeekerSeekingScreen;
import com.welnoza.hideandseek.client.texture.MinimapTextureManager;
import com.welnoza.hideandseek.client.util.ClientWorldMarkings;
import com.welnoza.hideandseek.common.network.ActiveQuestionS2CPayload;
import com.welnoza.hideandseek.common.network.AnnouncementS2CPayload;
import com.welnoza.hideandseek.common.network.ChallengeStatusS2CPayload;
import com.welnoza.hideandseek.common.network.ClearWorldMarkingsS2CPayload;
import com.welnoza.hideandseek.common.network.CluesS2CPayload;
import com.welnoza.hideandseek.common.network.EndResultsS2CPayload;
import com.welnoza.hideandseek.common.network.GamePlayerListS2CPayload;
import com.welnoza.hideandseek.common.network.HiderAnnouncementS2CPayload;
import com.welnoza.hideandseek.common.network.HiderStatusS2CPayload;
import com.welnoza.hideandseek.common.network.HidingSpotRequirementsS2CPayload;
import com.welnoza.hideandseek.common.network.HidingTimeS2CPayload;
import com.welnoza.hideandseek.common.network.PowerupRewardS2CPayload;
import com.welnoza.hideandseek.common.network.QuestionStatesS2CPayload;
import com.welnoza.hideandseek.common.network.ResetGameS2CPayload;
import com.welnoza.hideandseek.common.network.SeekerQuestionCooldownS2CPayload;
import com.welnoza.hideandseek.common.network.SeekerTpCooldownS2CPayload;
import com.welnoza.hideandseek.common.network.SyncGameStateS2CPayload;
import com.welnoza.hideandseek.common.network.SyncPowerupsS2CPayload;
import com.welnoza.hideandseek.common.network.WorldMarkingChangesS2CPayload;
import com.welnoza.hideandseek.common.network.WorldMarkingsS2CPayload;

import java.util.Objects;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_634;

public interface ModClientNetworking {
    static void init() {
        // Empty optionals become null arguments, and forceClear is passed through unchanged.
        ClientPlayNetworking.registerGlobalReceiver(ActiveQuestionS2CPayload.ID, (payload, ctx) -> GameLayer.INSTANCE.setActiveQuestion(payload.activeQuestion().orElse(null), payload.sender().orElse(null), payload.forceClear()));
        ClientPlayNetworking.registerGlobalReceiver(AnnouncementS2CPayload.ID, (payload, ctx) -> {
            AnnouncementSubLayer.instance.addTitle(payload.text(), payload.y(), payload.size());
            // A sound plays only when the payload carries one, always with the fixed arguments 1
            // and 2.
            payload.soundEvent().ifPresent(sound -> GameLayer.INSTANCE.playSound(sound, 1F, 2F));
        });
        // One payload can carry several challenges, and each is dispatched by its own status in
        // the map's iteration order.
        ClientPlayNetworking.registerGlobalReceiver(ChallengeStatusS2CPayload.ID, (payload, ctx) -> payload.statuses().forEach((challenge, status) -> {
            switch(status) {
                case ADD -> GameLayer.INSTANCE.addChallenge(challenge);
                case START -> GameLayer.INSTANCE.startChallenge(challenge);
                case REMOVE -> GameLayer.INSTANCE.removeChallenge(challenge);
                case COMPLETE -> GameLayer.INSTANCE.completeChallenge(challenge);
            }
        }));
        // This handler passes null to set, whereas the WorldMarkings handler calls clear when no
        // data is present.
        ClientPlayNetworking.registerGlobalReceiver(ClearWorldMarkingsS2CPayload.ID, (payload, ctx) -> ClientWorldMarkings.INSTANCE.set(null));
        ClientPlayNetworking.registerGlobalReceiver(CluesS2CPayload.ID, (payload, ctx) -> {
            // An empty clue list means drop every clue. A non-empty list is added to the existing
            // clues instead of replacing them, so two payloads of 2 clues each leave 4.
            if(payload.clues().isEmpty()) GameLayer.INSTANCE.getClues().clear();
            else GameLayer.INSTANCE.addClues(payload.clues());

            // Only a seeker screen that is currently open needs its clue pages rebuilt; other
            // screens pick up the clues when they are built.
            if(ctx.client().field_1755 instanceof SeekerSeekingScreen seekerScreen) {
                seekerScreen.refreshCluePages();
            }
        });
        ClientPlayNetworking.registerGlobalReceiver(EndResultsS2CPayload.ID, (payload, ctx) -> EndResultsSubLayer.instance.accept(payload));
        ClientPlayNetworking.registerGlobalReceiver(GamePlayerListS2CPayload.ID, (payload, ctx) -> {
            class_634 handler = ctx.client().method_1562();
            // With no handler, the whole payload is dropped, including its bundled hider status.
            if(handler == null) return;

            GameLayer.INSTANCE.setPlayers(handler, payload.entries());
            // The hider status travels inside the player-list payload, so the players and the
            // hider are updated together.
            HiderStatusS2CPayload hiderStatus = payload.hiderStatus();
            GameLayer.INSTANCE.setHider(hiderStatus.hider().orElse(null), hiderStatus.currentHiderTime(), hiderStatus.tickHiderTime());
        });
        ClientPlayNetworking.registerGlobalReceiver(HiderAnnouncementS2CPayload.ID, (payload, ctx) -> GameLayer.INSTANCE.announceHider(payload.hider(), payload.seekers(), payload.delay()));
        ClientPlayNetworking.registerGlobalReceiver(HiderStatusS2CPayload.ID, (payload, ctx) -> GameLayer.INSTANCE.setHider(payload.hider().orElse(null), payload.currentHiderTime(), payload.tickHiderTime()));
        ClientPlayNetworking.registerGlobalReceiver(HidingSpotRequirementsS2CPayload.ID, (payload, ctx) -> GameLayer.INSTANCE.onHidingSpotRequirements(payload.entries()));
        ClientPlayNetworking.registerGlobalReceiver(HidingTimeS2CPayload.ID, (payload, ctx) -> GameLayer.INSTANCE.setHidingTimes(payload.times()));
        ClientPlayNetworking.registerGlobalReceiver(PowerupRewardS2CPayload.ID, (payload, ctx) -> GameLayer.INSTANCE.acceptReward(payload.reward(), payload.cause()));
        ClientPlayNetworking.registerGlobalReceiver(QuestionStatesS2CPayload.ID, (payload, ctx) -> GameLayer.INSTANCE.getQuestionStates().accept(payload.states()));
        ClientPlayNetworking.registerGlobalReceiver(ResetGameS2CPayload.ID, (payload, ctx) -> GameLayer.INSTANCE.clear());
        ClientPlayNetworking.registerGlobalReceiver(SeekerQuestionCooldownS2CPayload.ID, (payload, ctx) -> GameLayer.INSTANCE.setSeekerQuestionCooldown(payload.cooldown()));
        ClientPlayNetworking.registerGlobalReceiver(SeekerTpCooldownS2CPayload.ID, (payload, ctx) -> GameLayer.INSTANCE.setSeekerTpCooldown(payload.cooldown()));
        ClientPlayNetworking.registerGlobalReceiver(SyncGameStateS2CPayload.ID, (payload, ctx) -> {
            // The comparison must happen before setGameState replaces the dimensions GameLayer
            // reports. Afterwards the two would always match and the minimap would never reset.
            // Objects.equals also handles null on either side.
            boolean resetMinimap = !Objects.equals(payload.gameState().getDimensions(), GameLayer.INSTANCE.getDimensions());
            GameLayer.INSTANCE.setGameState(payload.gameState());
            if(resetMinimap) MinimapTextureManager.INSTANCE.resetTexture();
        });
        ClientPlayNetworking.registerGlobalReceiver(SyncPowerupsS2CPayload.ID, (payload, ctx) -> GameLayer.INSTANCE.setHiderPowerups(payload.powerups()));
        // Present data replaces the markings, and an empty payload clears them.
        ClientPlayNetworking.registerGlobalReceiver(WorldMarkingsS2CPayload.ID, (payload, ctx) -> payload.data().ifPresentOrElse(ClientWorldMarkings.INSTANCE::set, ClientWorldMarkings.INSTANCE::clear));
        ClientPlayNetworking.registerGlobalReceiver(WorldMarkingChangesS2CPayload.ID, (payload, ctx) -> {
            // positions and markings are parallel arrays indexed together. The count comes from
            // positions, so markings must be at least as long. For example, 3 positions give 3 set
            // calls and then a single upload.
            int size = payload.positions().length;
            for(int index = 0; index < size; index++) {
                ClientWorldMarkings.INSTANCE.set(payload.positions()[index], payload.markings()[index]);
            }

            // The marking texture is uploaded once, after the whole batch has been applied,
            // instead of once per change.
            MinimapTextureManager.INSTANCE.uploadMarkingTexture();
        });
    }
}
