/*
 * Defines the mod's questions, each registered through ModInit.REGISTRY when this interface first
 * initializes. Each question is built from a Question.Builder. Its response lambda picks a
 * translation-key suffix such as ".yes", ".no" or ".exact" from the hider's and seeker's state and
 * returns translatable text. Some questions also get a marking modifier that marks map regions
 * from the same comparison, a category, a hider modifier that hands the hider an item, or a
 * trigger naming a player action. The private static helpers at the end supply the shared pieces:
 * block scans, mob lookup, offhand items, distance tests and the comparison suffix.
 */
package com.welnoza.hideandseek.core;

import com.welnoza.hideandseek.common.game.question.Question;

import it.unimi.dsi.fastutil.ints.IntList;

import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_156;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1944;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.class_3486;
import net.minecraft.class_4051;
import net.minecraft.class_6880;
import net.minecraft.class_9283;
import net.minecraft.class_9284;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

public interface ModQuestions {
    /**
     * Compares block Z through comparisonSuffix. A hider at Z 120 asked by a seeker at Z 100 gets
     * ".south", and the seeker's Z follows the hider's profile name as a message argument.
     */
    Question Z_COMPARISON = ModInit.REGISTRY.question("z_comparison", Question.builder()
            .response((hider, world, component, seeker, translationKey) -> {
                String postfix = comparisonSuffix(hider.method_31479(), seeker.method_31479(), ".south", ".north");
                return class_2561.method_43469(translationKey + postfix, hider.method_7334().getName(), seeker.method_31479());
            })
            .markingModifier((hider, world, marking, seeker, minX, minZ, maxX, maxZ) -> {
                int hiderZ = hider.method_31479();
                int seekerZ = seeker.method_31479();
                if (hiderZ == seekerZ) {
                    marking.mark(minX, minZ, maxX, seekerZ - 1, true);
                    marking.mark(minX, seekerZ + 1, maxX, maxZ, true);
                } else if (hiderZ > seekerZ) {
                    marking.mark(minX, minZ, maxX, seekerZ, true);
                } else {
                    marking.mark(minX, seekerZ, maxX, maxZ, true);
                }
            }));
    /**
     * Same scheme as Z_COMPARISON on block X, with a larger hider X answering ".east" and a
     * smaller one ".west". The marking cuts the bounds along the line at seekerX.
     */
    Question X_COMPARISON = ModInit.REGISTRY.question("x_comparison", Question.builder()
            .response((hider, world, component, seeker, translationKey) -> {
                String postfix = comparisonSuffix(hider.method_31477(), seeker.method_31477(), ".east", ".west");
                return class_2561.method_43469(translationKey + postfix, hider.method_7334().getName(), seeker.method_31477());
            })
            .markingModifier((hider, world, marking, seeker, minX, minZ, maxX, maxZ) -> {
                int hiderX = hider.method_31477();
                int seekerX = seeker.method_31477();
                if (hiderX == seekerX) {
                    marking.mark(minX, minZ, seekerX - 1, maxZ, true);
                    marking.mark(seekerX + 1, minZ, maxX, maxZ, true);
                } else if (hiderX > seekerX) {
                    marking.mark(minX, minZ, seekerX, maxZ, true);
                } else {
                    marking.mark(seekerX, minZ, maxX, maxZ, true);
                }
            }));
    /**
     * Y is compared only for the text answer, with no marking modifier.
     */
    Question Y_COMPARISON = ModInit.REGISTRY.question("y_comparison", Question.builder()
            .response((hider, world, component, seeker, translationKey) -> {
                String postfix = comparisonSuffix(hider.method_31478(), seeker.method_31478(), ".above", ".below");
                return class_2561.method_43469(translationKey + postfix, hider.method_7334().getName(), seeker.method_31478());
            }));
    /**
     * Answers yes when the hider's state from method_25936 is of the seeker's block, tested with
     * method_27852 on the block, so two different states of one block still match. The seeker's
     * block name goes into the message.
     */
    Question STANDING_ON_SAME_BLOCK_TYPE = ModInit.REGISTRY.question("standing_on_same_block_type", Question.builder()
            .response((hider, world, component, seeker, translationKey) -> {
                class_2680 seekerBlock = seeker.method_25936();
                class_2680 hiderBlock = hider.method_25936();

                String postfix = hiderBlock.method_27852(seekerBlock.method_26204()) ? ".yes" : ".no";
                return class_2561.method_43469(translationKey + postfix, hider.method_7334().getName(), seekerBlock.method_26204().method_9518());
            }));
    /**
     * Biomes are compared as registry holders with equals. The shown name is a translation key
     * built from the "biome" prefix and the seeker's biome key, and a holder without a key shows a
     * literal "?".
     */
    Question IN_SAME_BIOME_TYPE = ModInit.REGISTRY.question("in_same_biome_type", Question.builder()
            .response((hider, world, component, seeker, translationKey) -> {
                class_6880<class_1959> seekerBiome = world.method_23753(seeker.method_24515());
                class_6880<class_1959> hiderBiome = world.method_23753(hider.method_24515());

                String postfix = seekerBiome.equals(hiderBiome) ? ".yes" : ".no";
                class_2561 name = seekerBiome.method_40230().map(key -> class_2561.method_43471(class_156.method_646("biome", key.method_29177()))).orElse(class_2561.method_43470("?"));
                return class_2561.method_43469(translationKey + postfix, hider.method_7334().getName(), name);
            }));
    /**
     * Finds the nearest mob type within range 32 of each player. If the seeker has none, the
     * answer is ".fail" with the seeker's name first. A hider with no mob nearby yields null,
     * equals returns false, and the answer is ".no".
     */
    Question NEAR_SAME_MOB_TYPE = ModInit.REGISTRY.question("near_same_mob_type", Question.builder()
            .response((hider, world, component, seeker, translationKey) -> {
                class_1299<?> seekerMob = getNearestMobType(seeker, 32);
                if (seekerMob == null)
                    return class_2561.method_43469(translationKey + ".fail", seeker.method_7334().getName(), hider.method_7334().getName());

                class_1299<?> hiderMob = getNearestMobType(hider, 32);
                String postfix = seekerMob.equals(hiderMob) ? ".yes" : ".no";
                return class_2561.method_43469(translationKey + postfix, hider.method_7334().getName(), class_2561.method_43471(seekerMob.method_5882()));
            }));
    /**
     * The five distance questions differ only in radius, and response and marking are built from
     * the same number, so the answer and its circle agree.
     */
    Question DISTANCE_500 = ModInit.REGISTRY.question("distance_500", Question.builder()
            .category(Question.Category.DISTANCE)
            .response(distance(500))
            .markingModifier(distanceMarking(500)));
    Question DISTANCE_250 = ModInit.REGISTRY.question("distance_250", Question.builder()
            .category(Question.Category.DISTANCE)
            .response(distance(250))
            .markingModifier(distanceMarking(250)));
    Question DISTANCE_100 = ModInit.REGISTRY.question("distance_100", Question.builder()
            .category(Question.Category.DISTANCE)
            .response(distance(100))
            .markingModifier(distanceMarking(100)));
    Question DISTANCE_50 = ModInit.REGISTRY.question("distance_50", Question.builder()
            .category(Question.Category.DISTANCE)
            .response(distance(50))
            .markingModifier(distanceMarking(50)));
    Question DISTANCE_25 = ModInit.REGISTRY.question("distance_25", Question.builder()
            .category(Question.Category.DISTANCE)
            .response(distance(25))
            .markingModifier(distanceMarking(25)));
    /**
     * Tests sky visibility at the block holding the position from method_33571, floored to whole
     * block coordinates.
     */
    Question SKY_ABOVE = ModInit.REGISTRY.question("sky_above", Question.builder()
            .category(Question.Category.OBSERVATION)
            .response((hider, world, component, seeker, translationKey) -> {
                String postfix = world.method_8311(class_2338.method_49638(hider.method_33571())) ? ".yes" : ".no";
                return class_2561.method_43469(translationKey + postfix, hider.method_7334().getName());
            }));
    /**
     * The structure filter accepts every structure, so the answer is yes whenever the start found
     * at the hider's block reports true from method_16657.
     */
    Question IN_STRUCTURE = ModInit.REGISTRY.question("in_structure", Question.builder()
            .category(Question.Category.OBSERVATION)
            .response((hider, world, component, seeker, translationKey) -> {
                String postfix = world.method_27056().method_41413(hider.method_24515(), (structure) -> true).method_16657() ? ".yes" : ".no";
                return class_2561.method_43469(translationKey + postfix, hider.method_7334().getName());
            }));
    Question ON_LEAVES = ModInit.REGISTRY.question("on_leaves", Question.builder()
            .category(Question.Category.OBSERVATION)
            .response((hider, world, component, seeker, translationKey) -> {
                String postfix;
                // The block one above the position from method_23312 is checked first and wins
                // with ".leaf_litter". Only otherwise is the standing state tested against the tag
                // class_3481.field_15503.
                if(world.method_8320(hider.method_23312().method_10084()).method_27852(class_2246.field_55742)) {
                    postfix = ".leaf_litter";
                } else {
                    postfix = hider.method_25936().method_26164(class_3481.field_15503) ? ".yes" : ".no";
                }
                return class_2561.method_43469(translationKey + postfix, hider.method_7334().getName());
            }));
    /**
     * The four NEAR_ questions scan the same 9 by 9 by 9 cube around the hider via isNear with
     * range 4. Water and lava test the fluid state's tag, while snow and flowers test the block
     * state's tag.
     */
    Question NEAR_WATER = ModInit.REGISTRY.question("near_water", Question.builder()
            .category(Question.Category.OBSERVATION)
            .response((hider, world, component, seeker, translationKey) -> {
                String postfix = isNear(hider, 4, state -> state.method_26227().method_15767(class_3486.field_15517)) ? ".yes" : ".no";
                return class_2561.method_43469(translationKey + postfix, hider.method_7334().getName());
            }));
    Question NEAR_LAVA = ModInit.REGISTRY.question("near_lava", Question.builder()
            .category(Question.Category.OBSERVATION)
            .response((hider, world, component, seeker, translationKey) -> {
                String postfix = isNear(hider, 4, state -> state.method_26227().method_15767(class_3486.field_15518)) ? ".yes" : ".no";
                return class_2561.method_43469(translationKey + postfix, hider.method_7334().getName());
            }));
    Question NEAR_SNOW = ModInit.REGISTRY.question("near_snow", Question.builder()
            .category(Question.Category.OBSERVATION)
            .response((hider, world, component, seeker, translationKey) -> {
                String postfix = isNear(hider, 4, state -> state.method_26164(class_3481.field_29823)) ? ".yes" : ".no";
                return class_2561.method_43469(translationKey + postfix, hider.method_7334().getName());
            }));
    Question NEAR_FLOWER = ModInit.REGISTRY.question("near_flower", Question.builder()
            .category(Question.Category.OBSERVATION)
            .response((hider, world, component, seeker, translationKey) -> {
                String postfix = isNear(hider, 4, state -> state.method_26164(class_3481.field_20339)) ? ".yes" : ".no";
                return class_2561.method_43469(translationKey + postfix, hider.method_7334().getName());
            }));
    Question IN_BLOCK_LIGHT = ModInit.REGISTRY.question("in_block_light", Question.builder()
            .category(Question.Category.OBSERVATION)
            .response((hider, world, component, seeker, translationKey) -> {
                // Only the light layer class_1944.field_9282 at the hider's block is read, and any
                // level above 0 answers yes.
                String postfix = world.method_8314(class_1944.field_9282, hider.method_24515()) > 0 ? ".yes" : ".no";
                return class_2561.method_43469(translationKey + postfix, hider.method_7334().getName());
            }));
    /**
     * Task questions answer with a fixed ".success" message and use the trigger to name the tied
     * player action. This one hands out no item.
     */
    Question BREAK_BLOCK = ModInit.REGISTRY.question("break_block", Question.builder()
            .category(Question.Category.TASK)
            .trigger(Question.ResponseTrigger.BREAK_BLOCK)
            .response(success()));
    /**
     * The hider modifier puts a fresh stack of the item into the hider's offhand, replacing
     * whatever was there, and placing a block is the trigger.
     */
    Question PLACE_GRASS_BLOCK = ModInit.REGISTRY.question("place_grass_block", Question.builder()
            .category(Question.Category.TASK)
            .hiderModifier(offhandItem(class_1802.field_8270))
            .trigger(Question.ResponseTrigger.PLACE_BLOCK)
            .response(success()));
    Question PLACE_STONE = ModInit.REGISTRY.question("place_stone", Question.builder()
            .category(Question.Category.TASK)
            .hiderModifier(offhandItem(class_1802.field_20391))
            .trigger(Question.ResponseTrigger.PLACE_BLOCK)
            .response(success()));
    Question PLACE_SAND = ModInit.REGISTRY.question("place_sand", Question.builder()
            .category(Question.Category.TASK)
            .hiderModifier(offhandItem(class_1802.field_8858))
            .trigger(Question.ResponseTrigger.PLACE_BLOCK)
            .response(success()));
    Question PLACE_GRAVEL = ModInit.REGISTRY.question("place_gravel", Question.builder()
            .category(Question.Category.TASK)
            .hiderModifier(offhandItem(class_1802.field_8110))
            .trigger(Question.ResponseTrigger.PLACE_BLOCK)
            .response(success()));
    Question USE_FIRE_CHARGE = ModInit.REGISTRY.question("use_fire_charge", Question.builder()
            .category(Question.Category.TASK)
            .hiderModifier(offhandItem(class_1802.field_8814))
            .trigger(Question.ResponseTrigger.USE_ITEM)
            .response(success()));
    /**
     * Uses the supplier overload because the rocket needs a component. Each call builds a new
     * stack with flight 1 and one explosion of shape class_9283.class_1782.field_7976 with the
     * listed color, no fade colors, and trail and twinkle off.
     */
    Question USE_FIREWORK_ROCKET = ModInit.REGISTRY.question("use_firework_rocket", Question.builder()
            .category(Question.Category.TASK)
            .hiderModifier(offhandItem(() -> {
                class_1799 stack = new class_1799(class_1802.field_8639);
                stack.method_57379(class_9334.field_49616, new class_9284(1, List.of(new class_9283(class_9283.class_1782.field_7976, IntList.of(-65536), IntList.of(), false, false))));
                return stack;
            }))
            .trigger(Question.ResponseTrigger.USE_ITEM)
            .response(success()));
    Question SPAWN_BEE = ModInit.REGISTRY.question("spawn_bee", Question.builder()
            .category(Question.Category.TASK)
            .hiderModifier(offhandItem(class_1802.field_20413))
            .trigger(Question.ResponseTrigger.USE_ITEM)
            .response(success()));
    Question SPAWN_CHICKEN = ModInit.REGISTRY.question("spawn_chicken", Question.builder()
            .category(Question.Category.TASK)
            .hiderModifier(offhandItem(class_1802.field_8835))
            .trigger(Question.ResponseTrigger.USE_ITEM)
            .response(success()));
    Question SPAWN_COW = ModInit.REGISTRY.question("spawn_cow", Question.builder()
            .category(Question.Category.TASK)
            .hiderModifier(offhandItem(class_1802.field_8433))
            .trigger(Question.ResponseTrigger.USE_ITEM)
            .response(success()));
    Question SPAWN_PIG = ModInit.REGISTRY.question("spawn_pig", Question.builder()
            .category(Question.Category.TASK)
            .hiderModifier(offhandItem(class_1802.field_8493))
            .trigger(Question.ResponseTrigger.USE_ITEM)
            .response(success()));
    Question SPAWN_RABBIT = ModInit.REGISTRY.question("spawn_rabbit", Question.builder()
            .category(Question.Category.TASK)
            .hiderModifier(offhandItem(class_1802.field_8227))
            .trigger(Question.ResponseTrigger.USE_ITEM)
            .response(success()));

