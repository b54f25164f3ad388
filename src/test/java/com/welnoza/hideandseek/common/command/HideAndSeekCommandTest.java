/*
 * Drives the hideandseek command tree end to end through a Start instance. Each test connects
 * players by name, runs command lines from the console (a null sender) or from a player, and then
 * checks GameComponent or WorldMarkingComponent state and the S2C payloads recorded per player
 * through GameFlowTest.sent. The seeking helper sets up the shared precondition for the powerup,
 * catch, clue and question tests: two joined players, a started game and an accepted hiding spot.
 * Console lines run as given, while a player's line throws CommandSyntaxException until an op line
 * has run for that player.
 */
package com.welnoza.hideandseek.common.command;

import com.welnoza.hideandseek.client.layer.GameLayer;
import com.welnoza.hideandseek.common.cca.GameComponent;
import com.welnoza.hideandseek.common.cca.WorldMarkingComponent;
import com.welnoza.hideandseek.common.game.marking.ChunkMarking;
import com.welnoza.hideandseek.common.game.marking.WorldMarkingData;
import com.welnoza.hideandseek.common.game.state.GameState;
import com.welnoza.hideandseek.common.network.ActiveQuestionS2CPayload;
import com.welnoza.hideandseek.common.network.AnnouncementS2CPayload;
import com.welnoza.hideandseek.common.network.ClearWorldMarkingsS2CPayload;
import com.welnoza.hideandseek.common.network.CluesS2CPayload;
import com.welnoza.hideandseek.common.network.EndResultsS2CPayload;
import com.welnoza.hideandseek.common.network.GamePlayerListS2CPayload;
import com.welnoza.hideandseek.common.network.HiderAnnouncementS2CPayload;
import com.welnoza.hideandseek.common.network.HidingTimeS2CPayload;
import com.welnoza.hideandseek.common.network.ResetGameS2CPayload;
import com.welnoza.hideandseek.common.network.WorldMarkingChangesS2CPayload;
import com.welnoza.hideandseek.core.ModPowerups;
import com.welnoza.hideandseek.core.ModQuestions;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

import net.fabricmc.loader.Start;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

