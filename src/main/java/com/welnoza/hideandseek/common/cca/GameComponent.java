/*
 * Runs a hide-and-seek match for one world on the server: it holds the players, the phase, the
 * questions, clues, challenges and the hider's powerups, saves them through DATA_HELPER, and sends
 * each change to clients as a network payload. A match moves from queueing to intermission in
 * tryStarting, then to hiding in startHidingPhase, then to seeking in tryAcceptingHidingSpot. From
 * seeking, catchHider goes back to intermission with the next hider or to the end phase in
 * endGame, and reset returns it to queueing. serverTick drives the timed steps: intermission and
 * end countdowns, bonus time, question timeouts, cooldowns and teleports that wait on a chunk.
 * Most public mutators change the state first and then broadcast it, so clients only ever see
 * values the server already holds.
 */
package com.welnoza.hideandseek.common.cca;

import com.welnoza.hideandseek.common.game.challenge.Challenge;
import com.welnoza.hideandseek.common.game.hiding.BonusTime;
import com.welnoza.hideandseek.common.game.hiding.HidingOrder;
import com.welnoza.hideandseek.common.game.hiding.HidingSpotRequirement;
import com.welnoza.hideandseek.common.game.marking.WorldMarkingData;
import com.welnoza.hideandseek.common.game.player.GamePlayerManagerImpl;
import com.welnoza.hideandseek.common.game.player.GamePlayerManagerWrapper;
import com.welnoza.hideandseek.common.game.player.ServerGamePlayer;
import com.welnoza.hideandseek.common.game.powerup.Powerup;
import com.welnoza.hideandseek.common.game.powerup.PowerupHand;
import com.welnoza.hideandseek.common.game.powerup.PowerupReward;
import com.welnoza.hideandseek.common.game.question.ActiveQuestion;
import com.welnoza.hideandseek.common.game.question.Clues;
import com.welnoza.hideandseek.common.game.question.Question;
import com.welnoza.hideandseek.common.game.question.QuestionStates;
import com.welnoza.hideandseek.common.game.state.GameDimensions;
import com.welnoza.hideandseek.common.game.state.GameState;
import com.welnoza.hideandseek.common.game.state.GameStateImpl;
import com.welnoza.hideandseek.common.game.state.GameStateWrapper;
import com.welnoza.hideandseek.common.network.ActiveQuestionS2CPayload;
import com.welnoza.hideandseek.common.network.AnnouncementS2CPayload;
import com.welnoza.hideandseek.common.network.ChallengeStatusS2CPayload;
import com.welnoza.hideandseek.common.network.CluesS2CPayload;
import com.welnoza.hideandseek.common.network.EndResultsS2CPayload;
import com.welnoza.hideandseek.common.network.HiderAnnouncementS2CPayload;
import com.welnoza.hideandseek.common.network.HidingSpotRequirementsS2CPayload;
import com.welnoza.hideandseek.common.network.HidingTimeS2CPayload;
import com.welnoza.hideandseek.common.network.PowerupRewardS2CPayload;
import com.welnoza.hideandseek.common.network.QuestionStatesS2CPayload;
import com.welnoza.hideandseek.common.network.ResetGameS2CPayload;
import com.welnoza.hideandseek.common.network.SeekerQuestionCooldownS2CPayload;
import com.welnoza.hideandseek.common.network.SeekerTpCooldownS2CPayload;
import com.welnoza.hideandseek.common.network.SyncGameStateS2CPayload;
import com.welnoza.hideandseek.common.network.SyncPowerupsS2CPayload;
import com.welnoza.hideandseek.common.util.ModUtil;
import com.welnoza.hideandseek.core.ModComponents;
import com.welnoza.hideandseek.core.ModRegistries;
import com.welnoza.hideandseek.core.ModSounds;
import com.welnoza.zine.common.util.codec.DataHelper;
import com.google.common.collect.ImmutableMap;

import it.unimi.dsi.fastutil.ints.Int2ObjectArrayMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.IntUnaryOperator;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2265;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2709;
import net.minecraft.class_2784;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3230;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3544;
import net.minecraft.class_4076;
import net.minecraft.class_5454;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_6899;
import net.minecraft.class_8710;
import net.minecraft.class_8824;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector2d;
import org.ladysnake.cca.api.v3.component.Component;
import org.ladysnake.cca.api.v3.component.tick.ServerTickingComponent;

/**
 * Game state lives in this component, and the phase and player logic is reached through the
 * default methods of GamePlayerManagerWrapper and GameStateWrapper, which work on
 * getPlayerManager() and getGameState().
 */
