/*
 * Tests the challenge subcommands and the recipe ingredient criterion. The command test runs each
 * line through statuses, which clears the recorded payloads, runs the line from the console and
 * flattens every ChallengeStatus payload into "player status" strings. Each assertion therefore
 * sees only what that one command sent. Alice is set as hider, so Bob is the only seeker. The
 * second test captures the predicates the criterion hands to method_22510 and tests them against
 * one set of conditions.
 */
package com.welnoza.hideandseek.common.game.challenge;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.welnoza.hideandseek.common.criterion.RecipeIngredientsCriterion;
import com.welnoza.hideandseek.common.network.AnnouncementS2CPayload;
import com.welnoza.hideandseek.common.network.ChallengeStatusS2CPayload;
import com.welnoza.hideandseek.common.network.ChallengeStatusS2CPayload.Status;
import com.welnoza.hideandseek.core.ModChallenges;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import net.fabricmc.loader.Start;
import net.minecraft.class_1802;
import net.minecraft.class_2073;
import net.minecraft.class_3222;
import net.minecraft.class_6880;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ChallengeCommandTest {

    @Test
    void challengeCommandsSendStatusesAndAnnounceCompletionToSeekers() throws CommandSyntaxException {
        Start start = new Start(new PrintStream(OutputStream.nullOutputStream()));
        start.connect("Alice");
        start.connect("Bob");
        start.command(null, "hideandseek join @a");
        start.command(null, "hideandseek hider set Alice");

        // The challenge comes from the data pack file, decoded with its criteria.
        assertEquals(List.of("Alice " + Status.ADD, "Bob " + Status.ADD), statuses(start, "hideandseek challenge add hideandseek:make_mud"));
        // The challenge holder is read from the last recorded payload, which is the status payload
        // of the add line. Its key, translation key and single criterion are then checked.
        class_6880<Challenge> mud = ((ChallengeStatusS2CPayload) start.sent.getLast().payload()).statuses().keySet().iterator().next();
        assertEquals(ModChallenges.MAKE_MUD, mud.method_40230().orElseThrow());
        assertEquals("challenge.hideandseek.make_mud", mud.comp_349().translationKey());
        assertEquals(1, mud.comp_349().criteria().size());

        // An active challenge is neither started again nor removed twice.
        assertEquals(List.of(), statuses(start, "hideandseek challenge start hideandseek:make_mud"));
        assertEquals(List.of("Alice " + Status.START, "Bob " + Status.START), statuses(start, "hideandseek challenge start hideandseek:touch_bedrock"));
        assertEquals(List.of("Alice " + Status.REMOVE, "Bob " + Status.REMOVE), statuses(start, "hideandseek challenge remove hideandseek:touch_bedrock"));
        assertEquals(List.of(), statuses(start, "hideandseek challenge remove hideandseek:touch_bedrock"));

        // The recorded payloads are cleared here rather than by the helper, so both the
        // announcements and the statuses from this one line can be read. The announcement goes
        // only to Bob, not to Alice the hider, while both players get COMPLETE. A second complete
        // sends nothing.
        start.sent.clear();
        start.command(null, "hideandseek challenge complete hideandseek:make_mud");
        List<String> announced = start.sent.stream().filter(sent -> sent.payload() instanceof AnnouncementS2CPayload)
                .map(sent -> sent.player().method_7334().getName() + " " + ((AnnouncementS2CPayload) sent.payload()).text().getString()).toList();
        assertEquals(List.of("Bob hideandseek.challenge.complete"), announced);
        assertEquals(List.of("Alice " + Status.COMPLETE, "Bob " + Status.COMPLETE), statuses(start, null));
        assertEquals(List.of(), statuses(start, "hideandseek challenge complete hideandseek:make_mud"));

        // An unknown challenge id makes the command throw.
        assertThrows(CommandSyntaxException.class, () -> start.command(null, "hideandseek challenge add hideandseek:no_such_challenge"));
    }

    @Test
    void eachIngredientPredicateTakesItsOwnIngredient() {
        List<Predicate<RecipeIngredientsCriterion.Conditions>> triggers = new ArrayList<>();
        // The anonymous subclass stores each predicate instead of dispatching it. This lets
        // trigger be called with a null player.
        RecipeIngredientsCriterion criterion = new RecipeIngredientsCriterion() {
            @Override
            protected void method_22510(class_3222 player, Predicate<RecipeIngredientsCriterion.Conditions> predicate) {
                triggers.add(predicate);
            }
        };
        class_2073 stone = new class_2073(Optional.of(List.of(class_1802.field_20391)), Optional.empty(), Optional.empty());
        // The conditions need two ingredients that both match stone. The first trigger has two
        // matching stacks and passes. The second has one matching stack and one field_8858 stack
        // and fails, which shows that one stack cannot fill both ingredients.
        RecipeIngredientsCriterion.Conditions twoStones = new RecipeIngredientsCriterion.Conditions(Optional.empty(), List.of(stone, stone));
        criterion.trigger(null, List.of(class_1802.field_20391.method_7854(), class_1802.field_20391.method_7854()));
        criterion.trigger(null, List.of(class_1802.field_20391.method_7854(), class_1802.field_8858.method_7854()));
        assertEquals(List.of(true, false), triggers.stream().map(trigger -> trigger.test(twoStones)).toList());
    }

    // Runs the line (when given) and lists the challenge statuses sent since the last call, as "player status".
    private static List<String> statuses(Start start, String line) throws CommandSyntaxException {
        if (line != null) {
            start.sent.clear();
            start.command(null, line);
        }
        // Each payload's map values are expanded in the order the payloads were recorded, so the
        // expected lists rely on Alice's payload being recorded before Bob's.
        return start.sent.stream().filter(sent -> sent.payload() instanceof ChallengeStatusS2CPayload)
                .flatMap(sent -> ((ChallengeStatusS2CPayload) sent.payload()).statuses().values().stream().map(status -> sent.player().method_7334().getName() + " " + status)).toList();
    }
}
