/*
 * Holds the client's copy of the hide-and-seek game: players, game state, clues, questions,
 * challenges, the hider's powerups and cooldowns. It passes every change on to an ordered set of
 * HUD sublayers. Network handlers call its setters and event methods, and each one updates the
 * stored state and then notifies every sublayer through forEachSublayer. Fabric callbacks set up
 * by registerEvents drive it. Login start and disconnect reset everything, each world tick counts
 * down cooldowns and updates the local player's role, HUD rendering draws the sublayers, and
 * resource reloads reach each sublayer's onReload.
 */
package com.welnoza.hideandseek.client.layer;

import com.welnoza.hideandseek.client.screen.PowerupRewardScreen;
import com.welnoza.hideandseek.client.util.ClientGamePlayer;
import com.welnoza.hideandseek.common.game.challenge.Challenge;
import com.welnoza.hideandseek.common.game.player.GamePlayerManagerImpl;
import com.welnoza.hideandseek.common.game.player.GamePlayerManagerWrapper;
import com.welnoza.hideandseek.common.game.powerup.Powerup;
import com.welnoza.hideandseek.common.game.powerup.PowerupHand;
import com.welnoza.hideandseek.common.game.powerup.PowerupReward;
import com.welnoza.hideandseek.common.game.question.ActiveQuestion;
import com.welnoza.hideandseek.common.game.question.Clues;
import com.welnoza.hideandseek.common.game.question.QuestionStates;
import com.welnoza.hideandseek.common.game.state.GameState;
import com.welnoza.hideandseek.common.game.state.GameStateImpl;
import com.welnoza.hideandseek.common.game.state.GameStateWrapper;
import com.welnoza.hideandseek.common.network.GamePlayerListS2CPayload;
import com.welnoza.hideandseek.common.network.HidingSpotRequirementsS2CPayload;
import com.welnoza.hideandseek.core.ModInit;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientLoginConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_1068;
import net.minecraft.class_1109;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_634;
import net.minecraft.class_635;
import net.minecraft.class_638;
import net.minecraft.class_640;
import net.minecraft.class_6880;
import net.minecraft.class_742;
import net.minecraft.class_746;
import net.minecraft.class_8685;
import net.minecraft.class_9779;

import org.jetbrains.annotations.Nullable;

public class GameLayer implements GamePlayerManagerWrapper<ClientGamePlayer>, GameStateWrapper, HudElement, ClientLoginConnectionEvents.Init, ClientLoginConnectionEvents.Disconnect, ClientTickEvents.EndWorldTick, SimpleSynchronousResourceReloadListener {
    /**
     * The only instance, since the constructor is private; Plaque reads it when results arrive,
     * after this field is set.
     */
    public static final GameLayer INSTANCE = new GameLayer();
    private static final class_2960 ID = ModInit.id("game");
    private final GameSubLayer[] subLayers;
    private final GamePlayerManagerImpl<ClientGamePlayer> playerManager = new GamePlayerManagerImpl<>();
    private final List<class_6880<Challenge>> activeChallenges = new ArrayList<>();
    private final Clues clues = new Clues();
    private final QuestionStates questionStates = new QuestionStates();
    private PowerupHand hiderPowerups = new PowerupHand();
    private @Nullable ActiveQuestion activeQuestion;
    private GameState gameState = new GameStateImpl();
    private int seekerTpCooldown;
    private int seekerQuestionCooldown;
    private boolean acceptableHidingSpot;
    private boolean hider;
    private boolean seeker;
    private int rewardScreenDelay = 0;

    private GameLayer() {
        // Every event and render pass reaches the sublayers in this array order, so
        // EndResultsSubLayer renders after all the others.
        this.subLayers = new GameSubLayer[] {
              new LeaderboardSubLayer(this),
              new HiderAnnouncementSubLayer(this),
              new ChallengeSubLayer(this),
              new HidingSpotRequirementsSubLayer(this),
              new ActiveQuestionSubLayer(this),
              new AnnouncementSubLayer(this),
              new EndResultsSubLayer(this),
        };
    }

    public Clues getClues() {
        return this.clues;
    }

    public QuestionStates getQuestionStates() {
        return this.questionStates;
    }

    public void addClues(List<class_2561> clues) {
        this.clues.addClues(clues);
        // Sublayers receive only the newly added clues, after these are merged into the stored
        // Clues.
        this.forEachSublayer(subLayer -> subLayer.onCluesAdded(clues));
    }