public class GameComponent implements Component, ServerTickingComponent, GamePlayerManagerWrapper<ServerGamePlayer>, GameStateWrapper {
    /**
     * Each entry ties a saved key to a getter, a setter and a default or factory. The two list
     * fields get only a getter, and the lists behind them are final. hiderTpTarget,
     * seekersTpTarget and hiderRequirementCooldown are not listed, so pending teleports and the
     * requirement timer are not saved. The world_border_cache default is the same
     * class_2784.field_24122 value that reset puts back.
     */
    private static final DataHelper<GameComponent> DATA_HELPER = DataHelper.<GameComponent>builder()
            .field(GamePlayerManagerImpl.createCodec(ServerGamePlayer.CODEC), "players")
                .apply(gameComponent -> new GamePlayerManagerImpl<>(), GameComponent::getPlayerManager, GameComponent::setPlayerManager)
            .listFieldOf(ModRegistries.POWERUP.method_39673(), "powerup_pool").apply(GameComponent::getPowerupPool)
            .listFieldOf(class_6899.method_40400(ModRegistries.CHALLENGE_KEY), "active_challenges").apply(GameComponent::getActiveChallenges)
            .field(GameState.CODEC, "state")
                .apply(gameComponent -> new GameStateImpl(), GameComponent::getGameState, GameComponent::setGameState)
            .intField("intermission_ticks").apply(0, GameComponent::getIntermissionTicks, GameComponent::setIntermissionTicks)
            .intField("seeker_tp_cooldown").apply(0, GameComponent::getSeekerTpCooldown, GameComponent::setSeekerTpCooldown)
            .intField("seeker_question_cooldown").apply(0, GameComponent::getSeekerQuestionCooldown, GameComponent::setSeekerQuestionCooldown)
            .intField("default_size").apply(64, GameComponent::getDefaultSize, GameComponent::setDefaultSize)
            .booleanField("next_question_canceled").apply(false, GameComponent::isNextQuestionCanceled, GameComponent::setNextQuestionCanceled)
            .field(Clues.CODEC, "clues")
                .apply(component -> new Clues(), GameComponent::getClues, GameComponent::setClues)
            .field(QuestionStates.CODEC, "questions")
                .apply(component -> new QuestionStates(), GameComponent::getQuestionStates, GameComponent::setQuestionStates)
            .field(PowerupHand.CODEC, "hider_powerups")
                .apply(component -> new PowerupHand(), GameComponent::getHiderPowerups, GameComponent::setHiderPowerups)
            .field(HidingOrder.CODEC, "hiding_order")
                .apply(component -> new HidingOrder(), GameComponent::getHidingOrder, GameComponent::setHidingOrder)
            .nullableField(ActiveQuestion.CODEC, "active_question")
                .apply(GameComponent::getActiveQuestion, GameComponent::setActiveQuestion)
            .nullableField(class_8824.field_46597, "incoming_clue")
                .apply(GameComponent::getIncomingClue, GameComponent::setIncomingClue)
            .field(ModUtil.WORLD_BORDER_PROPERTIES_CODEC, "world_border_cache")
                .apply(class_2784.field_24122, GameComponent::getWorldBorderCache, GameComponent::setWorldBorderCache)
            .nullableField(BonusTime.CODEC, "bonus_time")
                .apply(GameComponent::getBonusTime, GameComponent::setBonusTime)
            .build();

    /**
     * Template stacks for seekers, keyed by inventory slot index. Three keys come from
     * method_32320(36) on an equipment slot and four are the plain indices 0 to 3.
     * tryAcceptingHidingSpot puts stack.method_7972() of each template into a seeker's slot, so
     * the templates themselves are not placed in inventories.
     */
    private static final Int2ObjectMap<class_1799> SEEKER_EQUIPMENT = new Int2ObjectArrayMap<>(
            ImmutableMap.of(
                    class_1304.field_6166.method_32320(36), unbreakableStack(class_1802.field_8660),
                    class_1304.field_6172.method_32320(36), unbreakableStack(class_1802.field_8396),
                    class_1304.field_6174.method_32320(36), unbreakableStack(class_1802.field_8523),
                    0, unbreakableStack(class_1802.field_8528),
                    1, unbreakableStack(class_1802.field_8387),
                    2, unbreakableStack(class_1802.field_8062),
                    3, unbreakableStack(class_1802.field_8776)
            )
    );
    /**
     * Given in ticks. tryTeleportSeekers sets the cooldown to this value after a seeker teleport,
     * and serverTick lowers it by one on each seeking-phase tick.
     */
    private static final int DEFAULT_SEEKER_TP_COOLDOWN = 300;


    /**
     * Many methods act only when this is a class_3218 (they check with instanceof). serverTick and
     * both teleport methods cast it directly instead.
     */
    private final class_1937 world;
    /**
     * The contains checks in addChallenge and startChallenge keep entries unique. Seeker teleports
     * are refused while this list is not empty.
     */
    private final List<class_6880<Challenge>> activeChallenges = new ArrayList<>();
    /**
     * A weighted bag that drawPowerup empties one entry at a time and refills from the registry
     * once it is empty.
     */
    private final List<Powerup> powerupPool = new ArrayList<>();

    // Persisted data
    private GamePlayerManagerImpl<ServerGamePlayer> playerManager = new GamePlayerManagerImpl<>();
    /**
     * Holds the phase and the game dimensions. reset swaps in a fresh GameStateImpl, so dimensions
     * computed in startHidingPhase last for the whole match and are then dropped.
     */
    private GameState gameState = new GameStateImpl();
    // Questions
    private Clues clues = new Clues();
    private QuestionStates questionStates = new QuestionStates();
    private PowerupHand hiderPowerups = new PowerupHand();
    private HidingOrder hidingOrder = new HidingOrder();
    /**
     * intermissionTicks counts down twice: in INTERMISSION until startHidingPhase, and in END
     * until reset. The two seeker cooldowns only count down in SEEKING.
     */
    private int intermissionTicks, seekerTpCooldown, seekerQuestionCooldown;
    /**
     * Passed as the size to calculateDimensions when startHidingPhase finds no dimensions yet.
     */
    private int defaultSize = 64;
    /**
     * Used once by the next askQuestion. That call builds its ActiveQuestion with this flag and
     * then clears it.
     */
    private boolean nextQuestionCanceled;
    @Nullable
    private ActiveQuestion activeQuestion;
    /**
     * The answer askQuestion computes when the question is asked. It is kept until
     * onQuestionTimeout, which adds it to clues, or drops it when the question was canceled.
     */
    @Nullable
    private class_2561 incomingClue;
    /**
     * Holds the world border as it was before startHidingPhase resized it, so reset can restore
     * it. Between matches it holds class_2784.field_24122.
     */
    private class_2784.class_5200 worldBorderCache = class_2784.field_24122;
    /**
     * Set by catchHider when the hider's powerups give a time bonus. serverTick adds the bonus and
     * clears this once its tick() reports it is done.
     */
    @Nullable
    private BonusTime bonusTime;

    /**
     * Block x/z targets whose chunk was not loaded yet. serverTick retries them each tick in the
     * matching phase until the teleport succeeds and the target is cleared.
     */
    @Nullable
    private class_2265 hiderTpTarget, seekersTpTarget;
    /**
     * Counts down once per hiding-phase tick. From 0 the first tick takes it to -1, sends the
     * payload and resets it to 5, so requirements go out every fifth tick after that.
     */
    private int hiderRequirementCooldown;

    public GameComponent(class_1937 world) {
        this.world = world;
    }

    @Nullable
    public static GameComponent get(class_1937 world) {
        // Returns the component only for the world whose key equals class_1937.field_25179. Every
        // other world gets null, so callers must check for null.
        return world.method_27983().equals(class_1937.field_25179) ? ModComponents.GAME.get(world) : null;
    }

