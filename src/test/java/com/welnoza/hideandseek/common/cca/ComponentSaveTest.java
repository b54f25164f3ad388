/*
 * Saves a game in the seeking phase to components.json in a temporary world folder, then loads it
 * into a new Start on the same folder. The test checks two things: saving again writes the
 * identical file, and each player who joins the loaded game receives the same payloads, byte for
 * byte, as a player joining the saved one. received captures a join's payloads by noting where
 * Start.sent ends, running the join, then encoding each new payload for the named player through
 * its class's static CODEC field.
 */
package com.welnoza.hideandseek.common.cca;

import com.welnoza.hideandseek.client.screen.QueueScreen;
import com.welnoza.hideandseek.common.game.powerup.PowerupReward;
import com.welnoza.hideandseek.common.network.PickPowerupsC2SPayload;

import io.netty.buffer.ByteBufUtil;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.Start;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ComponentSaveTest {
    private static final PrintStream QUIET = new PrintStream(OutputStream.nullOutputStream());
    private static final List<String> NAMES = List.of("Alice", "Bob");

    @TempDir
    Path folder;

    // A game in the seeking phase is saved and read back on the same world folder: it writes the same data again,
    // and each player joining the new start receives what a player joining the saved game received.
    @Test
    void savedGameComesBackToJoiningPlayers() throws Exception {
        // Passing folder makes the world save and load under the JUnit temporary directory.
        Start start = new Start(QUIET, this.folder);
        NAMES.forEach(start::connect);
        start.command(null, "hideandseek size 4");
        start.command(null, "hideandseek join @a");
        start.open(new QueueScreen());
        assertTrue(start.press("hideandseek.queue.start"));
        // 101 ticks carries the game past the 100-tick intermission into hiding.
        start.tick(101);
        GameComponent game = GameComponent.get(start.world);
        class_3222 hider = game.getHider(start.world);
        // The game picks the hider, so the seeker is whichever of the two names the hider is not.
        class_3222 seeker = start.player(hider.method_7334().getName().equals("Alice") ? "Bob" : "Alice");
        start.command(null, "hideandseek hider submit_hiding_spot");
        assertTrue(game.isSeekingPhase());
        start.command(null, "hideandseek mark circle 8 8 6");
        start.command(null, "hideandseek challenge add hideandseek:make_mud");
        start.command(null, "hideandseek clue send \"north of the river\"");
        start.command(null, "hideandseek question ask " + seeker.method_7334().getName() + " hideandseek:distance_100");
        start.tick(100);
        PowerupReward reward = game.getHiderPowerups().getRewardQueue().getFirst();
        // The hider takes the first reward's first pickCount powerups with no discards, so a
        // non-empty hand is saved.
        ServerPlayNetworking.receive(hider, new PickPowerupsC2SPayload(reward.powerups().subList(0, reward.pickCount()), List.of()));
        start.command(null, "hideandseek question ask " + seeker.method_7334().getName() + " hideandseek:distance_50");
        // A second question is still active three ticks later, so an active question is part of
        // the saved state too.
        start.tick(3);
        assertFalse(game.getHiderPowerups().getHand().isEmpty());
        assertNotNull(game.getActiveQuestion());

        start.save();
        String saved = Files.readString(this.folder.resolve("components.json"));
        List<String> expected = new ArrayList<>();
        for (String name : NAMES) {
            class_3222 player = start.player(name);
            // The players already online re-run the JOIN callbacks through the invoker. This
            // records what a newly joining player of the saved game would receive.
            expected.addAll(received(start, name, () -> ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, new PacketSender() {}, start.server)));
        }

        // Building the second Start reads the folder. Saving it at once must give the same text,
        // which shows nothing is lost between load and save.
        Start again = new Start(QUIET, this.folder);
        again.save();
        assertEquals(saved, Files.readString(this.folder.resolve("components.json")));
        List<String> actual = new ArrayList<>();
        for (String name : NAMES) {
            // Here the players really connect, in NAMES order, so both lists line up entry by
            // entry.
            actual.addAll(received(again, name, () -> again.connect(name)));
        }
        assertEquals(expected, actual);
    }

    // The payloads that the named player receives while join runs, each as its id and the bytes its codec writes.
    @SuppressWarnings("unchecked")
    private static List<String> received(Start start, String name, Runnable join) throws ReflectiveOperationException {
        // from marks where this join's payloads begin in the shared sent list.
        int from = start.sent.size();
        join.run();
        List<String> payloads = new ArrayList<>();
        for (Start.Sent sent : start.sent.subList(from, start.sent.size())) {
            if (sent.player().method_7334().getName().equals(name)) {
                class_8710 payload = sent.payload();
                class_9129 buf = new class_9129();
                ((class_9139<class_9129, class_8710>) payload.getClass().getField("CODEC").get(null)).encode(buf, payload);
                // Each line is prefixed with the player's name and the payload id, so a mismatch
                // shows which payload differs.
                payloads.add(name + " " + payload.method_56479().id() + " " + ByteBufUtil.hexDump(buf));
            }
        }
        return payloads;
    }
}
