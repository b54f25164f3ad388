/*
 * Builds an operator-only "hideandseek" command tree with Brigadier and sends each subcommand to a
 * small static handler, which passes the parsed arguments to the GameComponent or the
 * WorldMarkingComponent looked up from the command source. Each executes lambda first resolves the
 * component it needs, throwing a shared syntax exception when it is absent, then reads its
 * arguments and calls its handler. Handlers keep no state of their own: all game state lives in
 * the components, and some handlers push changes to clients directly through S2C payloads sent
 * with sendToAll or sendToSeekers. Most handlers return 1, join and leave return the number of
 * targets, and submit_hiding_spot can return 0.
 */
package com.welnoza.hideandseek.common.command;

import com.welnoza.hideandseek.common.cca.GameComponent;
import com.welnoza.hideandseek.common.cca.WorldMarkingComponent;
import com.welnoza.hideandseek.common.game.challenge.Challenge;
import com.welnoza.hideandseek.common.game.marking.WorldMarkingData;
import com.welnoza.hideandseek.common.game.player.ServerGamePlayer;
import com.welnoza.hideandseek.common.game.powerup.Powerup;
import com.welnoza.hideandseek.common.game.question.Question;
import com.welnoza.hideandseek.common.network.ActiveQuestionS2CPayload;
import com.welnoza.hideandseek.common.network.AnnouncementS2CPayload;
import com.welnoza.hideandseek.common.network.CluesS2CPayload;
import com.welnoza.hideandseek.common.network.EndResultsS2CPayload;
import com.welnoza.hideandseek.common.network.QuestionStatesS2CPayload;
import com.welnoza.hideandseek.core.ModRegistries;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.Collection;
import java.util.function.BiConsumer;
import java.util.function.IntUnaryOperator;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2178;
import net.minecraft.class_2186;
import net.minecraft.class_2245;
import net.minecraft.class_2264;
import net.minecraft.class_2265;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_6880;
import net.minecraft.class_7157;
import net.minecraft.class_7733;

import org.jetbrains.annotations.Nullable;

/**
 * Holds only static members. register must be called with a dispatcher and registry access before
 * any subcommand exists, and every private method here is reached only through the lambdas built
 * there.
 */
public class HideAndSeekCommand {

    /**
     * Thrown by both component lookups when no component is found, so the command fails with this
     * message before any handler runs. Its text is built from the given translation key.
     */
    public static final SimpleCommandExceptionType COMPONENT_NOT_FOUND_EXCEPTION = new SimpleCommandExceptionType(class_2561.method_43471("command.hideandseek.component_not_found"));