    /**
     * Builds a fresh default stack of the item and sets the class_9334.field_50072 component on
     * it, so every template stack carries that component.
     */
    private static class_1799 unbreakableStack(class_1792 item) {
        class_1799 stack = item.method_7854();
        stack.method_57381(class_9334.field_50072);
        return stack;
    }

    public Clues getClues() {
        return clues;
    }

    public void setClues(Clues clues) {
        this.clues = clues;
    }

    public QuestionStates getQuestionStates() {
        return questionStates;
    }

    public void setQuestionStates(QuestionStates questionStates) {
        this.questionStates = questionStates;
    }

    public PowerupHand getHiderPowerups() {
        return hiderPowerups;
    }

    public void setHiderPowerups(PowerupHand hiderPowerups) {
        this.hiderPowerups = hiderPowerups;
    }

    public HidingOrder getHidingOrder() {
        return hidingOrder;
    }

    public void setHidingOrder(HidingOrder hidingOrder) {
        this.hidingOrder = hidingOrder;
    }

    @Nullable
    public ActiveQuestion getActiveQuestion() {
        return activeQuestion;
    }

    public void setActiveQuestion(@Nullable ActiveQuestion activeQuestion) {
        this.activeQuestion = activeQuestion;
    }

    @Nullable
    public class_2561 getIncomingClue() {
        return incomingClue;
    }

    public void setIncomingClue(@Nullable class_2561 incomingClue) {
        this.incomingClue = incomingClue;
    }

    public class_2784.class_5200 getWorldBorderCache() {
        return worldBorderCache;
    }

    public void setWorldBorderCache(class_2784.class_5200 worldBorderCache) {
        this.worldBorderCache = worldBorderCache;
    }

    @Nullable
    public BonusTime getBonusTime() {
        return bonusTime;
    }

    public void setBonusTime(@Nullable BonusTime bonusTime) {
        this.bonusTime = bonusTime;
    }

    public List<class_6880<Challenge>> getActiveChallenges() {
        return activeChallenges;
    }

    /**
     * If the challenge is already active, nothing is added and nothing is sent. It differs from
     * startChallenge only in whether the payload marks the entry as added or as started.
     */
    public void addChallenge(class_6880<Challenge> challenge) {
        if(!this.activeChallenges.contains(challenge)) {
            this.activeChallenges.add(challenge);
            sendToAll(ChallengeStatusS2CPayload.builder().add(challenge).build());
        }
    }

    public void startChallenge(class_6880<Challenge> challenge) {
        if(!this.activeChallenges.contains(challenge)) {
            this.activeChallenges.add(challenge);
            sendToAll(ChallengeStatusS2CPayload.builder().start(challenge).build());
        }
    }

    /**
     * Clients are told only when the challenge was really in the list, so removing an inactive
     * challenge is a silent no-op.
     */
    public void removeChallenge(class_6880<Challenge> challenge) {
        if(this.activeChallenges.remove(challenge)) {
            sendToAll(ChallengeStatusS2CPayload.builder().remove(challenge).build());
        }
    }

    /**
     * Like removeChallenge, but the payload marks the challenge completed and seekers also get an
     * announcement. Nothing happens for a challenge that is not active.
     */
    public void completeChallenge(class_6880<Challenge> challenge) {
        if(this.activeChallenges.remove(challenge)) {
            sendToAll(ChallengeStatusS2CPayload.builder().complete(challenge).build());
            sendToSeekers(new AnnouncementS2CPayload(class_2561.method_43471("hideandseek.challenge.complete"), 0.0f, 2.0f));
        }
    }

    /**
     * When the pool is empty it is refilled with each registered powerup repeated weight() times,
     * and then one random index is removed. Draws are therefore without replacement until the bag
     * runs out. Example: A with weight 2 and B with weight 1 give [A, A, B]; three draws use it up
     * and the fourth refills it. A powerup with weight 0 or less is never added.
     */
    private Powerup drawPowerup(class_5819 random) {
        if(this.powerupPool.isEmpty()) {
            for(Powerup powerup : ModRegistries.POWERUP) {
                for(int i = 0; i < powerup.weight(); i++) {
                    this.powerupPool.add(powerup);
                }
            }
        }
        return this.powerupPool.remove(random.method_43048(this.powerupPool.size()));
    }

    /**
     * Runs drawPowerup count times, so the result can hold repeats and may span a refill. A count
     * of 0 or less gives an empty list.
     */
    private List<Powerup> drawPowerups(int count, class_5819 random) {
        List<Powerup> powerups = new ArrayList<>();
        for(int i = 0; i < count; i++) {
            powerups.add(drawPowerup(random));
        }

        return powerups;
    }

    @Override
    public GameState getGameState() {
        return gameState;
    }

    public void setGameState(GameState gameState) {
        this.gameState = gameState;
    }

    @Override
    public GamePlayerManagerImpl<ServerGamePlayer> getPlayerManager() {
        return playerManager;
    }

    public void setPlayerManager(GamePlayerManagerImpl<ServerGamePlayer> playerManager) {
        this.playerManager = playerManager;
    }

    public int getIntermissionTicks() {
        return intermissionTicks;
    }

    public void setIntermissionTicks(int intermissionTicks) {
        this.intermissionTicks = intermissionTicks;
    }

    public int getSeekerTpCooldown() {
        return seekerTpCooldown;
    }

    public void setSeekerTpCooldown(int seekerTpCooldown) {
        this.seekerTpCooldown = seekerTpCooldown;
    }

    public int getSeekerQuestionCooldown() {
        return seekerQuestionCooldown;
    }

    public void setSeekerQuestionCooldown(int seekerQuestionCooldown) {
        this.seekerQuestionCooldown = seekerQuestionCooldown;
    }

    public int getDefaultSize() {
        return defaultSize;
    }

    public void setDefaultSize(int defaultSize) {
        this.defaultSize = defaultSize;
    }

    public boolean isNextQuestionCanceled() {
        return nextQuestionCanceled;
    }

    public void setNextQuestionCanceled(boolean nextQuestionCanceled) {
        this.nextQuestionCanceled = nextQuestionCanceled;
    }

