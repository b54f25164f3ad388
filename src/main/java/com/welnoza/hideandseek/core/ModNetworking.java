/*
 * Sets up the mod's custom play packets: init() registers twenty server-to-client and eight
 * client-to-server payload codecs with Fabric's PayloadTypeRegistry, then attaches a server
 * receiver for each client-to-server payload. Every receiver looks up the GameComponent for the
 * sending player's class_3218 (from method_51469) and, if one exists, forwards the payload's
 * fields to it. The receivers hold no state of their own; the only guards they add are the null,
 * role and phase checks written here, and everything else is left to the component methods they
 * call.
 */
package com.welnoza.hideandseek.core;

import com.welnoza.hideandseek.common.cca.GameComponent;
import com.welnoza.hideandseek.common.cca.WorldMarkingComponent;
import com.welnoza.hideandseek.common.network.ActiveQuestionS2CPayload;
import com.welnoza.hideandseek.common.network.AnnouncementS2CPayload;
import com.welnoza.hideandseek.common.network.AskQuestionC2SPayload;
import com.welnoza.hideandseek.common.network.ChallengeStatusS2CPayload;
import com.welnoza.hideandseek.common.network.ClearWorldMarkingsS2CPayload;
import com.welnoza.hideandseek.common.network.CluesS2CPayload;
import com.welnoza.hideandseek.common.network.EndResultsS2CPayload;
import com.welnoza.hideandseek.common.network.GamePlayerListS2CPayload;
import com.welnoza.hideandseek.common.network.HiderAnnouncementS2CPayload;
import com.welnoza.hideandseek.common.network.HiderStatusS2CPayload;
import com.welnoza.hideandseek.common.network.HidingSpotRequirementsS2CPayload;
import com.welnoza.hideandseek.common.network.HidingTimeS2CPayload;
import com.welnoza.hideandseek.common.network.MarkWorldC2SPayload;
import com.welnoza.hideandseek.common.network.PickPowerupsC2SPayload;
import com.welnoza.hideandseek.common.network.PlayPowerupC2SPayload;
import com.welnoza.hideandseek.common.network.PowerupRewardS2CPayload;
import com.welnoza.hideandseek.common.network.QuestionStatesS2CPayload;
import com.welnoza.hideandseek.common.network.QueueC2SPayload;
import com.welnoza.hideandseek.common.network.ResetGameS2CPayload;
import com.welnoza.hideandseek.common.network.SeekerQuestionCooldownS2CPayload;
import com.welnoza.hideandseek.common.network.SeekerTpCooldownS2CPayload;
import com.welnoza.hideandseek.common.network.StartC2SPayload;
import com.welnoza.hideandseek.common.network.SubmitHidingSpotC2SPayload;
import com.welnoza.hideandseek.common.network.SyncGameStateS2CPayload;
import com.welnoza.hideandseek.common.network.SyncPowerupsS2CPayload;
import com.welnoza.hideandseek.common.network.TeleportC2SPayload;
import com.welnoza.hideandseek.common.network.WorldMarkingChangesS2CPayload;
import com.welnoza.hideandseek.common.network.WorldMarkingsS2CPayload;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3218;
import net.minecraft.class_9129;

public interface ModNetworking {

    /**
     * Payload types are registered before any receiver is attached, since Fabric expects a payload
     * type to be known before a global receiver is registered for it.
     */
    static void init() {
        registerS2CPackets(PayloadTypeRegistry.playS2C());
        registerC2SPackets(PayloadTypeRegistry.playC2S());
        registerServerReceivers();
    }

    /**
     * Each ID is paired with the codec that encodes the payload on the server and decodes it on
     * the client; a new server-to-client payload needs a line here before it is sent.
     */
    private static void registerS2CPackets(PayloadTypeRegistry<class_9129> registry) {
        registry.register(ActiveQuestionS2CPayload.ID, ActiveQuestionS2CPayload.CODEC);
        registry.register(AnnouncementS2CPayload.ID, AnnouncementS2CPayload.CODEC);
        registry.register(ChallengeStatusS2CPayload.ID, ChallengeStatusS2CPayload.CODEC);
        registry.register(ClearWorldMarkingsS2CPayload.ID, ClearWorldMarkingsS2CPayload.CODEC);
        registry.register(CluesS2CPayload.ID, CluesS2CPayload.CODEC);
        registry.register(EndResultsS2CPayload.ID, EndResultsS2CPayload.CODEC);
        registry.register(GamePlayerListS2CPayload.ID, GamePlayerListS2CPayload.CODEC);
        registry.register(HiderAnnouncementS2CPayload.ID, HiderAnnouncementS2CPayload.CODEC);
        registry.register(HiderStatusS2CPayload.ID, HiderStatusS2CPayload.CODEC);
        registry.register(HidingSpotRequirementsS2CPayload.ID, HidingSpotRequirementsS2CPayload.CODEC);
        registry.register(HidingTimeS2CPayload.ID, HidingTimeS2CPayload.CODEC);
        registry.register(PowerupRewardS2CPayload.ID, PowerupRewardS2CPayload.CODEC);
        registry.register(QuestionStatesS2CPayload.ID, QuestionStatesS2CPayload.CODEC);
        registry.register(ResetGameS2CPayload.ID, ResetGameS2CPayload.CODEC);
        registry.register(SeekerQuestionCooldownS2CPayload.ID, SeekerQuestionCooldownS2CPayload.CODEC);
        registry.register(SeekerTpCooldownS2CPayload.ID, SeekerTpCooldownS2CPayload.CODEC);
        registry.register(SyncGameStateS2CPayload.ID, SyncGameStateS2CPayload.CODEC);
        registry.register(SyncPowerupsS2CPayload.ID, SyncPowerupsS2CPayload.CODEC);
        registry.register(WorldMarkingsS2CPayload.ID, WorldMarkingsS2CPayload.CODEC);
        registry.register(WorldMarkingChangesS2CPayload.ID, WorldMarkingChangesS2CPayload.CODEC);
    }