    /**
     * Wires every subcommand into the dispatcher. registryAccess is needed so the powerup,
     * question and challenge arguments can resolve entries against their ModRegistries keys, and
     * the clue and announce text arguments take it too. Components are looked up inside each
     * lambda when the command runs, not at registration, so each run uses the components found for
     * that run's source.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess) {
        // Every branch hangs under the root literal, so the single requires check on
        // method_9259(2) gates all subcommands at once. Brigadier enforces argument ranges before
        // execution: circle radius and mark_origin size from 1 to 512, game size from 1 to 64, and
        // announcement size at least 0. Optional trailing arguments work by giving both the
        // shorter and the longer node an executes. announce defaults y to 0 and size to 1, and box
        // given only "from" passes that position as both corners, so a single position is marked.
        // hiding_time reset reuses the set handler with 0.
        dispatcher.register(
                class_2170.method_9247("hideandseek")
                        .requires(source -> source.method_9259(2))
                        .then(class_2170.method_9247("join")
                                .then(class_2170.method_9244("targets", class_2186.method_9308())
                                        .executes(ctx -> executeJoin(getGameComponentOrThrow(ctx), class_2186.method_9312(ctx, "targets")))
                                )
                        )
                        .then(class_2170.method_9247("leave")
                                .then(class_2170.method_9244("targets", class_2186.method_9308())
                                        .executes(ctx -> executeLeave(getGameComponentOrThrow(ctx), class_2186.method_9312(ctx, "targets")))
                                )
                        )
                        .then(class_2170.method_9247("hider")
                                .then(class_2170.method_9247("announce")
                                        .executes(ctx -> executeAnnounceHider(getGameComponentOrThrow(ctx)))
                                        .then(class_2170.method_9247("results")
                                                .executes(ctx -> executeEndResults(getGameComponentOrThrow(ctx))))
                                )
                                .then(class_2170.method_9247("catch")
                                        .executes(ctx -> executeCatchHider(ctx.getSource(), getGameComponentOrThrow(ctx)))
                                )
                                .then(class_2170.method_9247("reset")
                                        .executes(ctx -> executeUpdateHider(getGameComponentOrThrow(ctx), null, false))
                                )
                                .then(class_2170.method_9247("pause_timer")
                                        .executes(ctx -> executeUpdateHiderTicking(getGameComponentOrThrow(ctx), false))
                                )
                                .then(class_2170.method_9247("unpause_timer")
                                        .executes(ctx -> executeUpdateHiderTicking(getGameComponentOrThrow(ctx), true))
                                )
                                .then(class_2170.method_9247("set")
                                        .then(class_2170.method_9244("target", class_2186.method_9305())
                                                .executes(ctx -> executeUpdateHider(getGameComponentOrThrow(ctx), class_2186.method_9315(ctx, "target"), true))
                                        )
                                )
                                .then(class_2170.method_9247("submit_hiding_spot")
                                        .executes(ctx -> executeSubmitHidingSpot(ctx.getSource(), getGameComponentOrThrow(ctx)))
                                )
                                .then(class_2170.method_9247("play")
                                        .then(class_2170.method_9244("powerup", class_7733.method_45603(registryAccess, ModRegistries.POWERUP_KEY))
                                                .executes(ctx -> executePlayPowerup(ctx.getSource(), getGameComponentOrThrow(ctx), class_7733.method_45602(ctx, "powerup", ModRegistries.POWERUP_KEY).comp_349()))
                                        )
                                )

                        )
                        .then(class_2170.method_9247("hiding_time")
                                .then(class_2170.method_9247("set")
                                        .then(class_2170.method_9244("targets", class_2186.method_9308())
                                                .then(class_2170.method_9244("time", class_2245.method_9489())
                                                        .executes(ctx -> executeSetHidingTimes(getGameComponentOrThrow(ctx), class_2186.method_9312(ctx, "targets"), IntegerArgumentType.getInteger(ctx, "time")))
                                                )
                                        )
                                )
                                .then(class_2170.method_9247("add")
                                        .then(class_2170.method_9244("targets", class_2186.method_9308())
                                                .then(class_2170.method_9244("time", class_2245.method_9489())
                                                        .executes(ctx -> executeAddHidingTimes(getGameComponentOrThrow(ctx), class_2186.method_9312(ctx, "targets"), IntegerArgumentType.getInteger(ctx, "time")))
                                                )
                                        )
                                )
                                .then(class_2170.method_9247("reset")
                                        .then(class_2170.method_9244("targets", class_2186.method_9308())
                                                .executes(ctx -> executeSetHidingTimes(getGameComponentOrThrow(ctx), class_2186.method_9312(ctx, "targets"), 0))
                                        )
                                )
                        )
                        .then(class_2170.method_9247("mark")
                                .then(class_2170.method_9247("all")
                                        .executes(ctx -> executeMarkAll(getWorldMarkingComponentOrThrow(ctx), true))
                                )
                                .then(class_2170.method_9247("box")
                                        .then(class_2170.method_9244("from", class_2264.method_9701())
                                                .executes(ctx -> executeMark(getWorldMarkingComponentOrThrow(ctx), class_2264.method_9702(ctx, "from"), class_2264.method_9702(ctx, "from"), true))
                                                .then(class_2170.method_9244("to", class_2264.method_9701())
                                                        .executes(ctx -> executeMark(getWorldMarkingComponentOrThrow(ctx), class_2264.method_9702(ctx, "from"), class_2264.method_9702(ctx, "to"), true))
                                                )
                                        )
                                )
                                .then(class_2170.method_9247("circle")
                                        .then(class_2170.method_9244("center", class_2264.method_9701())
                                                .then(class_2170.method_9244("radius", IntegerArgumentType.integer(1, 512))
                                                        .executes(ctx -> executeMark(getWorldMarkingComponentOrThrow(ctx), class_2264.method_9702(ctx, "center"), IntegerArgumentType.getInteger(ctx, "radius"), true))
                                                )
                                        )
                                )
                                .then(class_2170.method_9247("inverted_circle")
                                        .then(class_2170.method_9244("center", class_2264.method_9701())
                                                .then(class_2170.method_9244("radius", IntegerArgumentType.integer(1, 512))
                                                        .executes(ctx -> executeMarkInverted(getWorldMarkingComponentOrThrow(ctx), class_2264.method_9702(ctx, "center"), IntegerArgumentType.getInteger(ctx, "radius"), true))
                                                )
                                        )
                                )
                        )
                        .then(class_2170.method_9247("unmark")
                                .then(class_2170.method_9247("all")
                                        .executes(ctx -> executeMarkAll(getWorldMarkingComponentOrThrow(ctx), false))
                                )
                                .then(class_2170.method_9247("box")
                                        .then(class_2170.method_9244("from", class_2264.method_9701())
                                                .executes(ctx -> executeMark(getWorldMarkingComponentOrThrow(ctx), class_2264.method_9702(ctx, "from"), class_2264.method_9702(ctx, "from"), false))
                                                .then(class_2170.method_9244("to", class_2264.method_9701())
                                                        .executes(ctx -> executeMark(getWorldMarkingComponentOrThrow(ctx), class_2264.method_9702(ctx, "from"), class_2264.method_9702(ctx, "to"), false))
                                                )
                                        )
                                )
                                .then(class_2170.method_9247("circle")
                                        .then(class_2170.method_9244("center", class_2264.method_9701())
                                                .then(class_2170.method_9244("radius", IntegerArgumentType.integer(1, 512))
                                                        .executes(ctx -> executeMark(getWorldMarkingComponentOrThrow(ctx), class_2264.method_9702(ctx, "center"), IntegerArgumentType.getInteger(ctx, "radius"), false))
                                                )
                                        )
                                )
                                .then(class_2170.method_9247("inverted_circle")
                                        .then(class_2170.method_9244("center", class_2264.method_9701())
                                                .then(class_2170.method_9244("radius", IntegerArgumentType.integer(1, 512))
                                                        .executes(ctx -> executeMarkInverted(getWorldMarkingComponentOrThrow(ctx), class_2264.method_9702(ctx, "center"), IntegerArgumentType.getInteger(ctx, "radius"), false))
                                                )
                                        )
                                )
                        )
                        .then(class_2170.method_9247("mark_origin")
                                .then(class_2170.method_9244("pos", class_2264.method_9701())
                                        .then(class_2170.method_9244("size", IntegerArgumentType.integer(1, 512))
                                                .executes(ctx -> executeMarkOrigin(getWorldMarkingComponentOrThrow(ctx), class_2264.method_9702(ctx, "pos"), IntegerArgumentType.getInteger(ctx, "size")))
                                        )
                                )
                        )
                        .then(class_2170.method_9247("clear_markings")
                                .executes(ctx -> executeClearMarkings(getWorldMarkingComponentOrThrow(ctx)))
                        )
                        .then(class_2170.method_9247("challenge")
                                .then(challengeStatus("add", registryAccess, GameComponent::addChallenge))
                                .then(challengeStatus("start", registryAccess, GameComponent::startChallenge))
                                .then(challengeStatus("remove", registryAccess, GameComponent::removeChallenge))
                                .then(challengeStatus("complete", registryAccess, GameComponent::completeChallenge))
                        )
                        .then(class_2170.method_9247("reset")
                                .executes(ctx -> executeReset(getGameComponentOrThrow(ctx))))
                        .then(class_2170.method_9247("clue")
                                .then(class_2170.method_9247("clear")
                                        .executes(ctx -> executeClearClues(getGameComponentOrThrow(ctx))))
                                .then(class_2170.method_9247("send")
                                        .then(class_2170.method_9244("clue", class_2178.method_9281(registryAccess))
                                                .executes(ctx -> executeSendClue(getGameComponentOrThrow(ctx), class_2178.method_67414(ctx, "clue")))
                                        )
                                )
                        )
                        .then(class_2170.method_9247("question")
                                .then(class_2170.method_9247("ask")
                                        .then(class_2170.method_9244("source", class_2186.method_9305())
                                                .then(class_2170.method_9244("question", class_7733.method_45603(registryAccess, ModRegistries.QUESTION_KEY))
                                                        .executes(ctx -> executeAsk(getGameComponentOrThrow(ctx), class_2186.method_9315(ctx, "source"), class_7733.method_45602(ctx, "question", ModRegistries.QUESTION_KEY).comp_349()))
                                                )
                                        )
                                )
                                .then(class_2170.method_9247("clear")
                                        .executes(ctx -> executeClearQuestions(getGameComponentOrThrow(ctx), getWorldMarkingComponentOrThrow(ctx))))
                        )
                        .then(class_2170.method_9247("announce")
                                .then(class_2170.method_9244("text", class_2178.method_9281(registryAccess))
                                        .executes(ctx -> executeAnnouncement(getGameComponentOrThrow(ctx), class_2178.method_67414(ctx, "text"), 0, 1))
                                        .then(class_2170.method_9244("y", FloatArgumentType.floatArg())
                                                .executes(ctx -> executeAnnouncement(getGameComponentOrThrow(ctx), class_2178.method_67414(ctx, "text"), FloatArgumentType.getFloat(ctx, "y"), 1))
                                                .then(class_2170.method_9244("size", FloatArgumentType.floatArg(0))
                                                        .executes(ctx -> executeAnnouncement(getGameComponentOrThrow(ctx), class_2178.method_67414(ctx, "text"), FloatArgumentType.getFloat(ctx, "y"), FloatArgumentType.getFloat(ctx, "size")))
                                                )
                                        )
                                )
                        )
                        .then(class_2170.method_9247("size")
                                .then(class_2170.method_9244("size", IntegerArgumentType.integer(1, 64))
                                        .executes(ctx -> executeSetSize(getGameComponentOrThrow(ctx), IntegerArgumentType.getInteger(ctx, "size")))
                                )
                        )
        );
    }

    /**
     * Builds one challenge subcommand literal called name, whose "challenge" argument resolves an
     * entry of the registry under ModRegistries.CHALLENGE_KEY. add, start, remove and complete
     * share this shape and differ only in which GameComponent method the consumer calls. The
     * resolved entry itself reaches the consumer, not a value unwrapped with comp_349.
     */
    private static LiteralArgumentBuilder<class_2168> challengeStatus(String name, class_7157 registryAccess,
                                                                      BiConsumer<GameComponent, class_6880<Challenge>> consumer) {
        return class_2170.method_9247(name)
                .then(class_2170.method_9244("challenge", class_7733.method_45603(registryAccess, ModRegistries.CHALLENGE_KEY))
                        .executes(ctx -> executeChallengeStatus(getGameComponentOrThrow(ctx), class_7733.method_45602(ctx, "challenge", ModRegistries.CHALLENGE_KEY), consumer))
                );
    }