    public List<Powerup> getPowerupPool() {
        return powerupPool;
    }

    /**
     * Adding one player does not broadcast. addPlayers sends the player list once after adding
     * them all.
     */
    public void addPlayer(class_3222 player) {
        this.addPlayer(new ServerGamePlayer(player));
    }

    @Override
    public void disconnectPlayer(UUID uuid) {
        if(this.playerManager.hider != null && this.playerManager.hider.getUuid().equals(uuid) && this.activeQuestion != null) {
            this.activeQuestion.setWaiting(true);
            sendToAll(ActiveQuestionS2CPayload.of(this.activeQuestion));
        }
        GamePlayerManagerWrapper.super.disconnectPlayer(uuid);
    }

    @Override
    public void setHider(@Nullable class_1657 player, boolean tickHiderTime) {
        GamePlayerManagerWrapper.super.setHider(player, tickHiderTime);
        sendToAll(this.playerManager.createHiderStatusPayload());
    }

    @Override
    public boolean setHiderTimeTicking(boolean tickHiderTime) {
        if(GamePlayerManagerWrapper.super.setHiderTimeTicking(tickHiderTime)) {
            sendToAll(this.playerManager.createHiderStatusPayload());
            return true;
        }
        return false;
    }

    @Override
    public List<ServerGamePlayer> setHidingTimes(Collection<? extends class_1657> players, IntUnaryOperator timeOperator) {
        List<ServerGamePlayer> list = GamePlayerManagerWrapper.super.setHidingTimes(players, timeOperator);
        sendToAll(HidingTimeS2CPayload.create(list));
        return list;
    }

    @Nullable
    public class_3222 getHider(class_3218 world) {
        // Returns null when there is no hider or when getPlayer finds no player with that UUID in
        // the given world.
        return this.playerManager.hider == null ? null : this.playerManager.hider.getPlayer(world);
    }

    /**
     * Compares UUIDs only. The result is false while no hider is assigned.
     */
    public boolean isHider(class_1657 player) {
        ServerGamePlayer hider = this.playerManager.hider;
        return hider != null && hider.getUuid().equals(player.method_5667());
    }

    /**
     * Any player whose UUID differs from the hider's counts, even one that is not in the player
     * list. With no hider assigned, nobody is a seeker.
     */
    public boolean isSeeker(class_1657 player) {
        ServerGamePlayer hider = this.playerManager.hider;
        return hider != null && !hider.getUuid().equals(player.method_5667());
    }

    public void addPlayers(Collection<class_3222> players) {
        players.forEach(this::addPlayer);
        sendToAll(this.playerManager.createPlayerListPayload());
    }

    public void removePlayers(Collection<class_3222> players) {
        players.forEach(this::removePlayer);
        sendToAll(this.playerManager.createPlayerListPayload());
    }

    /**
     * Skips the hider and any game player that getPlayer cannot find in the world. It does nothing
     * at all while there is no hider.
     */
    public void forEachSeeker(class_3218 serverWorld, Consumer<class_3222> consumer) {
        if(this.playerManager.hider == null) return;
        for(ServerGamePlayer gamePlayer : this.playerManager.players) {
            if(gamePlayer.equals(this.playerManager.hider)) continue;
            class_3222 player = gamePlayer.getPlayer(serverWorld);
            if(player == null) continue;
            consumer.accept(player);
        }
    }

    /**
     * Does nothing unless this component's world is a class_3218.
     */
    public void forEachSeeker(Consumer<class_3222> consumer) {
        if(this.world instanceof class_3218 serverWorld) {
            this.forEachSeeker(serverWorld, consumer);
        }
    }

    /**
     * Sends to every player in the world through PlayerLookup.world, not just to game players, so
     * spectators also get game payloads.
     */
    public <T extends class_8710> void sendToAll(T payload) {
        if(this.world instanceof class_3218 serverWorld) {
            PlayerLookup.world(serverWorld).forEach(player -> ServerPlayNetworking.send(player, payload));
        }
    }

    /**
     * Reaches only seekers that forEachSeeker can resolve in this world.
     */
    public <T extends class_8710> void sendToSeekers(T payload) {
        this.forEachSeeker(player -> ServerPlayNetworking.send(player, payload));
    }

    /**
     * Dropped silently when there is no hider or the hider cannot be found in this world.
     */
    public <T extends class_8710> void sendToHider(T payload) {
        if(this.playerManager.hider == null) return;
        if(this.world instanceof class_3218 serverWorld) {
            class_3222 player = this.playerManager.hider.getPlayer(serverWorld);
            if(player != null) {
                ServerPlayNetworking.send(player, payload);
            }
        }
    }

    /**
     * Brings a joining player up to date: state, player list, question counts, both cooldowns, and
     * then challenges and clues only when there are any. For the hider it also sends powerups and
     * resumes hider time in SEEKING unless a question is waiting right now. If a waiting question
     * triggers automatically it is released to everyone; otherwise only the hider gets the active
     * question, which may be null.
     */
    public void onPlayerJoin(class_3222 player) {
        ServerPlayNetworking.send(player, new SyncGameStateS2CPayload(this.getGameState()));
        ServerPlayNetworking.send(player, this.playerManager.createPlayerListPayload());
        ServerPlayNetworking.send(player, this.questionStates.createPayload());
        ServerPlayNetworking.send(player, new SeekerTpCooldownS2CPayload(this.getSeekerTpCooldown()));
        ServerPlayNetworking.send(player, new SeekerQuestionCooldownS2CPayload(this.seekerQuestionCooldown));
        if(!this.activeChallenges.isEmpty()) {
            ChallengeStatusS2CPayload.Builder builder = ChallengeStatusS2CPayload.builder();
            this.activeChallenges.forEach(builder::add);
            ServerPlayNetworking.send(player, builder.build());
        }
        if(!this.clues.isEmpty()) {
            ServerPlayNetworking.send(player, new CluesS2CPayload(this.clues.getClues()));
        }
        if(this.isHider(player)) {
            ServerPlayNetworking.send(player, new SyncPowerupsS2CPayload(this.hiderPowerups));
            if(this.isSeekingPhase() && (this.activeQuestion == null || !this.activeQuestion.isWaitingNow())) {
                this.setHiderTimeTicking(true);
            }
            if(this.activeQuestion != null && this.activeQuestion.isWaiting() && this.activeQuestion.getQuestion().triggersAutomatically()) {
                this.activeQuestion.setWaiting(false);
                sendToAll(ActiveQuestionS2CPayload.of(this.activeQuestion));
            } else {
                this.sendToHider(ActiveQuestionS2CPayload.of(this.activeQuestion));
            }
        }
    }