    /**
     * Has no body. Calling a static method of an interface initializes it, which runs every field
     * initializer above and so registers each question.
     */
    static void init() {}

    /**
     * Walks every block from the player's block minus range to plus range on each axis, which is
     * 729 positions for range 4. It reads states from the world given by method_51469, returns
     * true at the first state the test accepts, and returns false after a full scan with no match.
     */
    private static boolean isNear(class_3222 player, int range, Predicate<class_2680> stateTest) {
        for (class_2338 pos : class_2338.method_10094(player.method_31477() - range, player.method_31478() - range, player.method_31479() - range,
                player.method_31477() + range, player.method_31478() + range, player.method_31479() + range)) {
            if (stateTest.test(player.method_51469().method_8320(pos))) return true;
        }
        return false;
    }

    /**
     * Searches class_1308 entities in the player's bounding box grown by range on every side, so
     * the area is a box rather than a sphere. The closest one to the player's exact position is
     * taken, and the result is null when none is found.
     */
    private static @Nullable class_1299<?> getNearestMobType(class_3222 player, int range) {
        class_4051 predicate = class_4051.method_36626().method_36627();
        @Nullable class_1308 closestEntity = player.method_51469().method_64391(
                class_1308.class, predicate, player, player.method_23317(), player.method_23318(), player.method_23321(), player.method_5829().method_1014(range));
        return closestEntity == null ? null : closestEntity.method_5864();
    }