import static com.welnoza.hideandseek.common.cca.GameFlowTest.sent;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class HideAndSeekCommandTest {

    /**
     * Builds a fresh Start for each test and discards its printed output through a null output
     * stream.
     */
    private static Start start() {
        return new Start(new PrintStream(OutputStream.nullOutputStream()));
    }

    // Alice and Bob join, the game starts and the hider's spot is accepted: the seeking phase.
    private static GameComponent seeking(Start start) throws CommandSyntaxException {
        start.connect("Alice");
        start.connect("Bob");
        start.command(null, "hideandseek join @a");
        GameComponent component = GameComponent.get(start.world);
        // tryStarting is called directly rather than through a command. The 101 ticks that follow
        // let the started game advance until submit_hiding_spot is accepted, which the assertion
        // below confirms.
        component.tryStarting();
        start.tick(101);
        start.command(null, "hideandseek hider submit_hiding_spot");
        assertTrue(component.isSeekingPhase());
        return component;
    }

    @Test
    void playersJoinLeaveAndSize() throws CommandSyntaxException {
        Start start = start();
        class_3222 alice = start.connect("Alice");
        class_3222 bob = start.connect("Bob");
        GameComponent component = GameComponent.get(start.world);

        // The join command returns the number of players it affected, which is 2 for @a with Alice
        // and Bob connected. Each joined player is then sent the full two-entry player list.
        assertEquals(2, start.command(null, "hideandseek join @a"));
        assertEquals(2, component.getGamePlayerCount());
        assertEquals(2, sent(start, bob, GamePlayerListS2CPayload.class).getLast().entries().size());

        // Only operators run the command; the console makes Bob one.
        assertThrows(CommandSyntaxException.class, () -> start.command(bob, "hideandseek leave @s"));
        start.command(null, "op Bob");
        start.command(bob, "hideandseek leave @s");
        // Once Bob has left, he has no game player entry, and Alice's latest list holds only her
        // own entry.
        assertNull(component.getGamePlayer(bob.method_5667()));
        assertEquals(List.of(new GamePlayerListS2CPayload.Entry(alice.method_5667(), -1)), sent(start, alice, GamePlayerListS2CPayload.class).getLast().entries());

        start.command(null, "hideandseek size 12");
        assertEquals(12, component.getDefaultSize());
    }

    @Test
    void hiderIsSetPausedAnnouncedAndReset() throws CommandSyntaxException {
        Start start = start();
        class_3222 alice = start.connect("Alice");
        class_3222 bob = start.connect("Bob");
        GameComponent component = GameComponent.get(start.world);
        start.command(null, "hideandseek join @a");

        // Setting a hider turns on the hider-time ticking flag. pause_timer and unpause_timer only
        // flip that flag, so it reads true, false and then true again.
        start.command(null, "hideandseek hider set Bob");
        assertTrue(component.isHider(bob));
        assertTrue(component.getPlayerManager().tickHiderTime);
        start.command(null, "hideandseek hider pause_timer");
        assertFalse(component.getPlayerManager().tickHiderTime);
        start.command(null, "hideandseek hider unpause_timer");
        assertTrue(component.getPlayerManager().tickHiderTime);

        // The announcement sent to Alice names Bob as hider and lists Alice's id. The results
        // variant records two EndResults payloads in all when sent is called with a null player.
        start.command(null, "hideandseek hider announce");
        assertEquals(new HiderAnnouncementS2CPayload(bob.method_5667(), List.of(alice.method_5667()), 0), sent(start, alice, HiderAnnouncementS2CPayload.class).getLast());
        start.command(null, "hideandseek hider announce results");
        assertEquals(2, sent(start, null, EndResultsS2CPayload.class).size());

        // Reset clears the hider both in the server component and in GameLayer.INSTANCE, and both
        // are already null by the time the command returns.
        start.command(null, "hideandseek hider reset");
        assertNull(component.getPlayerManager().hider);
        assertNull(GameLayer.INSTANCE.getPlayerManager().hider);
    }

    @Test
    void hiderSubmitsPlaysAPowerupAndIsCaught() throws CommandSyntaxException {
        Start start = start();
        GameComponent component = seeking(start);
        class_3222 hider = component.getHider(start.world);

        // The powerup is put straight into the hider's hand. Playing it empties the hand and sets
        // the flag that cancels the next question.
        component.getHiderPowerups().getHand().add(ModPowerups.CANCEL_NEXT_QUESTION);
        start.command(null, "hideandseek hider play hideandseek:cancel_next_question");
        assertTrue(component.isNextQuestionCanceled());
        assertTrue(component.getHiderPowerups().getHand().isEmpty());

        // Catching the hider moves the game to INTERMISSION, and after that the component reports
        // a different hider.
        start.command(null, "hideandseek hider catch");
        assertEquals(GameState.Phase.INTERMISSION, component.getPhase());
        assertNotEquals(hider, component.getHider(start.world));
    }

    @Test
    void hidingTimeIsSetAddedAndReset() throws CommandSyntaxException {
        Start start = start();
        class_3222 alice = start.connect("Alice");
        class_3222 bob = start.connect("Bob");
        GameComponent component = GameComponent.get(start.world);
        start.command(null, "hideandseek join @a");

        // Durations are stored in ticks at 20 per second. Setting 5s gives both players 100, and
        // Alice's added 1.5s brings her to 130. Alice can only run add after the op line, because
        // a player without it is refused.
        start.command(null, "hideandseek hiding_time set @a 5s");
        start.command(null, "op Alice");
        start.command(alice, "hideandseek hiding_time add @s 1.5s");
        assertEquals(130, component.getGamePlayer(alice.method_5667()).getHidingTime());
        assertEquals(100, component.getGamePlayer(bob.method_5667()).getHidingTime());
        assertEquals(130, sent(start, bob, HidingTimeS2CPayload.class).getLast().times().getInt(alice.method_5667()));

        // A day is 24000 ticks, so Bob's 100 becomes 24100. Reset brings his time back to 0.
        start.command(null, "hideandseek hiding_time add Bob 1d");
        assertEquals(24100, component.getGamePlayer(bob.method_5667()).getHidingTime());
        start.command(null, "hideandseek hiding_time reset Bob");
        assertEquals(0, component.getGamePlayer(bob.method_5667()).getHidingTime());
    }

    @Test
    void markingCommandsChangeTheMarkedArea() throws CommandSyntaxException {
        Start start = start();
        class_3222 alice = start.connect("Alice");
        WorldMarkingComponent marking = WorldMarkingComponent.get(start.world);

        // An origin at 0 0 with size 2 creates the marking data. After mark all, both the corner
        // 0,0 and the corner 31,31 are marked, so this area spans 0 to 31 on each axis.
        start.command(null, "hideandseek mark_origin 0 0 2");
        WorldMarkingData data = marking.getData();
        assertEquals(2, data.getSize());
        // Boxes that miss the area mark nothing, not its edge.
        start.command(null, "hideandseek mark box 100 10 110 12");
        start.command(null, "hideandseek mark box -50 -50 -40 -45");
        assertFalse(data.isMarked(31, 10) || data.isMarked(0, 0));
        start.command(null, "hideandseek mark all");
        assertTrue(data.isMarked(0, 0) && data.isMarked(31, 31));
        // Box bounds are inclusive: unmarking 0..15 clears 15,15 but leaves 16,16. A box given by
        // a single corner marks only that one cell.
        start.command(null, "hideandseek unmark box 0 0 15 15");
        assertFalse(data.isMarked(15, 15));
        assertTrue(data.isMarked(16, 16));
        start.command(null, "hideandseek mark box 5 5");
        assertTrue(data.isMarked(5, 5));
        assertFalse(data.isMarked(5, 6));

        // Circle centres given with ~ are relative to Alice at 24,24. A radius of 3 unmarks 24,26
        // (distance 2) but not 24,28 (distance 4), and ~-20 ~-20 centres the next circle on 4,4.
        start.command(null, "tp Alice 24 64 24");
        start.command(null, "op Alice");
        start.command(alice, "hideandseek unmark circle ~ ~ 3");
        assertFalse(data.isMarked(24, 26));
        assertTrue(data.isMarked(24, 28));
        start.command(alice, "hideandseek mark circle ~-20 ~-20 2");
        assertTrue(data.isMarked(4, 4));
        // inverted_circle acts outside the radius. Unmarking outside 5 around 24,24 clears 24,31
        // (distance 7) and keeps 24,28 (distance 4), and marking it again reaches 0,0.
        start.command(null, "hideandseek unmark inverted_circle 24 24 5");
        assertFalse(data.isMarked(24, 31));
        assertTrue(data.isMarked(24, 28));
        start.command(null, "hideandseek mark inverted_circle 24 24 5");
        assertTrue(data.isMarked(0, 0));
        // One tick is run so that the marking edits can reach Alice as WorldMarkingChanges
        // payloads.
        start.tick(1);
        assertFalse(sent(start, alice, WorldMarkingChangesS2CPayload.class).isEmpty());

        // Clearing drops the marking data entirely, so getData returns null, and exactly one clear
        // payload is sent to Alice.
        start.command(null, "hideandseek clear_markings");
        assertNull(marking.getData());
        assertEquals(1, sent(start, alice, ClearWorldMarkingsS2CPayload.class).size());
    }

    @Test
    void cluesAndQuestionsAreSentAndCleared() throws CommandSyntaxException {
        Start start = start();
        GameComponent component = seeking(start);
        class_3222 hider = component.getHider(start.world);
        // The seeker is whichever of Alice and Bob is not the hider, because the seeking helper
        // never chooses the hider by name.
        class_3222 seeker = hider == start.player("Alice") ? start.player("Bob") : start.player("Alice");

        // The clue is given as JSON text. Only its plain string is compared, it reaches the seeker
        // and not the hider, and clearing sends the seeker an empty list.
        start.command(null, "hideandseek clue send {\"text\":\"Near a tree\",\"color\":\"green\"}");
        assertEquals("Near a tree", component.getClues().getClues().getFirst().getString());
        assertEquals("Near a tree", sent(start, seeker, CluesS2CPayload.class).getLast().clues().getFirst().getString());
        assertTrue(sent(start, hider, CluesS2CPayload.class).isEmpty());
        start.command(null, "hideandseek clue clear");
        assertTrue(component.getClues().isEmpty());
        assertTrue(sent(start, seeker, CluesS2CPayload.class).getLast().clues().isEmpty());

        // Asking in the seeker's name makes the hider receive the seeker's id as sender, and an
        // incoming clue exists while the round runs. Clearing removes both and sends the seeker an
        // empty active question.
        start.command(null, "hideandseek question ask " + seeker.method_7334().getName() + " hideandseek:x_comparison");
        assertEquals(ModQuestions.X_COMPARISON, component.getActiveQuestion().getQuestion());
        assertEquals(seeker.method_5667(), sent(start, hider, ActiveQuestionS2CPayload.class).getLast().sender().orElseThrow());
        assertNotNull(component.getIncomingClue());
        start.command(null, "hideandseek question clear");
        assertNull(component.getActiveQuestion());
        assertNull(component.getIncomingClue());
        assertTrue(sent(start, seeker, ActiveQuestionS2CPayload.class).getLast().activeQuestion().isEmpty());
        // The cleared question's half-plane is not marked with the next question's clue.
        start.command(null, "hideandseek question ask " + seeker.method_7334().getName() + " hideandseek:sky_above");
        // After 200 ticks the sky_above round is over and has left the only clue, since the
        // cleared question produced none.
        start.tick(200);
        assertEquals(1, component.getClues().getClues().size());
        assertTrue(WorldMarkingComponent.get(start.world).getData().getMarkings().stream().allMatch(ChunkMarking.Constant.UNMARKED::equals));
    }

    @Test
    void announceSendsTextAndResetEndsTheGame() throws CommandSyntaxException {
        Start start = start();
        class_3222 alice = start.connect("Alice");
        start.connect("Bob");
        GameComponent component = GameComponent.get(start.world);
        start.command(null, "hideandseek join @a");

        // Announce takes the text, then an optional y and size. With text alone the size is 1.0,
        // and a quoted plain string is accepted as text.
        start.command(null, "hideandseek announce {\"text\":\"Hi\"} 5 2.5");
        AnnouncementS2CPayload announcement = sent(start, alice, AnnouncementS2CPayload.class).getLast();
        assertEquals("Hi", announcement.text().getString());
        assertEquals(5.0f, announcement.y());
        assertEquals(2.5f, announcement.size());
        start.command(null, "hideandseek announce \"Hello there\"");
        announcement = sent(start, alice, AnnouncementS2CPayload.class).getLast();
        assertEquals("Hello there", announcement.text().getString());
        assertEquals(1.0f, announcement.size());

        // Reset removes every game player and records two ResetGame payloads, counted with a null
        // player.
        start.command(null, "hideandseek reset");
        assertEquals(0, component.getGamePlayerCount());
        assertEquals(2, sent(start, null, ResetGameS2CPayload.class).size());
    }
}