    public void syncGameState() {
        sendToAll(new SyncGameStateS2CPayload(this.getGameState()));
    }

    /**
     * Only acts while queueing with at least two game players. A new HidingOrder is built from the
     * world's random, and its first UUID becomes the hider. If that UUID has no game player, the
     * method returns while still in QUEUEING, but the new order is kept. Otherwise there is a
     * 100-tick intermission with the hider timer off, and the hider is announced with delay 0.
     */
    public void tryStarting() {
        if(this.isQueueingPhase()) {
            if(this.playerManager.getGamePlayerCount() >= 2) {
                this.hidingOrder = new HidingOrder(this.playerManager, world.field_9229);

                UUID hiderUUID = hidingOrder.getCurrentUUID();
                ServerGamePlayer hiderGamePlayer = this.getGamePlayer(hiderUUID);
                if(hiderGamePlayer == null) return;
                this.setHider(hiderGamePlayer);
                this.intermissionTicks = 100;
                this.setPhase(GameState.Phase.INTERMISSION);
                this.setHiderTimeTicking(false);
                this.syncGameState();
                sendToAll(this.playerManager.createHiderStatusPayload());
                this.announceHider(0);
            }
        }
    }

    /**
     * Acts only in SEEKING and only when the caught player is the hider. A bonus from the powerup
     * hand sets bonusTime and a 300-tick intermission; with no bonus, bonusTime is null and the
     * intermission is 200 ticks. If the order has no next hider the match ends, and if the next
     * UUID has no game player the game resets. Either way the round state below is left as it is.
     */
    public void catchHider(class_3222 player) {
        if(this.isSeekingPhase() && this.isHider(player)) {
            int timeBonus = this.hiderPowerups.getTimeBonus();
            this.bonusTime = timeBonus == 0 ? null : new BonusTime(timeBonus, player.method_5667(), 100);
            this.intermissionTicks = this.bonusTime == null ? 200 : 300;
            this.clearPlayerInventoriesAndHunger();
            UUID nextHiderUUID = this.hidingOrder.next();
            if(nextHiderUUID == null) {
                this.endGame();
                return;
            }
            ServerGamePlayer hiderGamePlayer = this.getGamePlayer(nextHiderUUID);
            if(hiderGamePlayer == null) {
                this.reset();
                return;
            }
            this.setHider(hiderGamePlayer);
            this.setPhase(GameState.Phase.INTERMISSION);
            this.setHiderTimeTicking(false);
            this.syncGameState();
            sendToAll(this.playerManager.createHiderStatusPayload());
            // The announce delay follows the same bonus split, 100 without a bonus and 200 with
            // one.
            this.announceHider(this.bonusTime == null ? 100 : 200);
            this.announceHiderCaught();
            // What follows clears all round-only state (markings, clues, challenges, cooldowns,
            // the active question, question counts, powerups). Each clear is followed by its own
            // broadcast so clients drop the same data.
            WorldMarkingComponent worldMarkingComponent = WorldMarkingComponent.get(world);
            if(worldMarkingComponent != null) {
                worldMarkingComponent.setData(null);
            }
            this.clues.clear();
            sendToAll(CluesS2CPayload.CLEAR);
            // The removal payload has to be built before activeChallenges.clear(), otherwise it
            // would list nothing.
            ChallengeStatusS2CPayload.Builder builder = ChallengeStatusS2CPayload.builder();
            this.activeChallenges.forEach(builder::remove);
            sendToAll(builder.build());
            this.activeChallenges.clear();
            this.nextQuestionCanceled = false;
            this.seekerQuestionCooldown = 0;
            this.seekerTpCooldown = 0;
            sendToAll(new SeekerQuestionCooldownS2CPayload(0));
            sendToAll(new SeekerTpCooldownS2CPayload(0));
            this.activeQuestion = null;
            sendToAll(ActiveQuestionS2CPayload.FORCE_CLEAR);
            this.questionStates.clear();
            sendToAll(QuestionStatesS2CPayload.CLEAR);
            this.hiderPowerups.clear();
            sendToAll(new SyncPowerupsS2CPayload(this.hiderPowerups));
        }
    }

    private void announceHiderCaught() {
        sendToAll(new AnnouncementS2CPayload(class_2561.method_43471("hideandseek.hider_caught"), 0.0f, 2.0f, ModSounds.HIDER_CAUGHT));
    }

    /**
     * Adds 100 to whatever intermissionTicks already holds. Coming from catchHider this gives 300
     * without a bonus or 400 with one, and serverTick counts that down in END before reset. The
     * end-results delay uses the same 100/200 split, and the payload is sent only when create
     * returns non-null.
     */
    public void endGame() {
        this.announceHiderCaught();
        this.setPhase(GameState.Phase.END);
        this.setHiderTimeTicking(false);
        this.syncGameState();
        this.intermissionTicks += 100;
        EndResultsS2CPayload endResultsPayload = EndResultsS2CPayload.create(this.bonusTime == null ? 100 : 200, this);
        if(endResultsPayload != null) {
            sendToAll(endResultsPayload);
        }
    }

    /**
     * No-op without a hider or with fewer than two game players. The seeker list holds every
     * non-hider game player's UUID, whether or not that player is online.
     */
    public void announceHider(int delay) {
        if(this.playerManager.hider == null || this.getGamePlayerCount() < 2) return;
        List<UUID> seekers = new ArrayList<>();
        for(ServerGamePlayer player : this.playerManager.players) {
            if(player.equals(this.playerManager.hider)) continue;
            seekers.add(player.getUuid());
        }
        sendToAll(new HiderAnnouncementS2CPayload(this.playerManager.hider.getUuid(), seekers, delay));
    }

