/*
 * Drives the client screens through a simulated client and server. Each test builds a Start with
 * Alice and Bob connected, runs server commands, opens screens, presses buttons by their text key,
 * clicks widgets and advances ticks. It then checks the payloads the client sent and the state
 * mirrored in GameLayer.INSTANCE and the minimap textures. The helpers chain: start records every
 * outgoing payload in sent, hiding builds on start to reach the hiding phase, and seeking builds
 * on hiding to reach seeking.
 */
package com.welnoza.hideandseek.client;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.welnoza.hideandseek.client.layer.GameLayer;
import com.welnoza.hideandseek.client.screen.HiderHidingScreen;
import com.welnoza.hideandseek.client.screen.MinimapWidget;
import com.welnoza.hideandseek.client.screen.PlayPowerupScreen;
import com.welnoza.hideandseek.client.screen.PowerupRewardScreen;
import com.welnoza.hideandseek.client.screen.PowerupWidget;
import com.welnoza.hideandseek.client.screen.QueueScreen;
import com.welnoza.hideandseek.client.screen.SeekerSeekingScreen;
import com.welnoza.hideandseek.client.texture.MinimapTextureManager;
import com.welnoza.hideandseek.client.util.ClientWorldMarkings;
import com.welnoza.hideandseek.common.game.powerup.Powerup;
import com.welnoza.hideandseek.common.game.state.GameDimensions;
import com.welnoza.hideandseek.common.game.question.Question;
import com.welnoza.hideandseek.common.network.AskQuestionC2SPayload;
import com.welnoza.hideandseek.common.network.MarkWorldC2SPayload;
import com.welnoza.hideandseek.common.network.PickPowerupsC2SPayload;
import com.welnoza.hideandseek.common.network.PlayPowerupC2SPayload;
import com.welnoza.hideandseek.common.network.QueueC2SPayload;
import com.welnoza.hideandseek.common.network.StartC2SPayload;
import com.welnoza.hideandseek.common.network.SubmitHidingSpotC2SPayload;
import com.welnoza.hideandseek.common.network.TeleportC2SPayload;
import com.welnoza.hideandseek.core.ModRegistries;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.Start;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ClientTest {
    /**
     * JUnit makes a new instance for each test method, so each test starts with an empty list.
     */
    private final List<class_8710> sent = new ArrayList<>();

    // A fresh start with Alice (the local player) and Bob; what the client sends is also kept in sent.
    private Start start() {
        Start start = new Start(new PrintStream(OutputStream.nullOutputStream()));
        // The previous delivery is captured first so the wrapper can still forward each payload.
        // Without the forward, the server would never receive what the client sends.
        Consumer<class_8710> delivery = ClientPlayNetworking.delivery;
        ClientPlayNetworking.delivery = payload -> {
            this.sent.add(payload);
            delivery.accept(payload);
        };
        start.connect("Alice");
        start.connect("Bob");
        return start;
    }

    // Both players queued and the game started from the queue screen, with the given hider, up to the hiding phase.
    private Start hiding(String hider) throws CommandSyntaxException {
        Start start = this.start();
        start.command(null, "hideandseek join @a");
        start.open(new QueueScreen());
        start.press("hideandseek.queue.start");
        // The hider is set after start so it replaces whichever player the game chose.
        start.command(null, "hideandseek hider set " + hider);
        // Intermission lasts 100 ticks, so 105 ends inside the hiding phase with five ticks to
        // spare.
        start.tick(105);
        return start;
    }

    private Start seeking(String hider) throws CommandSyntaxException {
        Start start = this.hiding(hider);
        start.command(null, "hideandseek hider submit_hiding_spot");
        // One tick is advanced so the seeking phase set on the server reaches the client before a
        // test reads it.
        start.tick(1);
        return start;
    }

    // One pixel of a minimap texture, read through the image's ABGR copy.
    private static int pixel(class_2960 texture, int x, int y) {
        class_1011 image = ((class_1043) class_310.method_1551().method_1531().method_4619(texture)).method_4525();
        // Rows are biomeWidth long. On the 256-wide image of a 1024-block area, (3, 3) reads index
        // 3 + 3 * 256 = 771.
        return image.method_48463()[x + y * GameLayer.INSTANCE.getDimensions().biomeWidth()];
    }

    // Clicks a point of the open screen's minimap, given as fractions of its size.
    private static void clickMinimap(Start start, double fx, double fy) {
        // The first MinimapWidget among the open screen's children is used, and orElseThrow fails
        // the test if there is none.
        class_339 minimap = start.client.field_1755.children().stream().filter(MinimapWidget.class::isInstance).findFirst().orElseThrow();
        // Fractions scale the widget's size from its top-left corner; for a 160-pixel widget,
        // (0.25, 0.75) lands 40 right and 120 down. The assertion requires the click to be
        // handled.
        assertTrue(start.click(minimap.method_46426() + fx * minimap.method_25368(), minimap.method_46427() + fy * minimap.method_25364()));
    }

    private <T extends class_8710> T lastSent(Class<T> type) {
        // Searching the reversed list returns the most recent payload of the type; orElseThrow
        // fails the test when none was sent.
        return type.cast(this.sent.reversed().stream().filter(type::isInstance).findFirst().orElseThrow());
    }

    @Test
    void queueScreenJoinsAndStarts() throws CommandSyntaxException {
        Start start = this.start();
        start.open(new QueueScreen());
        assertTrue(start.press("hideandseek.queue.join"));
        assertEquals(new QueueC2SPayload(true), this.lastSent(QueueC2SPayload.class));
        assertTrue(GameLayer.INSTANCE.hasPlayer(start.client.field_1724));
        // With only Alice queued, pressing start is refused.
        assertFalse(start.press("hideandseek.queue.start"));

        start.command(null, "hideandseek join Bob");
        // One tick lets the client learn of Bob's server-side join before start is pressed again.
        start.tick(1);
        assertTrue(start.press("hideandseek.queue.start"));
        assertInstanceOf(StartC2SPayload.class, this.sent.getLast());
        // Starting closes the screen and moves to the intermission, not straight to hiding.
        assertNull(start.client.field_1755);
        assertTrue(GameLayer.INSTANCE.isIntermissionPhase());
    }

    @Test
    void hiderHidingScreenTeleportsAndSubmitsTheSpot() throws CommandSyntaxException {
        Start start = this.hiding("Alice");
        start.open(new HiderHidingScreen());
        clickMinimap(start, 0.25, 0.75);
        TeleportC2SPayload teleport = this.lastSent(TeleportC2SPayload.class);
        // The point is left of and below the centre, which the assertion expects as negative x and
        // positive z. The map's horizontal axis follows x and its vertical axis follows z.
        assertTrue(teleport.hider() && teleport.x() < 0 && teleport.z() > 0);
        // Several ticks pass before Alice's position is read, because a teleport into an unloaded
        // chunk lands on a later tick.
        start.tick(6);
        class_3222 alice = start.player("Alice");
        assertEquals(teleport.x(), alice.method_31477());
        assertEquals(teleport.z(), alice.method_31479());

        start.open(new HiderHidingScreen());
        assertTrue(start.press("hideandseek.hider_hiding.submit_hiding_spot"));
        assertInstanceOf(SubmitHidingSpotC2SPayload.class, this.sent.getLast());
        // The phase is checked right after the press, with no tick in between.
        assertTrue(GameLayer.INSTANCE.isSeekingPhase());
    }

    @Test
    void seekerSeekingScreenAsksQuestionsAndShowsClues() throws CommandSyntaxException {
        // Bob hides, so Alice, the client, is the seeker who may ask questions.
        Start start = this.seeking("Bob");
        start.open(new SeekerSeekingScreen());
        assertTrue(start.press("hideandseek.seeker_seeking.tab.questions"));
        assertTrue(start.press("question.hideandseek.z_comparison"));
        Question question = this.lastSent(AskQuestionC2SPayload.class).question();
        assertEquals(ModRegistries.QUESTION.get(class_2960.method_60655("hideandseek", "z_comparison")), question);
        // Pressing the question both sends the payload and makes it GameLayer's active question,
        // with no tick needed.
        assertEquals(question, GameLayer.INSTANCE.getActiveQuestion().getQuestion());

        start.open(new SeekerSeekingScreen());
        assertTrue(start.press("hideandseek.seeker_seeking.tab.clues"));
        // The clue arrives while the clues tab is already open. draw returns the rendered strings,
        // so the new clue shows without reopening the screen.
        start.command(null, "hideandseek clue send \"north of here\"");
        assertTrue(start.draw().contains("north of here"));
    }

    @Test
    void seekerMinimapMarksTheWorldOnTheMarkingImage() throws CommandSyntaxException {
        Start start = this.hiding("Bob");
        // A chunk marked while hiding stays on the marking image once seeking starts.
        GameDimensions area = GameLayer.INSTANCE.getDimensions();
        // The box spans x1 to x1 + 15, one 16-block chunk at the area's corner. At four blocks per
        // pixel that covers pixels 0 to 3, so (3, 3) lies inside it.
        start.command(null, "hideandseek mark box " + area.x1() + " " + area.z1() + " " + (area.x1() + 15) + " " + (area.z1() + 15));
        start.tick(1);
        start.command(null, "hideandseek hider submit_hiding_spot");
        // The mark is made during hiding, and the textures are read 20 ticks after seeking begins.
        start.tick(20);
        assertEquals(0xCC000000, pixel(MinimapTextureManager.MARKING_TEXTURE, 3, 3));
        // Terrain is drawn for the client's loaded chunks around Alice (the centre), not for the far corner.
        assertNotEquals(0, pixel(MinimapTextureManager.TERRAIN_TEXTURE, 128, 128));
        assertEquals(0, pixel(MinimapTextureManager.TERRAIN_TEXTURE, 0, 0));

        start.open(new SeekerSeekingScreen());
        assertTrue(start.press("hideandseek.seeker_seeking.tab.minimap"));
        assertTrue(start.press("hideandseek.minimap.click_action.draw"));
        // Draw mode takes two clicks as opposite corners. Going from the quarter point to the
        // centre gives x1 < x2 and z1 < z2.
        clickMinimap(start, 0.25, 0.25);
        clickMinimap(start, 0.5, 0.5);
        MarkWorldC2SPayload mark = this.lastSent(MarkWorldC2SPayload.class);
        assertTrue(mark.value() && mark.x1() < mark.x2() && mark.z1() < mark.z2());
        // One tick lets the server apply the mark and send it back before the image is read.
        start.tick(1);
        // One pixel per 4x4 blocks of the 1024-block area: (96, 96) lies in the marked box, (200, 200) outside it.
        assertEquals(0xCC000000, pixel(MinimapTextureManager.MARKING_TEXTURE, 96, 96));
        assertEquals(0, pixel(MinimapTextureManager.MARKING_TEXTURE, 200, 200));
    }

    @Test
    void powerupRewardScreenOpensAndPicks() throws CommandSyntaxException {
        Start start = this.seeking("Alice");
        start.command(null, "hideandseek question ask Bob hideandseek:z_comparison");
        // The loop ticks until any screen opens, up to 1000 ticks; the next line requires that
        // screen to be the reward screen.
        for (int i = 0; i < 1000 && start.client.field_1755 == null; i++) {
            start.tick(1);
        }
        assertInstanceOf(PowerupRewardScreen.class, start.client.field_1755);
        List<PowerupWidget> rewards = start.client.field_1755.children().stream().filter(PowerupWidget.class::isInstance).map(PowerupWidget.class::cast).toList();
        // Only as many widgets as the first queued reward allows are clicked. The +1 offsets put
        // each click just inside a widget's top-left corner.
        int picks = GameLayer.INSTANCE.getHiderPowerups().getRewardQueue().getFirst().pickCount();
        for (PowerupWidget widget : rewards.subList(0, picks)) {
            assertTrue(start.click(widget.method_46426() + 1, widget.method_46427() + 1));
        }
        assertTrue(start.press("hideandseek.powerup_reward.confirm"));
        PickPowerupsC2SPayload pick = this.lastSent(PickPowerupsC2SPayload.class);
        assertEquals(rewards.subList(0, picks).stream().map(widget -> widget.powerup).toList(), pick.picked());
        // The hand equals the picks in click order, so it held nothing before.
        assertEquals(pick.picked(), GameLayer.INSTANCE.getHiderPowerups().getHand());
    }

    @Test
    void playPowerupScreenPlaysIt() {
        // No game is running here: start only connects the players, and the play dialog still
        // sends its payload.
        Start start = this.start();
        Powerup powerup = ModRegistries.POWERUP.get(class_2960.method_60655("hideandseek", "cancel_next_question"));
        start.open(new PlayPowerupScreen(powerup));
        assertTrue(start.press("gui.yes"));
        assertEquals(new PlayPowerupC2SPayload(powerup), this.sent.getLast());
        // draw reports translation keys as they stand, so the key itself is searched for.
        assertTrue(start.draw().contains("hideandseek.play_powerup"));
    }

    @Test
    void serverPayloadsReachGameLayer() throws CommandSyntaxException {
        Start start = this.seeking("Bob");
        GameLayer layer = GameLayer.INSTANCE;
        UUID alice = start.player("Alice").method_5667();
        // The hiding time is set and the question asked on the server; the single tick that
        // follows carries both to the client.
        start.command(null, "hideandseek hiding_time set Alice 100");
        start.command(null, "hideandseek question ask Alice hideandseek:z_comparison");
        start.tick(1);
        assertEquals(2, layer.getGamePlayerCount());
        assertEquals(start.player("Bob").method_5667(), layer.getPlayerManager().hider.getUuid());
        assertEquals(100, layer.getGamePlayer(alice).getHidingTime());
        assertTrue(layer.isSeekingPhase() && layer.isSeeker() && layer.getDimensions() != null);
        Question question = layer.getActiveQuestion().getQuestion();
        // The cooldown is read one tick after the question was asked.
        assertEquals(299, layer.getSeekerQuestionCooldown());

        // Ticks until the active question clears, capped at 1000. The answered question is then
        // counted once and has produced one clue.
        for (int i = 0; i < 1000 && layer.getActiveQuestion() != null; i++) {
            start.tick(1);
        }
        assertEquals(1, layer.getQuestionStates().getTimesAsked(question));
        assertEquals(1, layer.getClues().getClues().size());

        // The reset takes effect on the client with no tick; phase, players, clues and markings
        // are all read right after it.
        start.command(null, "hideandseek reset");
        assertTrue(layer.isQueueingPhase());
        assertEquals(0, layer.getGamePlayerCount());
        assertTrue(layer.getClues().getClues().isEmpty());
        assertNull(ClientWorldMarkings.INSTANCE.getData());
    }

    @Test
    void hudDrawsTheSublayers() throws CommandSyntaxException {
        Start start = this.start();
        start.command(null, "hideandseek join @a");
        start.command(null, "hideandseek hider set Bob");
        // The hider's timer is paused, and both players are given 100 ticks.
        start.command(null, "hideandseek hider pause_timer");
        start.command(null, "hideandseek hiding_time set @a 100");
        start.command(null, "hideandseek announce \"hello\"");
        start.command(null, "hideandseek hider announce");
        start.tick(30);
        List<String> drawn = start.draw();
        // 100 ticks is 00:05 at 20 ticks a second. The value is unchanged after 30 ticks, and it
        // is drawn once for each of the two players.
        assertEquals(2, Collections.frequency(drawn, "00:05"));
        assertTrue(drawn.contains("hello"));
        assertTrue(drawn.containsAll(List.of("hideandseek.hider_announcement.hider", "hideandseek.hider_announcement.seekers")));
    }
}