    /**
     * Resolves the GameComponent for whatever the source returns from method_9225. A null result
     * becomes COMPONENT_NOT_FOUND_EXCEPTION, so Brigadier reports a failure and the handler is
     * never called. Because it runs inside each lambda, the lookup happens again on every
     * execution.
     */
    private static GameComponent getGameComponentOrThrow(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        GameComponent gameComponent = GameComponent.get(ctx.getSource().method_9225());
        if(gameComponent != null) {
            return gameComponent;
        } else {
            throw COMPONENT_NOT_FOUND_EXCEPTION.create();
        }
    }

    /**
     * Same pattern as the game lookup, but for WorldMarkingComponent and with the same exception,
     * so a missing component of either kind gives the same message. question clear calls both
     * lookups and fails if either component is absent.
     */
    private static WorldMarkingComponent getWorldMarkingComponentOrThrow(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        WorldMarkingComponent markingComponent = WorldMarkingComponent.get(ctx.getSource().method_9225());
        if(markingComponent != null) {
            return markingComponent;
        } else {
            throw COMPONENT_NOT_FOUND_EXCEPTION.create();
        }
    }

    /**
     * Passes the whole target collection to addPlayers and reports the collection's size as the
     * result. For example, a selector that matches 3 players yields 3, whatever addPlayers does
     * with each of them.
     */
    private static int executeJoin(GameComponent component, Collection<class_3222> targets) {
        component.addPlayers(targets);
        return targets.size();
    }