    public PowerupHand getHiderPowerups() {
        return this.hiderPowerups;
    }

    public void setHiderPowerups(PowerupHand hiderPowerups) {
        // Replaces the hand object; clear later empties whichever hand is held at that time.
        this.hiderPowerups = hiderPowerups;
    }

    public @Nullable ActiveQuestion getActiveQuestion() {
        return this.activeQuestion;
    }

    /**
     * Unlike the three-argument overload, this does not notify the sublayers.
     */
    public void setActiveQuestion(@Nullable ActiveQuestion activeQuestion) {
        this.activeQuestion = activeQuestion;
    }

    public void setActiveQuestion(@Nullable ActiveQuestion activeQuestion, @Nullable UUID sender, boolean forceClear) {
        this.activeQuestion = activeQuestion;
        this.forEachSublayer(subLayer -> subLayer.onActiveQuestionSet(activeQuestion, sender, forceClear));
    }

    public boolean canSeekersTeleport() {
        // Teleporting needs both an expired cooldown and no active challenge, so any running
        // challenge blocks it whatever the cooldown.
        return this.getSeekerTpCooldown() <= 0 && this.getActiveChallenges().isEmpty();
    }

    public int getSeekerTpCooldown() {
        return this.seekerTpCooldown;
    }

    public void setSeekerTpCooldown(int seekerTpCooldown) {
        this.seekerTpCooldown = seekerTpCooldown;
    }

    public int getSeekerQuestionCooldown() {
        return this.seekerQuestionCooldown;
    }

    public void setSeekerQuestionCooldown(int seekerQuestionCooldown) {
        this.seekerQuestionCooldown = seekerQuestionCooldown;
    }

    @Override
    public GamePlayerManagerImpl<ClientGamePlayer> getPlayerManager() {
        return this.playerManager;
    }

    @Override
    public GameState getGameState() {
        return this.gameState;
    }

    public void setGameState(GameState gameState) {
        this.gameState = gameState;
        // Sublayers are notified with the stored state; clear replaces the state without this call
        // and relies on onClear instead.
        this.forEachSublayer(subLayer -> subLayer.onGameStateSet(this.gameState));
    }

    public void registerEvents() {
        HudElementRegistry.addLast(ID, INSTANCE);
        ClientLoginConnectionEvents.INIT.register(this);
        ClientLoginConnectionEvents.DISCONNECT.register(this);
        ClientTickEvents.END_WORLD_TICK.register(this);
        // The reload hook calls reload below, which forwards to each sublayer's onReload;
        // getFabricId supplies the listener id.
        ResourceManagerHelper.get(class_3264.field_14188).registerReloadListener(this);
    }

    public boolean isHider(class_1657 player) {
        // Compares against the player manager's hider entry, and is false while no hider is set.
        ClientGamePlayer hider = this.playerManager.hider;
        return hider != null && hider.getUuid().equals(player.method_5667());
    }

    public boolean isAcceptableHidingSpot() {
        return this.acceptableHidingSpot;
    }

    /**
     * Returns the flag set on each world tick in onEndTick, not a fresh check like
     * isHider(player).
     */
    public boolean isHider() {
        return this.hider;
    }

    public boolean isSeeker() {
        return this.seeker;
    }

    public boolean hasPlayer(@Nullable class_1657 player) {
        return player != null && this.playerManager.getGamePlayer(player.method_5667()) != null;
    }

    public @Nullable class_742 getHider(class_638 world) {
        return this.playerManager.hider == null ? null : this.playerManager.hider.getPlayer(world);
    }

    @Override
    public void addPlayer(ClientGamePlayer gamePlayer) {
        GamePlayerManagerWrapper.super.addPlayer(gamePlayer);
        this.forEachSublayer(subLayer -> subLayer.onPlayerAdded(gamePlayer));
    }

    public int getRewardScreenDelay() {
        return this.rewardScreenDelay;
    }

    public void clear() {
        // clearPlayers runs first, so sublayers get onPlayersClear before the final onClear.
        this.clearPlayers();
        this.gameState = new GameStateImpl();
        this.clues.clear();
        this.questionStates.clear();
        this.activeQuestion = null;
        this.hiderPowerups.clear();
        this.activeChallenges.clear();
        this.seekerTpCooldown = 0;
        this.seekerQuestionCooldown = 0;
        this.acceptableHidingSpot = false;
        this.hider = false;
        this.seeker = false;
        this.rewardScreenDelay = 0;
        this.forEachSublayer(GameSubLayer::onClear);
    }