    /**
     * Each client-to-server payload registered here has a matching receiver in
     * registerServerReceivers; a new one needs both a line here and a handler there.
     */
    private static void registerC2SPackets(PayloadTypeRegistry<class_9129> registry) {
        registry.register(AskQuestionC2SPayload.ID, AskQuestionC2SPayload.CODEC);
        registry.register(QueueC2SPayload.ID, QueueC2SPayload.CODEC);
        registry.register(MarkWorldC2SPayload.ID, MarkWorldC2SPayload.CODEC);
        registry.register(PickPowerupsC2SPayload.ID, PickPowerupsC2SPayload.CODEC);
        registry.register(PlayPowerupC2SPayload.ID, PlayPowerupC2SPayload.CODEC);
        registry.register(StartC2SPayload.ID, StartC2SPayload.CODEC);
        registry.register(SubmitHidingSpotC2SPayload.ID, SubmitHidingSpotC2SPayload.CODEC);
        registry.register(TeleportC2SPayload.ID, TeleportC2SPayload.CODEC);
    }

    /**
     * Every handler takes the sender from ctx.player() and bails out quietly when that player's
     * class_3218 has no GameComponent, so packets from players outside a game do nothing.
     */
    static void registerServerReceivers() {
        // No phase or role check is made here; the question value goes to askQuestion unchanged,
        // with the sender passed alongside it.
        ServerPlayNetworking.registerGlobalReceiver(AskQuestionC2SPayload.ID, (payload, ctx) -> {
            GameComponent component = GameComponent.get(ctx.player().method_51469());
            if(component != null) {
                component.askQuestion(ctx.player(), payload.question());
            }
        });
        ServerPlayNetworking.registerGlobalReceiver(TeleportC2SPayload.ID, (payload, ctx) -> {
            GameComponent component = GameComponent.get(ctx.player().method_51469());
            if(component != null) {
                // The hider flag picks the call: true goes to tryTeleportHider, false to
                // tryTeleportSeekers; both receive the sender and the payload's x and z, and no
                // other check is made in this handler.
                if(payload.hider()) {
                    component.tryTeleportHider(ctx.player(), payload.x(), payload.z());
                } else {
                    component.tryTeleportSeekers(ctx.player(), payload.x(), payload.z());
                }
            }
        });
        ServerPlayNetworking.registerGlobalReceiver(QueueC2SPayload.ID, (payload, ctx) -> {
            GameComponent component = GameComponent.get(ctx.player().method_51469());
            // Join and leave requests are dropped outside the queueing phase; the sender is
            // wrapped in a one-element List.of because addPlayers and removePlayers take a list.
            if(component != null && component.isQueueingPhase()) {
                if(payload.joining()) {
                    component.addPlayers(List.of(ctx.player()));
                } else {
                    component.removePlayers(List.of(ctx.player()));
                }
            }
        });
        ServerPlayNetworking.registerGlobalReceiver(MarkWorldC2SPayload.ID, (payload, ctx) -> {
            class_3218 world = ctx.player().method_51469();
            GameComponent component = GameComponent.get(world);
            // Marking needs three gates to pass: a GameComponent exists, the sender is a seeker,
            // and the game is in its seeking phase, so hiders and off-phase requests are ignored.
            if(component != null && component.isSeeker(ctx.player()) && component.isSeekingPhase()) {
                // The marking itself lives in a separate WorldMarkingComponent of the same
                // class_3218, which is null-checked on its own before use.
                WorldMarkingComponent worldMarkingComponent = WorldMarkingComponent.get(world);
                if(worldMarkingComponent != null) {
                    // Both corner coordinates and the value pass through as sent; any ordering of
                    // x1 against x2 or z1 against z2 is left to mark.
                    worldMarkingComponent.mark(payload.x1(), payload.z1(), payload.x2(), payload.z2(), payload.value());
                }
            }
        });
        ServerPlayNetworking.registerGlobalReceiver(PickPowerupsC2SPayload.ID, (payload, ctx) -> {
            GameComponent component = GameComponent.get(ctx.player().method_51469());
            if(component != null) {
                // The picked and discarded selections go to the component together in one call,
                // along with the sender.
                component.pickPowerups(ctx.player(), payload.picked(), payload.discarded());
            }
        });
        ServerPlayNetworking.registerGlobalReceiver(PlayPowerupC2SPayload.ID, (payload, ctx) -> {
            GameComponent component = GameComponent.get(ctx.player().method_51469());
            if(component != null) {
                // The powerup comes straight from the payload; this handler does not check whether
                // the sender may play it.
                component.playPowerup(ctx.player(), payload.powerup());
            }
        });
        ServerPlayNetworking.registerGlobalReceiver(StartC2SPayload.ID, (payload, ctx) -> {
            GameComponent component = GameComponent.get(ctx.player().method_51469());
            if(component != null) {
                // tryStarting takes no player, so a start request from any sender whose class_3218
                // has a GameComponent triggers the same attempt.
                component.tryStarting();
            }
        });
        ServerPlayNetworking.registerGlobalReceiver(SubmitHidingSpotC2SPayload.ID, (payload, ctx) -> {
            GameComponent component = GameComponent.get(ctx.player().method_51469());
            // Only hiders get through; no payload field is read, and the sender alone is passed to
            // tryAcceptingHidingSpot.
            if(component != null && component.isHider(ctx.player())) {
                component.tryAcceptingHidingSpot(ctx.player());
            }
        });
    }
}
