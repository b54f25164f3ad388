/*
 * Plays the game on the server side through Start. Players connect, commands and C2S payloads go
 * through ServerPlayNetworking.receive, ticks are advanced, and results are read from
 * GameComponent, WorldMarkingComponent and the payloads recorded in start.sent. sent, last and
 * hiding are public static helpers; hiding brings a fresh game to the hiding phase with Bob
 * hiding. The tests cover the full phase cycle, the area and border taken from the players'
 * positions, hiding-spot checks, teleports, markings and powerup rewards.
 */
package com.welnoza.hideandseek.common.cca;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.welnoza.hideandseek.client.screen.MinimapWidget;
import com.welnoza.hideandseek.client.screen.QueueScreen;
import com.welnoza.hideandseek.client.screen.SeekerSeekingScreen;
import com.welnoza.hideandseek.common.game.powerup.Powerup;
import com.welnoza.hideandseek.common.game.powerup.PowerupHand;
import com.welnoza.hideandseek.common.game.state.GameDimensions;
import com.welnoza.hideandseek.common.network.AnnouncementS2CPayload;
import com.welnoza.hideandseek.common.network.EndResultsS2CPayload;
import com.welnoza.hideandseek.common.network.HidingSpotRequirementsS2CPayload;
import com.welnoza.hideandseek.common.network.MarkWorldC2SPayload;
import com.welnoza.hideandseek.common.network.PickPowerupsC2SPayload;
import com.welnoza.hideandseek.common.network.PlayPowerupC2SPayload;
import com.welnoza.hideandseek.common.network.PowerupRewardS2CPayload;
import com.welnoza.hideandseek.common.network.StartC2SPayload;
import com.welnoza.hideandseek.common.network.SubmitHidingSpotC2SPayload;
import com.welnoza.hideandseek.common.network.TeleportC2SPayload;
import com.welnoza.hideandseek.common.network.WorldMarkingChangesS2CPayload;
import com.welnoza.hideandseek.common.network.WorldMarkingsS2CPayload;
import com.welnoza.hideandseek.core.ModPowerups;
import com.welnoza.hideandseek.core.ModRegistries;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.Start;
import net.minecraft.class_1269;
import net.minecraft.class_1802;
import net.minecraft.class_2784;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class GameFlowTest {

    // The payloads of one type that the given player (or anyone, when null) received, in order.
    public static <T> List<T> sent(Start start, class_3222 player, Class<T> type) {
        // player is compared by reference, so it must be the same class_3222 instance the server
        // holds; null matches every recipient.
        return start.sent.stream().filter(s -> (player == null || s.player() == player) && type.isInstance(s.payload())).map(s -> type.cast(s.payload())).toList();
    }

    public static <T> T last(Start start, class_3222 player, Class<T> type) {
        // getLast throws when nothing matched, which fails the test.
        return sent(start, player, type).getLast();
    }

    // Alice (the local client) and Bob queue at (0.5, 64, 0.5) and Alice presses start; Bob hides, the hiding phase has begun.
    public static Start hiding() throws CommandSyntaxException {
        Start start = new Start(new PrintStream(OutputStream.nullOutputStream()));
        start.connect("Alice");
        start.connect("Bob");
        start.command(null, "hideandseek join @a");
        // One tick lets the client see both queued players before start is pressed.
        start.tick(1);
        start.open(new QueueScreen());
        start.press("hideandseek.queue.start");
        start.command(null, "hideandseek hider set Bob");
        // Hiding begins on exactly the hundredth tick, so the game is in the hiding phase when
        // this returns.
        start.tick(100);
        return start;
    }

    @Test
    void fullGameFromQueueToReset() throws CommandSyntaxException {
        Start start = new Start(new PrintStream(OutputStream.nullOutputStream()));
        class_3222 alice = start.connect("Alice");
        class_3222 bob = start.connect("Bob");
        GameComponent game = GameComponent.get(start.world);
        // Both players stand at (100, 64, 300), and this position decides where the area is
        // placed.
        start.command(null, "tp Alice 100 64 300");
        start.command(null, "tp Bob 100 64 300");
        start.command(null, "hideandseek join Alice");
        // Alone in the queue, a start request does nothing.
        ServerPlayNetworking.receive(alice, StartC2SPayload.INSTANCE);
        assertTrue(game.isQueueingPhase());
        start.command(null, "hideandseek join Bob");
        ServerPlayNetworking.receive(alice, StartC2SPayload.INSTANCE);
        assertTrue(game.isIntermissionPhase());
        class_3222 hider = game.getHider(start.world);
        class_3222 seeker = hider == alice ? bob : alice;
        start.tick(99);
        assertTrue(game.isIntermissionPhase());
        // The intermission is still on after 99 ticks and ends on the hundredth.
        start.tick(1);
        // 64 chunks around the players' chunk (6, 18), the border around them, the markings' grid sent.
        assertTrue(game.isHidingPhase());
        // x 100 is in chunk 6 and z 300 in chunk 18. The 64-chunk area starts 32 chunks before
        // them: (6 - 32) * 16 = -416 and (18 - 32) * 16 = -224.
        assertEquals(new GameDimensions(-416, -224, 1024), game.getDimensions());
        class_2784.class_5200 border = new class_2784.class_5200(start.world.method_8621());
        // The border's centre is the area's middle, -416 + 512 = 96 and -224 + 512 = 288, and it
        // spans 1024 blocks.
        assertEquals(List.of(96.0, 288.0, 1024.0), List.of(border.method_27356(), border.method_27359(), border.method_27364()));
        // 64 matches the area's 64 chunks per side.
        assertEquals(64, WorldMarkingComponent.get(start.world).getData().getSize());
        assertEquals(1, sent(start, seeker, WorldMarkingsS2CPayload.class).size());

        // In water the hider's spot is not dry and is refused; on dry land it starts the seeking phase.
        start.command(null, "setblock 100 64 300 water");
        start.tick(5);
        // Five ticks let the requirements be re-sent. Only the second of the four entries fails in
        // water.
        assertEquals(List.of(true, false, true, true), last(start, hider, HidingSpotRequirementsS2CPayload.class).entries().stream().map(HidingSpotRequirementsS2CPayload.Entry::acceptable).toList());
        // An item is put in slot 5 so the test can see a successful submit empty it, while the
        // seeker's slot 0 gets filled.
        hider.method_31548().method_5447(5, class_1802.field_8574.method_7854());
        ServerPlayNetworking.receive(hider, SubmitHidingSpotC2SPayload.INSTANCE);
        assertTrue(game.isHidingPhase());
        start.command(null, "setblock 100 64 300 air");
        ServerPlayNetworking.receive(hider, SubmitHidingSpotC2SPayload.INSTANCE);
        assertTrue(game.isSeekingPhase());
        assertTrue(hider.method_31548().method_5438(5).method_7960());
        assertFalse(seeker.method_31548().method_5438(0).method_7960());
        assertEquals("hideandseek.seeking_phase_announcement_subtitle.hider", last(start, hider, AnnouncementS2CPayload.class).text().getString());

        // The seeker catches the hider by using them; the next one in the hiding order hides after 200 ticks.
        start.tick(10);
        assertEquals(class_1269.field_5811, start.use(hider, seeker));
        // use is tried in both argument orders; only the seeker-first call succeeds, and it makes
        // the former seeker the new hider.
        assertEquals(class_1269.field_5812, start.use(seeker, hider));
        assertEquals(seeker, game.getHider(start.world));
        start.tick(199);
        // Intermission after a catch lasts 200 ticks; the phase is still intermission at 199.
        assertTrue(game.isIntermissionPhase());
        start.tick(1);
        assertTrue(game.isHidingPhase());
        start.command(null, "hideandseek hider submit_hiding_spot");
        start.tick(20);
        // Both players have now hidden once, so this catch ends the game.
        start.command(null, "hideandseek hider catch");

        // The order is done: the results rank the longer hider first, and the game resets 300 ticks later.
        assertTrue(game.isEndPhase());
        EndResultsS2CPayload results = last(start, alice, EndResultsS2CPayload.class);
        // Bob hid for 10 ticks and the other player for 20, yet the results show 9 and 19. Each
        // recorded time is one less than the ticks between submit and catch.
        assertEquals(List.of(new EndResultsS2CPayload.Entry(seeker.method_5667(), 19), new EndResultsS2CPayload.Entry(hider.method_5667(), 9)), List.of(results.first(), results.second()));
        start.tick(299);
        assertTrue(game.isEndPhase());
        start.tick(1);
        // The game returns to queueing on exactly the 300th tick, with the players, border and
        // markings reset.
        assertTrue(game.isQueueingPhase());
        assertEquals(0, game.getGamePlayerCount());
        assertEquals(5.9999968E7, start.world.method_8621().method_11965());
        assertNull(WorldMarkingComponent.get(start.world).getData());
    }

    @Test
    void hidingPhaseStartsWithoutAnAreaWhenNobodyIsOnline() throws CommandSyntaxException {
        Start start = new Start(new PrintStream(OutputStream.nullOutputStream()));
        start.connect("Alice");
        start.connect("Bob");
        start.command(null, "hideandseek join @a");
        GameComponent game = GameComponent.get(start.world);
        // tryStarting is called directly, then both players leave during the intermission.
        game.tryStarting();
        start.run("disconnect Bob");
        start.run("disconnect Alice");
        start.tick(100);
        assertTrue(game.isHidingPhase());
        // With nobody online when hiding begins, no dimensions are chosen.
        assertNull(game.getDimensions());
    }

    @Test
    void teleportsInsideTheAreaAndMarkings() throws CommandSyntaxException {
        Start start = hiding();
        class_3222 alice = start.player("Alice");
        class_3222 bob = start.player("Bob");
        GameComponent game = GameComponent.get(start.world);
        // The area spans -512..512: a target outside it is ignored; one in an unloaded chunk gets a ticket and comes a tick later.
        ServerPlayNetworking.receive(bob, new TeleportC2SPayload(true, 600, 0));
        // x 600 is outside -512..512, so its chunk, 600 / 16 = 37, is never loaded.
        assertFalse(start.world.method_8393(37, 0));
        assertFalse(start.world.method_8393(31, -32));
        // (500, -500) lies in chunk (31, -32), since -500 / 16 rounds down to -32. That chunk
        // loads at once, but Bob does not move until the next tick.
        ServerPlayNetworking.receive(bob, new TeleportC2SPayload(true, 500, -500));
        assertEquals(0.5, bob.method_23317());
        assertTrue(start.world.method_8393(31, -32));
        start.tick(1);
        // The target's x and z gain 0.5 to reach the block's middle, and y 64 is kept.
        assertEquals(List.of(500.5, 64.0, -499.5), List.of(bob.method_23317(), bob.method_23318(), bob.method_23321()));
        start.command(null, "hideandseek hider submit_hiding_spot");
        // Once the spot is submitted, the hider's teleports are refused, so Bob stays at 500.5.
        ServerPlayNetworking.receive(bob, new TeleportC2SPayload(true, 0, 0));
        assertEquals(500.5, bob.method_23317());

        // Alice seeks: from her minimap she teleports to its center, then waits out the 300-tick cooldown.
        start.command(null, "tp Alice 200 64 200");
        start.open(new SeekerSeekingScreen());
        start.press("hideandseek.seeker_seeking.tab.minimap");
        MinimapWidget minimap = (MinimapWidget) start.client.field_1755.children().stream().filter(MinimapWidget.class::isInstance).findFirst().orElseThrow();
        int x = minimap.method_46426() + 80;
        int y = minimap.method_46427() + 80;
        start.press("hideandseek.minimap.click_action.teleport");
        // 80 pixels from the corner is the minimap's centre. It takes Alice to x 0.5, the area's
        // centre, not to her own position at 200.
        assertTrue(start.click(x, y));
        start.tick(1);
        assertEquals(0.5, alice.method_23317());
        assertEquals(300, game.getSeekerTpCooldown());
        ServerPlayNetworking.receive(alice, new TeleportC2SPayload(false, 490, -490));
        // A second request inside the 300-tick cooldown is dropped.
        assertEquals(0.5, alice.method_23317());
        start.tick(300);
        ServerPlayNetworking.receive(alice, new TeleportC2SPayload(false, 490, -490));
        // Once the cooldown has passed, the same request moves her to 490.5.
        assertEquals(490.5, alice.method_23317());

        // Her minimap marks a box and the changes go to everyone on the next tick; the hider cannot mark.
        start.open(new SeekerSeekingScreen());
        start.press("hideandseek.minimap.click_action.draw");
        start.click(x, y);
        start.click(x + 10, y + 10);
        start.tick(1);
        // The two draw-mode clicks go from the centre to 10 pixels down-right, and the box they
        // make covers position (32, 32).
        assertTrue(WorldMarkingComponent.get(start.world).getData().isMarked(32, 32));
        // The hider still receives the marking changes, bundled into one payload for that tick.
        assertEquals(1, sent(start, bob, WorldMarkingChangesS2CPayload.class).size());
        ServerPlayNetworking.receive(bob, new MarkWorldC2SPayload(-500, -500, -400, -400, true));
        start.tick(1);
        // Bob's own mark request is ignored, so nothing at (-450, -450) is marked a tick later.
        assertFalse(WorldMarkingComponent.get(start.world).getData().isMarked(-450, -450));
    }

    @Test
    void powerupsDrawnPickedWithDiscardsAndPlayed() throws CommandSyntaxException {
        Start start = hiding();
        class_3222 alice = start.player("Alice");
        class_3222 bob = start.player("Bob");
        GameComponent game = GameComponent.get(start.world);
        start.command(null, "hideandseek hider submit_hiding_spot");
        int weights = 0;
        // The pool holds each powerup as many times as its weight, so the weights sum to the
        // pool's starting size.
        for (Powerup powerup : ModRegistries.POWERUP) {
            weights += powerup.weight();
        }
        // Each seeker death rewards Bob one powerup from a pool that holds each as often as its weight; he picks five.
        PowerupHand hand = game.getHiderPowerups();
        for (int i = 1; i <= 6; i++) {
            start.damage(alice, 20.0F, "generic");
            // Bob picks every powerup of each reward and discards none.
            ServerPlayNetworking.receive(bob, new PickPowerupsC2SPayload(last(start, bob, PowerupRewardS2CPayload.class).reward().powerups(), List.of()));
        }
        assertEquals(weights - 6, game.getPowerupPool().size());
        // The sixth would pass the limit of five: it is taken only with a discard.
        assertEquals(List.of(5, 1), List.of(hand.getHand().size(), hand.getRewardQueue().size()));
        // The waiting reward is accepted by discarding the first card in hand, which keeps the
        // hand at five.
        ServerPlayNetworking.receive(bob, new PickPowerupsC2SPayload(hand.getRewardQueue().getFirst().powerups(), List.of(hand.getHand().getFirst())));
        assertEquals(List.of(5, 0), List.of(hand.getHand().size(), hand.getRewardQueue().size()));

        // A time bonus cannot be played; cancel next question and a challenge can.
        Powerup challenge = ModPowerups.CHALLENGE_POWERUPS.values().iterator().next();
        hand.getHand().clear();
        hand.getHand().addAll(List.of(ModPowerups.TEN_MINUTE_BONUS, ModPowerups.CANCEL_NEXT_QUESTION, challenge));
        // The loop walks a reversed copy while playing removes cards from the live hand; the bonus
        // stays and the other two leave.
        for (Powerup powerup : List.copyOf(hand.getHand()).reversed()) {
            ServerPlayNetworking.receive(bob, new PlayPowerupC2SPayload(powerup));
        }
        assertEquals(List.of(ModPowerups.TEN_MINUTE_BONUS), hand.getHand());
        assertTrue(game.isNextQuestionCanceled());
        assertEquals(1, game.getActiveChallenges().size());

        // Caught with the bonus in hand, Bob's hiding time grows by ten minutes 100 ticks later.
        start.tick(10);
        start.command(null, "hideandseek hider catch");
        int time = game.getGamePlayer(bob.method_5667()).getHidingTime();
        start.tick(100);
        // Ten minutes is 12000 ticks at 20 per second, and it is added 100 ticks after the catch.
        assertEquals(time + 12000, game.getGamePlayer(bob.method_5667()).getHidingTime());
        assertEquals("hideandseek.time_bonus", last(start, bob, AnnouncementS2CPayload.class).text().getString());
    }
}