    @Override
    public void clearPlayers() {
        GamePlayerManagerWrapper.super.clearPlayers();
        // Sublayers are told only after the manager has dropped its players.
        this.forEachSublayer(GameSubLayer::onPlayersClear);
    }

    public void setPlayers(class_634 networkHandler, List<GamePlayerListS2CPayload.Entry> entries) {
        // Replaces the whole list; each entry is rebuilt with the hiding time from the payload.
        this.clearPlayers();
        for(GamePlayerListS2CPayload.Entry entry : entries) {
            UUID uuid = entry.uuid();
            class_640 playerListEntry = networkHandler.method_2871(uuid);
            // A player missing from the network handler's list gets a fallback texture supplier
            // until onPlayerOnline swaps in theirs.
            Supplier<class_8685> texturesSupplier = playerListEntry == null ? class_1068::method_62620 : playerListEntry.field_45607;
            this.addPlayer(new ClientGamePlayer(uuid, entry.hidingTime(), texturesSupplier));
        }
    }

    @Override
    public void setHidingTime(UUID uuid, int hidingTime) {
        GamePlayerManagerWrapper.super.setHidingTime(uuid, hidingTime);
        // The callback carries no data, so sublayers learn only that the times changed.
        this.forEachSublayer(GameSubLayer::onHiderTimesUpdated);
    }

    @Override
    public void setHidingTimes(Object2IntMap<UUID> times) {
        GamePlayerManagerWrapper.super.setHidingTimes(times);
        this.forEachSublayer(GameSubLayer::onHiderTimesUpdated);
    }

    public void addChallenge(class_6880<Challenge> challenge) {
        // Adding a challenge that is already active does nothing and sends no callback.
        // addChallenge and startChallenge differ only in which sublayer hook they call.
        if (!this.activeChallenges.contains(challenge)) {
            this.activeChallenges.add(challenge);
            this.forEachSublayer(subLayer -> subLayer.onChallengeAdd(challenge));
        }
    }

    public void startChallenge(class_6880<Challenge> challenge) {
        if (!this.activeChallenges.contains(challenge)) {
            this.activeChallenges.add(challenge);
            this.forEachSublayer(subLayer -> subLayer.onChallengeStart(challenge));
        }
    }

    public void removeChallenge(class_6880<Challenge> challenge) {
        // remove returns false when the challenge is absent, so removing an inactive challenge
        // sends no callback; completeChallenge works the same way with its own hook.
        if (this.activeChallenges.remove(challenge)) {
            this.forEachSublayer(subLayer -> subLayer.onChallengeRemove(challenge));
        }
    }

    public void completeChallenge(class_6880<Challenge> challenge) {
        if (this.activeChallenges.remove(challenge)) {
            this.forEachSublayer(subLayer -> subLayer.onChallengeComplete(challenge));
        }
    }

    public List<class_6880<Challenge>> getActiveChallenges() {
        return this.activeChallenges;
    }

    @Override
    public void onLoginDisconnect(class_635 handler, class_310 client) {
        // Login start and login disconnect both reset all state, so nothing from an earlier
        // connection carries over.
        this.clear();
    }

    @Override
    public void onLoginStart(class_635 handler, class_310 client) {
        this.clear();
    }

    @Override
    public void onEndTick(class_638 world) {
        // The manager and sublayers tick before the role flags and cooldowns change, so they see
        // the values from the previous tick.
        this.playerManager.tick();
        this.forEachSublayer(subLayer -> subLayer.tick(world));
        class_746 player = class_310.method_1551().field_1724;
        // With no local player, the role flags keep their previous values.
        if (player != null) {
            if (this.isQueueingPhase()) {
                this.hider = false;
                this.seeker = false;
            } else {
                this.hider = this.isHider(player);
                // A seeker is any game player other than the hider; a local player outside the
                // game is neither.
                this.seeker = !this.hider && this.getGamePlayer(player.method_5667()) != null;
            }
        }
        if(this.isSeekingPhase()) {
            if(this.getActiveQuestion() != null) {
                // The question advances only while the hider is loaded in this world; when tick
                // returns true the question ends without a sublayer callback.
                if(this.getHider(world) != null) {
                    if(this.getActiveQuestion().tick()) {
                        this.activeQuestion = null;
                    }
                }
            }
            // Both cooldowns count down once per tick, only in the seeking phase, and stop at
            // zero.
            if (this.seekerTpCooldown > 0) this.seekerTpCooldown--;
            if (this.seekerQuestionCooldown > 0) this.seekerQuestionCooldown--;
            if(this.isHider()) {
                // Counts down only while the local player is hider in the seeking phase and pauses
                // otherwise.
                if (this.rewardScreenDelay > 0 && --this.rewardScreenDelay == 0) {
                    class_310.method_1551().method_1507(new PowerupRewardScreen());
                }
            }
        }
    }