    /**
     * Mirror of executeJoin using removePlayers. The result counts the matched targets, not the
     * players actually removed.
     */
    private static int executeLeave(GameComponent component, Collection<class_3222> targets) {
        component.removePlayers(targets);
        return targets.size();
    }

    /**
     * hider reset sends a null player with tickHiderTime false, and hider set sends the chosen
     * player with true. What each combination means is decided by setHider.
     */
    private static int executeUpdateHider(GameComponent component, @Nullable class_3222 player, boolean tickHiderTime) {
        component.setHider(player, tickHiderTime);
        return 1;
    }

    /**
     * pause_timer passes false and unpause_timer passes true. Only the ticking flag is changed
     * here; no hider is passed.
     */
    private static int executeUpdateHiderTicking(GameComponent component, boolean tickHiderTime) {
        component.setHiderTimeTicking(tickHiderTime);
        return 1;
    }

    /**
     * Shared path for hiding_time set, add and reset. The operator maps a current time to a new
     * one, and setHidingTimes decides how it is applied to the targets. Returns 1 however many
     * targets matched, unlike join and leave.
     */
    private static int executeUpdateHidingTimes(GameComponent component, Collection<class_3222> targets, IntUnaryOperator timeOperator) {
        component.setHidingTimes(targets, timeOperator);
        return 1;
    }

