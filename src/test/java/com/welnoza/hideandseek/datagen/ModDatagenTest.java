/*
 * Runs the mod's datagen through Start.datagen into a JUnit temporary folder and checks what it
 * writes. The first test checks the provider names it returns, in order. It then checks language
 * entries, the sound list, the marker waypoint style and the challenge data files against the
 * registries and constants they come from. The second test compares every written file byte for
 * byte with the resource at the same path on the test classpath. The read helper loads a written
 * file as JSON for the checks.
 */
package com.welnoza.hideandseek.datagen;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import com.welnoza.hideandseek.common.game.challenge.Challenge;
import com.welnoza.hideandseek.common.game.question.Question;
import com.welnoza.hideandseek.core.ModChallenges;
import com.welnoza.hideandseek.core.ModInit;
import com.welnoza.hideandseek.core.ModQuestions;
import com.welnoza.hideandseek.core.ModRegistries;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.loader.Start;
import net.minecraft.class_11326;
import net.minecraft.class_3414;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ModDatagenTest {

    @Test
    void datagenWritesLangSoundsWaypointStyleAndChallenges(@TempDir Path dir) throws IOException {
        // Start.datagen returns the names of the providers it ran; the list must match in content
        // and order, so adding, dropping or reordering a provider fails here.
        assertEquals(List.of("Language (en_us)", "Sound List", "Waypoint Styles", "Dynamic registry gen"), Start.datagen(dir));
        Path assets = dir.resolve("assets/hideandseek");

        JsonObject lang = read(assets.resolve("lang/en_us.json")).getAsJsonObject();
        // The z-comparison question needs three extra entries, keyed by suffixes on its
        // translation key; their English patterns are pinned exactly, with %1$s and %2$s as
        // positional format arguments.
        String zComparison = ModQuestions.Z_COMPARISON.getTranslationKey();
        assertEquals("%1$s is north of z=%2$s", lang.get(zComparison + ".north").getAsString());
        assertEquals("%1$s is south of z=%2$s", lang.get(zComparison + ".south").getAsString());
        assertEquals("%1$s is at z=%2$s", lang.get(zComparison + ".exact").getAsString());
        // Every question in the registry must have a lang entry under its own key; the key doubles
        // as the failure message, so the missing one is named.
        for (Question question : ModRegistries.QUESTION) {
            assertTrue(lang.has(question.getTranslationKey()), question.getTranslationKey());
        }

        JsonObject sounds = read(assets.resolve("sounds.json")).getAsJsonObject();
        // Counts the entries of class_7923.field_41172 whose id passes the MOD_ID test, so the
        // size check below fails if sounds.json holds keys for no such sound.
        int modSounds = 0;
        for (class_3414 sound : class_7923.field_41172) {
            if (sound.id().method_12836().equals(ModInit.MOD_ID)) {
                modSounds++;
                // The entry is keyed by method_12832() of the id and must list the full id string
                // as its first sound; a missing key fails here rather than in the count.
                assertEquals(sound.id().toString(), sounds.getAsJsonObject(sound.id().method_12832()).getAsJsonArray("sounds").get(0).getAsString());
            }
        }
        assertEquals(modSounds, sounds.size());

        // getOrThrow turns a decode error from class_11326.field_60323 into an exception, so a
        // malformed file fails here before the equality check on 128, 332 and marker_0 to marker_3
        // in that order.
        class_11326 marker = class_11326.field_60323.parse(JsonOps.INSTANCE, read(assets.resolve("waypoint_style/marker.json"))).getOrThrow();
        assertEquals(new class_11326(128, 332, List.of(ModInit.id("marker_0"), ModInit.id("marker_1"), ModInit.id("marker_2"), ModInit.id("marker_3"))), marker);

        Path challenges = dir.resolve("data/hideandseek/hideandseek/challenge");
        // Try-with-resources closes the directory stream that Files.list opens; the count must
        // equal the number of ModChallenges.VALUES keys, so a stray or missing file fails.
        try (Stream<Path> files = Files.list(challenges)) {
            assertEquals(ModChallenges.VALUES.size(), files.count());
        }
        for (class_5321<Challenge> key : ModChallenges.VALUES) {
            // The file name is the method_12832() of the key's method_29177() plus .json; if that
            // file is absent, read throws IOException and the test errors.
            JsonElement json = read(challenges.resolve(key.method_29177().method_12832() + ".json"));
            Challenge challenge = Challenge.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow();
            // Each decoded challenge must carry the translation key its registry key gives, that
            // key must also be in the lang file, and its criteria list must not be empty.
            assertEquals(key.zine$getTranslationKey(), challenge.translationKey());
            assertTrue(lang.has(challenge.translationKey()), challenge.translationKey());
            assertFalse(challenge.criteria().isEmpty());
        }
    }

    // The packaged resources hold what the datagen writes now: a change to a provider needs the files regenerated.
    @Test
    void packagedResourcesMatchTheDatagen(@TempDir Path dir) throws IOException {
        // The returned list is ignored here because the first test already checks it.
        Start.datagen(dir);
        try (Stream<Path> files = Files.walk(dir)) {
            for (Path file : files.filter(Files::isRegularFile).toList()) {
                // Backslashes become '/' so a path built on Windows still names a classpath
                // resource.
                String path = dir.relativize(file).toString().replace('\\', '/');
                // The leading '/' makes getResourceAsStream look from the classpath root rather
                // than from this class's package.
                try (InputStream in = ModDatagenTest.class.getResourceAsStream("/" + path)) {
                    assertNotNull(in, path + " is not packaged");
                    // The comparison is on raw bytes, so a change only in whitespace or key order
                    // also counts as out of date.
                    assertArrayEquals(Files.readAllBytes(file), in.readAllBytes(), path + " is out of date");
                }
            }
        }
    }

    /**
     * Reads the whole file as text, then parses it with Gson; text that is not valid JSON throws
     * from parseString.
     */
    private static JsonElement read(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file));
    }
}