    /**
     * Acts only in INTERMISSION on a class_3218. Dimensions are computed only when none exist,
     * which happens once per match, so later rounds reuse the same area. The border is cached at
     * that same moment, before method_11978 and method_11969 move it, so the cache holds the
     * border from before the match. Marking data and border changes need both the dimensions and a
     * marking component.
     */
    public void startHidingPhase() {
        if(this.isIntermissionPhase() && this.world instanceof class_3218 serverWorld) {
            this.clearPlayerInventoriesAndHunger();
            this.setPhase(GameState.Phase.HIDING);
            if(this.getDimensions() == null) {
                this.calculateDimensions(serverWorld, this.playerManager.players, this.getDefaultSize());
                this.worldBorderCache = new class_2784.class_5200(serverWorld.method_8621());
            }
            this.syncGameState();
            GameDimensions dimensions = this.getDimensions();
            WorldMarkingComponent worldMarkingComponent = WorldMarkingComponent.get(world);
            if(dimensions != null && worldMarkingComponent != null) {
                worldMarkingComponent.setData(new WorldMarkingData(dimensions.chunkWidth(), dimensions.getOriginChunkPos()));
                Vector2d center = dimensions.getBlockCenter();
                serverWorld.method_8621().method_11978(center.x, center.y);
                serverWorld.method_8621().method_11969(dimensions.width());
            }
        }
    }

    /**
     * For each game player found in the world, hunger is set through method_7585(20, 2F), health
     * is set to method_6063(), and the inventory is cleared. Offline players are skipped and stay
     * as they were.
     */
    private void clearPlayerInventoriesAndHunger() {
        if(this.world instanceof class_3218 serverWorld) {
            for(ServerGamePlayer gamePlayer : this.playerManager.players) {
                class_3222 player = gamePlayer.getPlayer(serverWorld);
                if(player == null) continue;
                player.method_7344().method_7585(20, 2F);
                player.method_6033(player.method_6063());
                this.clearPlayerInventory(player);
            }
        }
    }

    /**
     * Does nothing when method_68878() is true. Otherwise every stack is removed (the predicate
     * accepts all and -1 sets no limit), and then both screen handlers are updated so the client
     * sees the emptied inventory.
     */
    private void clearPlayerInventory(class_3222 player) {
        if(!player.method_68878()) {
            player.method_31548().method_29280(stack -> true, -1, player.field_7498.method_29281());
            player.field_7512.method_7623();
            player.field_7498.method_7609(player.method_31548());
        }
    }

    /**
     * Brings everything back to its starting values and tells clients with ResetGameS2CPayload.
     * The powerup pool is emptied so the next draw refills it. The world border is restored from
     * the cache before the cache is set back to the placeholder; doing it the other way round
     * would lose the border from before the match.
     */
    public void reset() {
        this.setPhase(GameState.Phase.QUEUEING);
        this.clearPlayers();
        this.intermissionTicks = 0;
        this.seekerTpCooldown = 0;
        this.seekerQuestionCooldown = 0;
        this.gameState = new GameStateImpl();
        this.activeQuestion = null;
        this.nextQuestionCanceled = false;
        this.activeChallenges.clear();
        this.powerupPool.clear();
        this.incomingClue = null;
        this.bonusTime = null;
        this.clues.clear();
        this.questionStates.clear();
        this.hiderPowerups.clear();
        this.hiderTpTarget = null;
        this.seekersTpTarget = null;
        sendToAll(ResetGameS2CPayload.INSTANCE);
        WorldMarkingComponent worldMarkingComponent = WorldMarkingComponent.get(world);
        if(worldMarkingComponent != null) {
            worldMarkingComponent.setData(null);
        }
        if(this.worldBorderCache != null && this.world instanceof class_3218 serverWorld) {
            serverWorld.method_8621().method_17905(this.worldBorderCache);
        }
        this.worldBorderCache = class_2784.field_24122;
    }

    /**
     * Steps run in a fixed order each tick. A countdown fires only on the tick where the
     * pre-decrement reaches 0, so 100 intermission ticks start hiding on the 100th tick, and 0
     * never fires. Bonus time is paid in INTERMISSION or END once bonusTime.tick() returns true.
     */
    @Override
    public void serverTick() {
        this.playerManager.tick();
        if(this.isIntermissionPhase() && this.intermissionTicks > 0 && --this.intermissionTicks == 0) {
            this.startHidingPhase();
        }
        if((this.isIntermissionPhase() || this.isEndPhase()) && this.bonusTime != null && this.bonusTime.tick()) {
            ServerGamePlayer hiderGamePlayer = this.getGamePlayer(this.bonusTime.getHider());
            // If the bonus holder is no longer a game player, the bonus is applied on a base of 0.
            int base = hiderGamePlayer == null ? 0 : hiderGamePlayer.getHidingTime();
            this.setHidingTime(this.bonusTime.getHider(), base + this.bonusTime.getTime());
            sendToAll(this.getPlayerManager().createPlayerListPayload());
            String timeString = class_3544.method_15439(this.bonusTime.getTime(), world.method_54719().method_54748());
            sendToAll(new AnnouncementS2CPayload(class_2561.method_43470("+" + timeString), -10.0f, 2.0f, ModSounds.TIME_BONUS));
            sendToAll(new AnnouncementS2CPayload(class_2561.method_43471("hideandseek.time_bonus"), 10.0f, 1.0f));
            this.bonusTime = null;
        }
        if(this.isEndPhase() && this.intermissionTicks > 0 && --this.intermissionTicks == 0) {
            this.reset();
        }
        // The direct cast depends on this component ticking only on a server world.
        class_3222 hiderPlayer = this.getHider((class_3218) world);
        if(this.isHidingPhase() && hiderPlayer != null) {
            if(--this.hiderRequirementCooldown <= 0) {
                this.hiderRequirementCooldown = 5;
                this.sendToHider(HidingSpotRequirementsS2CPayload.create(HidingSpotRequirement.DEFAULT, hiderPlayer));
            }
            if(this.hiderTpTarget != null) {
                this.tryTeleportHider(hiderPlayer, this.hiderTpTarget.comp_638(), this.hiderTpTarget.comp_639());
            }
        }
        if(this.isSeekingPhase()) {
            if(this.seekerTpCooldown > 0) {
                this.seekerTpCooldown--;
            }
            if(this.seekerQuestionCooldown > 0) {
                this.seekerQuestionCooldown--;
            }
            // A question whose tick() reports timeout is resolved. Otherwise hider time is paused
            // while the question is waiting, not canceled and not automatic; the tickHiderTime
            // check keeps this from running on every tick.
            if(hiderPlayer != null && this.activeQuestion != null) {
                if(this.activeQuestion.tick()) {
                    this.onQuestionTimeout();
                } else if(this.playerManager.tickHiderTime && !this.activeQuestion.isCanceled() && this.activeQuestion.isWaitingNow() && !this.activeQuestion.getQuestion().triggersAutomatically()) {
                    this.setHiderTimeTicking(false);
                }
            }
            // Retries go through the private overload, so a pending seeker teleport also waits
            // until there are no active challenges and the cooldown is 0.
            if(this.seekersTpTarget != null) {
                this.tryTeleportSeekers(this.seekersTpTarget.comp_638(), this.seekersTpTarget.comp_639());
            }
        }
    }