    /**
     * Ignores the current value, so each affected target ends up with time. hiding_time reset
     * routes here with 0.
     */
    private static int executeSetHidingTimes(GameComponent component, Collection<class_3222> targets, int time) {
        return executeUpdateHidingTimes(component, targets, currentTime -> time);
    }

    /**
     * Adds time to the current value: for example, 1200 plus 600 gives 1800. Java int addition
     * wraps past Integer.MAX_VALUE rather than throwing.
     */
    private static int executeAddHidingTimes(GameComponent component, Collection<class_3222> targets, int time) {
        return executeUpdateHidingTimes(component, targets, currentTime -> currentTime + time);
    }

    /**
     * Box overload: both corners come from positions parsed with method_9702 and are passed on
     * unchanged. value is true for mark and false for unmark, which is how the two branches share
     * the same handlers.
     */
    private static int executeMark(WorldMarkingComponent component, class_2265 from, class_2265 to, boolean value) {
        component.mark(from, to, value);
        return 1;
    }

    /**
     * Circle overload, chosen by its int radius parameter. The argument type has already limited
     * radius to the range 1 to 512.
     */
    private static int executeMark(WorldMarkingComponent component, class_2265 center, int radius, boolean value) {
        component.mark(center, radius, value);
        return 1;
    }

    /**
     * inverted_circle calls markInverted with the same center, radius and value as a plain circle.
     * The area that counts as inverted is decided by WorldMarkingComponent.
     */
    private static int executeMarkInverted(WorldMarkingComponent component, class_2265 center, int radius, boolean value) {
        component.markInverted(center, radius, value);
        return 1;
    }

    /**
     * mark all passes true and unmark all passes false.
     */
    private static int executeMarkAll(WorldMarkingComponent component, boolean value) {
        component.markAll(value);
        return 1;
    }

    /**
     * Replaces the component's data with a new WorldMarkingData built from size and from pos
     * converted by method_34873. size is already limited to the range 1 to 512.
     */
    private static int executeMarkOrigin(WorldMarkingComponent component, class_2265 pos, int size) {
        component.setData(new WorldMarkingData(size, pos.method_34873()));
        return 1;
    }

    /**
     * clear_markings sets the data to null, dropping whatever mark_origin last stored.
     */
    private static int executeClearMarkings(WorldMarkingComponent component) {
        component.setData(null);
        return 1;
    }

    /**
     * Applies the consumer chosen in challengeStatus to the resolved entry. The
     * class_6880.class_6883 reference is widened to class_6880 to fit the BiConsumer.
     */
    private static int executeChallengeStatus(GameComponent component, class_6880.class_6883<Challenge> challenge, BiConsumer<GameComponent, class_6880<Challenge>> consumer) {
        consumer.accept(component, challenge);
        return 1;
    }