    public void onPlayerOnline(class_640 playerListEntry) {
        // Looks the player up by profile id; entries for players outside the game are ignored.
        ClientGamePlayer gamePlayer = this.playerManager.getGamePlayer(playerListEntry.method_2966().getId());
        if(gamePlayer != null) {
            gamePlayer.setTexturesSupplier(playerListEntry.field_45607);
        }
    }

    public void render(class_332 ctx, class_9779 tickCounter) {
        class_638 world = class_310.method_1551().field_1687;
        // Returning here lets sublayer render methods rely on a non-null world.
        if (world == null) {
            return;
        }
        this.forEachSublayer(subLayer -> subLayer.render(ctx, tickCounter, world));
    }

    public void forEachSublayer(Consumer<GameSubLayer> consumer) {
        for(GameSubLayer subLayer : this.subLayers) {
            consumer.accept(subLayer);
        }
    }

    public void announceHider(UUID hider, List<UUID> seekers, int delay) {
        ClientGamePlayer hiderPlayer = this.getGamePlayer(hider);
        // An unknown hider, or a seeker list with no known players, cancels the announcement;
        // unknown seekers are just dropped.
        if (hiderPlayer == null) {
            return;
        }

        List<ClientGamePlayer> seekerPlayers = new ArrayList<>();
        for(UUID seeker : seekers) {
            ClientGamePlayer seekerPlayer = this.getGamePlayer(seeker);
            if(seekerPlayer != null) seekerPlayers.add(seekerPlayer);
        }
        if(seekerPlayers.isEmpty()) {
            return;
        }
        this.forEachSublayer(subLayer -> subLayer.onHiderAnnouncement(hiderPlayer, seekerPlayers, delay));
    }

    public void onHidingSpotRequirements(List<HidingSpotRequirementsS2CPayload.Entry> entries) {
        // Ignored outside the hiding phase or when the local player isn't hider, which leaves the
        // flag unchanged.
        if (this.isHidingPhase() && this.isHider()) {
            // An empty list counts as unacceptable, and one failing entry makes the whole spot
            // unacceptable.
            this.acceptableHidingSpot = !entries.isEmpty() && entries.stream().allMatch(HidingSpotRequirementsS2CPayload.Entry::acceptable);
            this.forEachSublayer(subLayer -> subLayer.onHidingSpotRequirements(entries));
        }
    }

    public void acceptReward(PowerupReward reward, PowerupReward.Cause cause) {
        this.hiderPowerups.getRewardQueue().add(reward);
        // Each reward restarts the countdown at 60 ticks.
        this.rewardScreenDelay = 60;
    }

    @Override
    public class_2960 getFabricId() {
        return ID;
    }

    @Override
    public void method_14491(class_3300 manager) {
        this.forEachSublayer(GameSubLayer::onReload);
    }

    public void playSound(class_3414 soundEvent, float pitch, float volume) {
        class_310.method_1551().method_1483().method_4873(class_1109.method_4757(soundEvent, pitch, volume));
    }

    public void playSound(class_3414 soundEvent, float pitch) {
        class_310.method_1551().method_1483().method_4873(class_1109.method_4758(soundEvent, pitch));
    }

    public @Nullable Powerup getHandPowerup(int selectedSlot) {
        List<Powerup> powerups = this.hiderPowerups.getHand();
        // Returns null for any slot outside the hand, including negative ones, instead of
        // throwing.
        if (selectedSlot >= powerups.size() || selectedSlot < 0) {
            return null;
        }
        return powerups.get(selectedSlot);
    }
}