    /**
     * Question counts go up whether or not the question was canceled. A canceled question drops
     * its clue and gives no reward. Otherwise the clue is stored and broadcast, the hider's timer
     * resumes, their inventory is cleared, they are rewarded, and queued world markings are
     * applied.
     */
    private void onQuestionTimeout() {
        if(this.activeQuestion == null || !(this.world instanceof class_3218 serverWorld)) return;
        Question question = this.activeQuestion.getQuestion();
        sendToAll(new QuestionStatesS2CPayload(question, this.questionStates.increment(question)));
        boolean canceled = this.activeQuestion.isCanceled();
        this.activeQuestion = null;
        sendToAll(ActiveQuestionS2CPayload.of(null));
        if(canceled) {
            this.incomingClue = null;
            return;
        }
        if(this.incomingClue != null) {
            this.clues.addClue(this.incomingClue);
            sendToAll(new CluesS2CPayload(this.incomingClue));
            this.incomingClue = null;
        }
        class_3222 hiderPlayer = this.getHider(serverWorld);
        if(hiderPlayer != null) {
            this.setHiderTimeTicking(true);
            this.clearPlayerInventory(hiderPlayer);
            this.rewardHider(hiderPlayer, question, PowerupReward.Cause.QUESTION);
        }
        WorldMarkingComponent worldMarkingComponent = WorldMarkingComponent.get(serverWorld);
        if(worldMarkingComponent != null) {
            worldMarkingComponent.getQueue().applyAll(worldMarkingComponent);
        }
    }

    /**
     * Multiplies the category's draw and pick counts by the times asked, clamped to 1 to 2.
     * onQuestionTimeout increments the count before calling this, so a first asking gives x1 and
     * any repeat gives x2. Example: a category that draws 3 and picks 1 asked a second time queues
     * 6 drawn with 2 to pick.
     */
    public void rewardHider(class_3222 player, Question question, PowerupReward.Cause cause) {
        Question.Category category = question.getCategory();
        int multiplier = class_3532.method_15340(this.getQuestionStates().getTimesAsked(question), 1, 2);
        this.rewardHider(player, category.getDrawCount() * multiplier, category.getPickCount() * multiplier, cause);
    }

    /**
     * The reward is queued in the hider's hand and sent only to the hider. Cards come from the
     * shared pool using the player's random.
     */
    public void rewardHider(class_3222 player, int draw, int pick, PowerupReward.Cause cause) {
        PowerupReward reward = new PowerupReward(this.drawPowerups(draw, player.method_59922()), pick);
        this.hiderPowerups.getRewardQueue().add(reward);
        this.sendToHider(new PowerupRewardS2CPayload(reward, cause));
    }

    /**
     * Only the hider can play. The hand is synced back only when play reports success.
     */
    public void playPowerup(class_3222 player, Powerup powerup) {
        if(this.isHider(player) && this.hiderPowerups.play(powerup, player.method_51469(), this)) {
            ServerPlayNetworking.send(player, new SyncPowerupsS2CPayload(this.hiderPowerups));
        }
    }

    /**
     * Only the hider can pick. The hand is synced back only when pick accepts the choice.
     */
    public void pickPowerups(class_3222 player, List<Powerup> picked, List<Powerup> discarded) {
        if(this.isHider(player) && this.hiderPowerups.pick(picked, discarded)) {
            ServerPlayNetworking.send(player, new SyncPowerupsS2CPayload(this.hiderPowerups));
        }
    }

    /**
     * Ignored while a question is active, when the source is not a seeker, or when the hider is
     * not in the source's world. This method does not read seekerQuestionCooldown; it only sets it
     * to 300 and broadcasts it. The response is computed even for a canceled question, but the
     * hider and marking modifiers are applied only to questions that are not canceled.
     */
    public void askQuestion(class_3222 source, Question question) {
        if(this.activeQuestion != null) return;
        if(this.isSeeker(source)) {
            class_3222 hiderPlayer = this.getHider(source.method_51469());
            if(hiderPlayer == null) return;
            this.setActiveQuestion(new ActiveQuestion(question, this.isNextQuestionCanceled()));
            this.setNextQuestionCanceled(false);
            sendToAll(ActiveQuestionS2CPayload.of(this.activeQuestion, source.method_5667()));
            this.seekerQuestionCooldown = 300;
            sendToAll(new SeekerQuestionCooldownS2CPayload(this.seekerQuestionCooldown));
            if(!this.activeQuestion.isCanceled()) {
                question.applyHiderModifier(hiderPlayer, this);
            }
            this.incomingClue = question.getResponse(hiderPlayer, this, source);
            WorldMarkingComponent worldMarkingComponent = WorldMarkingComponent.get(world);
            if(worldMarkingComponent != null && !this.activeQuestion.isCanceled()) {
                question.applyMarkingModifier(hiderPlayer, worldMarkingComponent, source);
            }

        }
    }

