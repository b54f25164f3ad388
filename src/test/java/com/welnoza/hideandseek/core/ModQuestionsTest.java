/*
 * Tests the question catalogue from a seeking game where Alice seeks and Bob hides. The seeking
 * helper starts the game through the QueueScreen button. ask runs a question in Alice's name,
 * reads the incoming clue's translation key, ticks 81 so the round finishes, and returns the last
 * dot-separated part of the key as the answer. Tests move players and edit blocks, biomes and mobs
 * with console lines through run, then read the resulting marking data through marking to check
 * which side, circle or ring was ruled out.
 */
package com.welnoza.hideandseek.core;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.welnoza.hideandseek.client.screen.QueueScreen;
import com.welnoza.hideandseek.client.screen.SeekerSeekingScreen;
import com.welnoza.hideandseek.common.cca.GameComponent;
import com.welnoza.hideandseek.common.cca.WorldMarkingComponent;
import com.welnoza.hideandseek.common.game.marking.WorldMarkingData;
import com.welnoza.hideandseek.common.game.question.Question;
import com.welnoza.hideandseek.common.network.CluesS2CPayload;
import com.welnoza.hideandseek.common.network.PowerupRewardS2CPayload;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

import net.fabricmc.loader.Start;
import net.minecraft.class_1268;
import net.minecraft.class_174;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5250;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ModQuestionsTest {

    // Alice (the local client's player) seeks and Bob hides, both at (0.5, 64, 0.5) on the grass.
    private static Start seeking() throws CommandSyntaxException {
        Start start = new Start(new PrintStream(OutputStream.nullOutputStream()));
        start.connect("Alice");
        start.connect("Bob");
        start.command(null, "hideandseek join @a");
        start.open(new QueueScreen());
        start.press("hideandseek.queue.start");
        // After 100 ticks from the start press, the hider is set to Bob by name, so every answer
        // below compares Bob against Alice.
        start.tick(100);
        start.command(null, "hideandseek hider set Bob");
        start.command(null, "hideandseek hider submit_hiding_spot");
        assertTrue(GameComponent.get(start.world).isSeekingPhase());
        return start;
    }

    // Alice asks; returns the last part of the answer's key after the round has ended.
    private static String ask(Start start, String question) throws CommandSyntaxException {
        start.command(null, "hideandseek question ask Alice hideandseek:" + question);
        // The key is read before ticking, while the incoming clue is set. After 81 ticks the
        // active question must be gone, so every question asked through this helper finishes
        // within that time.
        String key = ((class_5250) GameComponent.get(start.world).getIncomingClue()).key;
        start.tick(81);
        assertNull(GameComponent.get(start.world).getActiveQuestion());
        // Only the text after the last dot is returned; for example, a key ending in .east gives
        // east.
        return key.substring(key.lastIndexOf('.') + 1);
    }

    private static void run(Start start, String... lines) throws CommandSyntaxException {
        for (String line : lines) {
            start.command(null, line);
        }
    }

    private static WorldMarkingData marking(Start start) {
        return WorldMarkingComponent.get(start.world).getData();
    }

    @Test
    void positionComparisonsAnswerAndMarkTheSideThatIsRuledOut() throws CommandSyntaxException {
        Start start = seeking();
        // Standing in the same spot first gives exact. Bob then moves to 10.5, 70, -5.5: a greater
        // x than Alice's 0.5 is east, a smaller z is north and a higher y is above.
        assertEquals("exact", ask(start, "y_comparison"));
        run(start, "tp Bob 10.5 70 -5.5");
        assertEquals("east", ask(start, "x_comparison"));
        assertEquals("north", ask(start, "z_comparison"));
        assertEquals("above", ask(start, "y_comparison"));
        // The side the hider is not on gets marked. -5,10 lies west and south of Alice and is
        // ruled out, while 5,-10 on Bob's side stays open.
        assertTrue(marking(start).isMarked(-5, 10));
        assertFalse(marking(start).isMarked(5, -10));
        // With Alice at 20.5, -20.5, Bob's x of 10.5 is west of her and his z of -5.5 is south. So
        // 25,-10 on her east and 5,-25 on her north become marked, while 5,-10 stays open.
        run(start, "tp Alice 20.5 64 -20.5");
        assertEquals("west", ask(start, "x_comparison"));
        assertEquals("south", ask(start, "z_comparison"));
        assertTrue(marking(start).isMarked(25, -10));
        assertTrue(marking(start).isMarked(5, -25));
        assertFalse(marking(start).isMarked(5, -10));
    }

    @Test
    void blockAndBiomeQuestionsCompareWhereBothStand() throws CommandSyntaxException {
        Start start = seeking();
        run(start, "tp Bob 40.5 64 40.5");
        // At first both stand on the same ground in the same biome. Both answers turn to no once
        // the block under Bob at 40 63 40 is sand and his area is desert.
        assertEquals("yes", ask(start, "standing_on_same_block_type"));
        assertEquals("yes", ask(start, "in_same_biome_type"));
        run(start, "setblock 40 63 40 sand", "fillbiome 30 30 50 50 desert");
        assertEquals("no", ask(start, "standing_on_same_block_type"));
        assertEquals("no", ask(start, "in_same_biome_type"));
    }

    @Test
    void mobQuestionComparesTheNearestMobsAndFailsWithoutOne() throws CommandSyntaxException {
        Start start = seeking();
        run(start, "tp Bob 100.5 64 0.5");
        // With no mob near either player the answer is fail. A sheep near Alice against a cat near
        // Bob gives no. A sheep at 101,64,1 is closer to Bob than the cat at 105,64,5, so his
        // nearest mob becomes a sheep and the answer is yes.
        assertEquals("fail", ask(start, "near_same_mob_type"));
        run(start, "summon sheep 5 64 5", "summon cat 105 64 5");
        assertEquals("no", ask(start, "near_same_mob_type"));
        run(start, "summon sheep 101 64 1");
        assertEquals("yes", ask(start, "near_same_mob_type"));
    }

    @Test
    void distanceQuestionsMarkInsideOrOutsideTheCircle() throws CommandSyntaxException {
        Start start = seeking();
        run(start, "tp Bob 20.5 64 0.5");
        // Bob, 20 blocks away, answers yes to within 25, so the outside is marked: 0,30 at
        // distance 30 is marked but 0,20 is not. At 30 blocks the answer is no, and the inside,
        // including 0,20, becomes marked.
        assertEquals("yes", ask(start, "distance_25"));
        assertTrue(marking(start).isMarked(0, 30));
        assertFalse(marking(start).isMarked(0, 20));
        run(start, "tp Bob 30.5 64 0.5");
        assertEquals("no", ask(start, "distance_25"));
        assertTrue(marking(start).isMarked(0, 20));
    }

    @Test
    void observationQuestionsLookAroundTheHider() throws CommandSyntaxException {
        Start start = seeking();
        // On open grass only sky_above answers yes. The third argument names the question in any
        // failure message.
        for (String question : List.of("sky_above", "in_structure", "on_leaves", "near_water", "near_lava", "near_snow", "near_flower", "in_block_light")) {
            assertEquals(question.equals("sky_above") ? "yes" : "no", ask(start, question), question);
        }
        // Every block is placed within 3 of Bob at 0,64,0, except the stone above his head, and
        // the structure spans -2..2 around him from y 60 to 64. on_leaves answers with the block's
        // own name, leaf_litter.
        run(start, "setblock 0 70 0 stone", "setblock 0 64 0 leaf_litter", "setblock 3 64 0 water", "setblock 0 64 3 lava",
                "setblock -3 64 0 snow", "setblock 0 64 -3 poppy", "place structure -2 60 -2 2 64 2");
        assertEquals("no", ask(start, "sky_above"));
        assertEquals("leaf_litter", ask(start, "on_leaves"));
        for (String question : List.of("in_structure", "near_water", "near_lava", "near_snow", "near_flower", "in_block_light")) {
            assertEquals("yes", ask(start, question), question);
        }
        // With Bob on a full leaf block and raised to y 65, above the structure's top at 64,
        // on_leaves gives yes and in_structure gives no.
        run(start, "setblock 0 64 0 oak_leaves", "tp Bob 0.5 65 0.5");
        assertEquals("yes", ask(start, "on_leaves"));
        assertEquals("no", ask(start, "in_structure"));
    }

    @Test
    void taskQuestionGivesTheItemAndWaitsForTheHidersAction() throws CommandSyntaxException {
        Start start = seeking();
        GameComponent component = GameComponent.get(start.world);
        class_3222 bob = start.player("Bob");
        start.command(null, "hideandseek question ask Alice hideandseek:place_stone");
        // Asking place_stone puts field_20391 in Bob's field_5810 slot as soon as the command
        // runs.
        assertEquals(class_1802.field_20391, bob.method_5998(class_1268.field_5810).method_7909());
        // 200 ticks later the question is waiting on the hider, and hider time stays stopped until
        // he acts.
        start.tick(200);
        assertTrue(component.getActiveQuestion().isWaitingNow());
        assertFalse(component.getPlayerManager().tickHiderTime);
        // AbstractCriterionMixin does this when the hider's criterion fires (the stand-in does not apply mixins).
        Question.ResponseTrigger trigger = component.getActiveQuestion().getQuestion().getResponseTrigger();
        assertFalse(trigger.accepts(ModCriteria.BLOCK_BROKEN));
        assertTrue(trigger.accepts(class_174.field_1191));
        component.triggerActiveQuestion();
        // 41 ticks after the trigger the round is over, the success clue names Bob and the given
        // item has left his hand.
        start.tick(41);
        assertNull(component.getActiveQuestion());
        assertEquals("question.hideandseek.place_stone.success(Bob)", component.getClues().getClues().getLast().getString());
        assertTrue(bob.method_5998(class_1268.field_5810).method_7960());
    }

    @Test
    void roundEndsWithClueRewardAndCooldownUnlessCanceled() throws CommandSyntaxException {
        Start start = seeking();
        GameComponent component = GameComponent.get(start.world);
        start.open(new SeekerSeekingScreen());
        // This time the question is asked through the seeker screen, with the tab pressed first.
        // Its marking appears only when the round ends after 81 ticks.
        assertTrue(start.press("hideandseek.seeker_seeking.tab.questions"));
        assertTrue(start.press("question.hideandseek.distance_50"));
        assertFalse(marking(start).isMarked(0, 60));
        start.tick(81);
        assertTrue(marking(start).isMarked(0, 60));
        List<class_2561> clues = component.getClues().getClues();
        // The yes clue carries Bob and the arguments 0, 0, and exactly two recorded clues payloads
        // hold this list. The round counts once, and only Bob gets a reward, made of two powerups
        // with a pickCount of 2.
        assertEquals("[question.hideandseek.distance_50.yes(Bob, 0, 0)]", clues.toString());
        assertEquals(2, start.sent.stream().filter(s -> s.payload() instanceof CluesS2CPayload p && p.clues().toString().equals(clues.toString())).count());
        assertEquals(1, component.getQuestionStates().getTimesAsked(ModQuestions.DISTANCE_50));
        List<Start.Sent> rewards = start.sent.stream().filter(s -> s.payload() instanceof PowerupRewardS2CPayload).toList();
        assertEquals(List.of(start.player("Bob")), rewards.stream().map(Start.Sent::player).toList());
        PowerupRewardS2CPayload reward = (PowerupRewardS2CPayload) rewards.getFirst().payload();
        assertEquals(2, reward.reward().powerups().size());
        assertEquals(2, reward.reward().pickCount());

        start.open(new SeekerSeekingScreen());
        // distance_50 cannot be asked again right away, so the press fails. After 220 more ticks,
        // place_stone can be asked.
        assertFalse(start.press("question.hideandseek.distance_50"));
        start.tick(220);
        // With the cancel powerup played, place_stone is accepted but gives Bob nothing. 41 ticks
        // later it ends with no new clue and no second reward, yet it still counts as asked once.
        // The reward count includes the earlier round because sent is never cleared in this test.
        component.getHiderPowerups().getHand().add(ModPowerups.CANCEL_NEXT_QUESTION);
        start.command(null, "hideandseek hider play hideandseek:cancel_next_question");
        start.open(new SeekerSeekingScreen());
        assertTrue(start.press("question.hideandseek.place_stone"));
        assertTrue(start.player("Bob").method_5998(class_1268.field_5810).method_7960());
        start.tick(41);
        assertNull(component.getActiveQuestion());
        assertEquals(1, component.getClues().getClues().size());
        assertEquals(1, start.sent.stream().filter(s -> s.payload() instanceof PowerupRewardS2CPayload).count());
        assertEquals(1, component.getQuestionStates().getTimesAsked(ModQuestions.PLACE_STONE));
    }
}