    /**
     * The command always calls announceHider with the fixed argument 0.
     */
    private static int executeAnnounceHider(GameComponent component) {
        component.announceHider(0);
        return 1;
    }

    /**
     * EndResultsS2CPayload.create may return null, in which case nothing is sent. The command
     * returns 1 either way.
     */
    private static int executeEndResults(GameComponent component) {
        EndResultsS2CPayload payload = EndResultsS2CPayload.create(0, component);
        if(payload != null) {
            component.sendToAll(payload);
        }
        return 1;
    }

    /**
     * Delegates entirely to GameComponent.reset.
     */
    private static int executeReset(GameComponent component) {
        component.reset();
        return 1;
    }

    /**
     * Needs both a hider entry in the player manager and a player that entry can resolve. If
     * either is missing, it returns 0 and tryAcceptingHidingSpot is not called. The assignment
     * inside the condition runs only when hider is non-null, because || short-circuits.
     */
    private static int executeSubmitHidingSpot(class_2168 source, GameComponent component) {
        class_3222 hiderPlayer;
        ServerGamePlayer hider = component.getPlayerManager().hider;
        if(hider == null || (hiderPlayer = hider.getPlayer(source.method_9225())) == null) {
            return 0;
        }
        component.tryAcceptingHidingSpot(hiderPlayer);
        return 1;
    }

    /**
     * Clears the component's clue list, then sends CluesS2CPayload.CLEAR through sendToSeekers
     * rather than sendToAll.
     */
    private static int executeClearClues(GameComponent component) {
        component.getClues().clear();
        component.sendToSeekers(CluesS2CPayload.CLEAR);
        return 1;
    }

    /**
     * Adds the clue to the component's list, then sends seekers a payload that carries only this
     * new clue, not the whole list.
     */
    private static int executeSendClue(GameComponent component, class_2561 clue) {
        component.getClues().addClue(clue);
        component.sendToSeekers(new CluesS2CPayload(clue));
        return 1;
    }

    /**
     * The source argument is a single chosen player, passed as the asker. The question is the
     * registry value unwrapped with comp_349.
     */
    private static int executeAsk(GameComponent component, class_3222 source, Question question) {
        component.askQuestion(source, question);
        return 1;
    }

    /**
     * Clears question state on both sides. Clients first get a clear of question states and an
     * active-question payload built from null. Then the server clears its question states, active
     * question and incoming clue, and the marking component's queue is emptied as well. Both
     * lookups run as arguments before this method, so if either component is absent, none of these
     * steps happen.
     */
    private static int executeClearQuestions(GameComponent component, WorldMarkingComponent markingComponent) {
        component.sendToAll(QuestionStatesS2CPayload.CLEAR);
        component.sendToAll(ActiveQuestionS2CPayload.of(null));
        component.getQuestionStates().clear();
        component.setActiveQuestion(null);
        component.setIncomingClue(null);
        markingComponent.getQueue().clear();
        return 1;
    }

    /**
     * Looks up the hider from the source's method_9225 result. With no hider, playPowerup is
     * skipped and the command still returns 1.
     */
    private static int executePlayPowerup(class_2168 source, GameComponent component, Powerup powerup) {
        class_3222 player = component.getHider(source.method_9225());
        if(player != null) component.playPowerup(player, powerup);
        return 1;
    }

    /**
     * Sends text, y and size unchanged to every player through sendToAll. y has no bounds, while
     * the argument type has already kept size at 0 or above.
     */
    private static int executeAnnouncement(GameComponent component, class_2561 text, float y, float size) {
        component.sendToAll(new AnnouncementS2CPayload(text, y, size));
        return 1;
    }

    /**
     * Uses the same hider lookup as powerups. catchHider runs only when a hider player is found;
     * otherwise the command still returns 1.
     */
    private static int executeCatchHider(class_2168 source, GameComponent component) {
        class_3222 hider = component.getHider(source.method_9225());
        if(hider != null) {
            component.catchHider(hider);
        }
        return 1;
    }

    /**
     * size arrives already limited to the range 1 to 64 and is handed directly to setDefaultSize.
     */
    private static int executeSetSize(GameComponent component, int size) {
        component.setDefaultSize(size);
        return 1;
    }
}