    /**
     * Acts only in HIDING for the hider, and only for x/z inside the game dimensions. With the
     * chunk loaded, the hider lands on top at the block's center with a sound and any pending
     * target is cleared. Otherwise a chunk ticket of radius 2 is added and the target is stored
     * for serverTick to retry.
     */
    public void tryTeleportHider(class_3222 player, int x, int z) {
        if(this.isHidingPhase() && this.isHider(player)) {
            if(this.getDimensions() == null || !this.getDimensions().containsBlock(x, z)) return;
            class_1923 chunkPos = new class_1923(class_4076.method_18675(x), class_4076.method_18675(z));
            class_3218 serverWorld = (class_3218) this.world;
            if(serverWorld.method_8393(chunkPos.field_9181, chunkPos.field_9180)) {
                int y = serverWorld.method_8624(class_2902.class_2903.field_13197, x, z);
                player.method_61275(new class_5454(serverWorld, new class_243(x + 0.5, y, z + 0.5), class_243.field_1353, 0.0f, 0.0f, class_2709.method_63641(class_2709.field_40711, class_2709.field_54094), class_5454.field_52245));
                serverWorld.method_54762(null, x + 0.5, y, z + 0.5, class_3417.field_46945, class_3419.field_15248);
                this.hiderTpTarget = null;
            } else {
                serverWorld.method_14178().method_66009(class_3230.field_55599, chunkPos, 2);
                this.hiderTpTarget = new class_2265(x, z);
            }
        }
    }

    /**
     * Rejects callers that are not seekers. The private overload then moves every online seeker
     * together.
     */
    public void tryTeleportSeekers(class_3222 player, int x, int z) {
        if(this.isSeeker(player)) {
            this.tryTeleportSeekers(x, z);
        }
    }

    /**
     * Needs SEEKING, no active challenges and a cooldown of 0 or less. Unlike the hider teleport,
     * the target is not checked against the game dimensions. A successful teleport sets the
     * cooldown to DEFAULT_SEEKER_TP_COOLDOWN and broadcasts it; an unloaded chunk is ticketed and
     * kept as a pending target.
     */
    private void tryTeleportSeekers(int x, int z) {
        if(this.isSeekingPhase() && this.activeChallenges.isEmpty() && this.seekerTpCooldown <= 0) {
            class_1923 chunkPos = new class_1923(class_4076.method_18675(x), class_4076.method_18675(z));
            class_3218 serverWorld = (class_3218) this.world;
            if(serverWorld.method_8393(chunkPos.field_9181, chunkPos.field_9180)) {
                int y = serverWorld.method_8624(class_2902.class_2903.field_13197, x, z);
                this.forEachSeeker(seekerPlayer -> seekerPlayer.method_61275(new class_5454(serverWorld, new class_243(x + 0.5, y, z + 0.5), class_243.field_1353, 0.0f, 0.0f, class_2709.method_63641(class_2709.field_40711, class_2709.field_54094), class_5454.field_52245)));
                serverWorld.method_54762(null, x + 0.5, y, z + 0.5, class_3417.field_46945, class_3419.field_15248);
                this.seekersTpTarget = null;
                this.setSeekerTpCooldown(DEFAULT_SEEKER_TP_COOLDOWN);
                sendToAll(new SeekerTpCooldownS2CPayload(this.getSeekerTpCooldown()));
            } else {
                serverWorld.method_14178().method_66009(class_3230.field_55599, chunkPos, 2);
                this.seekersTpTarget = new class_2265(x, z);
            }
        }
    }

    /**
     * Acts only in HIDING for the hider on a class_3218, and only when every default requirement
     * passes for the player. Inventories are cleared before seekers are equipped, so the seeker
     * gear is not wiped straight away. The phase then becomes SEEKING with the hider timer on, and
     * each side gets its own announcement.
     */
    public void tryAcceptingHidingSpot(class_3222 player) {
        if(this.isHidingPhase() && this.isHider(player) && this.world instanceof class_3218 serverWorld) {
            if(!HidingSpotRequirement.DEFAULT.stream().allMatch(requirement -> requirement.predicate().test(player))) return;
            this.clearPlayerInventoriesAndHunger();
            this.setPhase(GameState.Phase.SEEKING);
            this.setHiderTimeTicking(true);
            this.syncGameState();
            this.sendToHider(HidingSpotRequirementsS2CPayload.EMPTY);

            this.forEachSeeker(serverWorld, seekerPlayer -> SEEKER_EQUIPMENT.forEach((slotId, stack) -> seekerPlayer.method_31548().method_5447(slotId, stack.method_7972())));

            this.sendToSeekers(new AnnouncementS2CPayload(class_2561.method_43471("hideandseek.seeking_phase_announcement.seeker"), -10.0f, 2.0f, ModSounds.HIDER_HIDING));
            this.sendToSeekers(new AnnouncementS2CPayload(class_2561.method_43471("hideandseek.seeking_phase_announcement_subtitle.seeker"), 10.0f, 1.0f));
            this.sendToHider(new AnnouncementS2CPayload(class_2561.method_43471("hideandseek.seeking_phase_announcement.hider"), -10.0f, 2.0f, ModSounds.HIDER_HIDING));
            this.sendToHider(new AnnouncementS2CPayload(class_2561.method_43471("hideandseek.seeking_phase_announcement_subtitle.hider"), 10.0f, 1.0f));
        }
    }

    /**
     * Releases a waiting question and broadcasts it. Nothing happens when there is no question or
     * it is not waiting.
     */
    public void triggerActiveQuestion() {
        if(this.activeQuestion != null && this.activeQuestion.isWaiting()) {
            this.activeQuestion.setWaiting(false);
            sendToAll(ActiveQuestionS2CPayload.of(this.activeQuestion));
        }
    }

    /**
     * Every saved field is filled through DATA_HELPER, with the defaults and factories declared
     * there.
     */
    @Override
    public void readData(class_11368 view) {
        DATA_HELPER.read(view, this);
    }

    /**
     * Writes the same fields DATA_HELPER reads, so pending teleports and the requirement timer are
     * not saved.
     */
    @Override
    public void writeData(class_11372 view) {
        DATA_HELPER.write(view, this);
    }
}