    /**
     * Builds a new one-item stack each time the modifier runs, so no two hiders share a stack.
     */
    private static Question.HiderModifier offhandItem(class_1792 item) {
        return (hider, world, component) -> hider.method_6122(class_1268.field_5810, new class_1799(item));
    }

    private static Question.HiderModifier offhandItem(Supplier<class_1799> stackSupplier) {
        return (hider, world, component) -> hider.method_6122(class_1268.field_5810, stackSupplier.get());
    }

    private static Question.Response success() {
        // The answer ignores world and seeker state and names only the hider.
        return (hider, world, component, seeker, translationKey) -> class_2561.method_43469(translationKey + ".success", hider.method_7334().getName());
    }

    /**
     * Measures horizontal distance only, ignoring Y, and the test is inclusive. A delta of 300 on
     * X and 400 on Z gives exactly 500, which answers yes for radius 500.
     */
    private static Question.Response distance(int radius) {
        return (hider, world, component, seeker, translationKey) -> {
            int deltaX = seeker.method_31477() - hider.method_31477();
            int deltaZ = seeker.method_31479() - hider.method_31479();
            String postfix = Math.sqrt(deltaX * deltaX + deltaZ * deltaZ) <= radius ? ".yes" : ".no";
            return class_2561.method_43469(translationKey + postfix, hider.method_7334().getName(), seeker.method_31477(), seeker.method_31479());
        };
    }

    /**
     * Repeats the same inclusive test so the marking matches the answer. Within the radius it
     * calls markInverted on the circle around the seeker, and otherwise it calls mark on that
     * circle.
     */
    private static Question.MarkingModifier distanceMarking(int radius) {
        return (hider, world, marking, seeker, minX, minZ, maxX, maxZ) -> {
            int deltaX = seeker.method_31477() - hider.method_31477();
            int deltaZ = seeker.method_31479() - hider.method_31479();
             if(Math.sqrt(deltaX * deltaX + deltaZ * deltaZ) <= radius) {
                 marking.markInverted(seeker.method_31477(), seeker.method_31479(), radius, true);
             } else {
                 marking.mark(seeker.method_31477(), seeker.method_31479(), radius, true);
             }
        };
    }

    private static String comparisonSuffix(int hider, int seeker, String above, String below) {
        // Equality is checked first, so equal values give ".exact" whatever the direction suffixes
        // are. Otherwise a larger hider value picks above and a smaller one picks below.
        return hider == seeker ? ".exact" : hider > seeker ? above : below;
    }
}
