/*
 * Defines the key of each challenge and, in bootstrap, registers a definition for every key, built
 * from the game's criteria or from the mod's ModCriteria. Each key is made by create, which also
 * appends it to VALUES, so VALUES lists keys in field declaration order. bootstrap takes item and
 * block lookups from the registerable and hands each builder to register, which sets the
 * translation key from the challenge key before building. The private helpers build recurring
 * pieces: location checks, a stepping-on entity predicate, a criterion with an empty condition,
 * and the three dyeing criteria.
 */
package com.welnoza.hideandseek.core;

import com.welnoza.hideandseek.common.criterion.RecipeIngredientsCriterion;
import com.welnoza.hideandseek.common.game.challenge.Challenge;
import com.welnoza.hideandseek.common.predicate.BoatPredicate;
import com.welnoza.hideandseek.common.predicate.MobPredicate;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.Optional;
import java.util.function.UnaryOperator;

import net.fabricmc.fabric.api.tag.convention.v2.ConventionalBlockTags;
import net.fabricmc.fabric.api.tag.convention.v2.ConventionalItemTags;
import net.minecraft.class_10914;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_174;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1847;
import net.minecraft.class_196;
import net.minecraft.class_2025;
import net.minecraft.class_2027;
import net.minecraft.class_2048;
import net.minecraft.class_205;
import net.minecraft.class_2050;
import net.minecraft.class_2058;
import net.minecraft.class_2066;
import net.minecraft.class_2069;
import net.minecraft.class_2073;
import net.minecraft.class_2090;
import net.minecraft.class_2096;
import net.minecraft.class_2102;
import net.minecraft.class_2108;
import net.minecraft.class_2128;
import net.minecraft.class_2131;
import net.minecraft.class_2135;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_3481;
import net.minecraft.class_4550;
import net.minecraft.class_4711;
import net.minecraft.class_5258;
import net.minecraft.class_5321;
import net.minecraft.class_5341;
import net.minecraft.class_5409;
import net.minecraft.class_6407;
import net.minecraft.class_6862;
import net.minecraft.class_6885;
import net.minecraft.class_7871;
import net.minecraft.class_7891;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9359;
import net.minecraft.class_9361;

public interface ModChallenges {

    /**
     * Filled as a side effect of each create call while the interface initializes, so new keys
     * must go through create to appear here.
     */
    List<class_5321<Challenge>> VALUES = new ObjectArrayList<>();

    class_5321<Challenge> BONE_MEAL_PLANT = create("bone_meal_plant");
    class_5321<Challenge> BREAK_IRON_TOOL = create("break_iron_tool");
    class_5321<Challenge> BREED_ANIMALS = create("breed_animals");
    class_5321<Challenge> CATCH_FISH = create("catch_fish");
    class_5321<Challenge> CREATE_GOLEM = create("create_golem");
    class_5321<Challenge> DYE_SOMETHING = create("dye_something");
    class_5321<Challenge> GET_GLAZED_TERRACOTTA = create("get_glazed_terracotta");
    class_5321<Challenge> GET_POISONED = create("get_poisoned");
    class_5321<Challenge> HATCH_BABY_CHICKEN = create("hatch_baby_chicken");
    class_5321<Challenge> IGNITE_TNT = create("ignite_tnt");
    class_5321<Challenge> LIGHT_NETHER_PORTAL = create("light_nether_portal");
    class_5321<Challenge> MAKE_MUD = create("make_mud");
    class_5321<Challenge> MINE_DIAMONDS = create("mine_diamonds");
    class_5321<Challenge> SHARE_BOAT = create("share_boat");
    class_5321<Challenge> SURVIVE_100_BLOCK_FALL = create("survive_100_block_fall");
    class_5321<Challenge> TAME_ANIMAL = create("tame_animal");
    class_5321<Challenge> TOUCH_BEDROCK = create("touch_bedrock");
    class_5321<Challenge> WRITE_BOOK = create("write_book");

    static void bootstrap(class_7891<Challenge> registerable) {
        // Lookups are taken from the registerable so that tag-based predicates resolve against the
        // registries being bootstrapped.
        class_7871<class_1792> itemLookup = registerable.method_46799(class_7924.field_41197);
        class_7871<class_2248> blockLookup = registerable.method_46799(class_7924.field_41254);

        // The item side uses the FERTILIZERS convention tag rather than named items, so any item
        // in that tag counts.
        register(registerable, BONE_MEAL_PLANT, Challenge.builder()
                .criterion(class_4711.class_4712.method_27981(
                        class_2090.class_2091.method_22484(),
                        class_2073.class_2074.method_8973()
                            .method_8975(itemLookup, ConventionalItemTags.FERTILIZERS))));

        register(registerable, BREAK_IRON_TOOL, Challenge.builder()
                .criterion(class_2069.class_2071.method_8967(Optional.empty(),
                        Optional.of(class_2073.class_2074.method_8973().method_8977(itemLookup, class_1802.field_8475, class_1802.field_8699, class_1802.field_8609, class_1802.field_8403, class_1802.field_8371, class_1802.field_8868, class_1802.field_8884).method_8976()),
                        class_2096.class_2100.method_35289(0))));

        register(registerable, BREED_ANIMALS, Challenge.builder().criterion(class_196.class_198.method_860()));

        // Only the third of the three Optional arguments is set: an item predicate over the
        // RAW_FISH_FOODS convention tag.
        register(registerable, CATCH_FISH, Challenge.builder().criterion(class_2058.class_2060.method_8947(Optional.empty(), Optional.empty(), Optional.of(class_2073.class_2074.method_8973()
                        .method_8975(itemLookup, ConventionalItemTags.RAW_FISH_FOODS).method_8976()))));

        // The entity type set holds two types, mapped to registry entries through
        // class_7923.field_41177::method_47983.
        register(registerable, CREATE_GOLEM, Challenge.builder().criterion(class_2128.class_2130.method_9129(class_2048.class_2049.method_8916()
                .method_8917(new class_2050(class_6885.method_40245(class_7923.field_41177::method_47983, class_1299.field_6147, class_1299.field_6047))))));

        // addDyeingCriteria puts three separate criteria on this one builder instead of a single
        // criterion.
        register(registerable, DYE_SOMETHING, addDyeingCriteria(Challenge.builder(), itemLookup, blockLookup));

        register(registerable, GET_GLAZED_TERRACOTTA, Challenge.builder()
                .criterion(class_2066.class_2068.method_53160(
                    class_2073.class_2074.method_8973().method_8975(itemLookup, ConventionalItemTags.GLAZED_TERRACOTTAS))));

        register(registerable, GET_POISONED, Challenge.builder().criterion(class_2027.class_2029.method_8869(
                class_2102.class_8748.method_53200().method_53201(class_1294.field_5899))));

        // These three, like WRITE_BOOK, go through tick, which wraps a ModCriteria criterion with
        // an empty Optional as its only condition.
        register(registerable, HATCH_BABY_CHICKEN, tick(ModCriteria.HATCH_BABY_CHICKEN));

        register(registerable, IGNITE_TNT, tick(ModCriteria.IGNITE_TNT));

        register(registerable, LIGHT_NETHER_PORTAL, tick(ModCriteria.LIGHT_NETHER_PORTAL));

        register(registerable, MAKE_MUD, Challenge.builder()
                .criterion(class_4711.class_4712.method_27981(
                        class_2090.class_2091.method_22484().method_27989(class_4550.class_4710.method_23880().method_27962(blockLookup, class_2246.field_37576)),
                        class_2073.class_2074.method_8973().method_8977(itemLookup, class_1802.field_8574).method_57299(class_10914.class_10915.method_68683().method_68685(class_9361.field_49809, new class_9359(class_6885.method_40246(class_1847.field_8991))).method_68686()))));

        register(registerable, MINE_DIAMONDS, Challenge.builder()
                .criterion(ModCriteria.BLOCK_BROKEN.method_53699(new class_4711.class_4712(Optional.empty(),
                        Optional.of(class_5258.method_27973(blockLocationCheck(blockLookup, ConventionalBlockTags.DIAMOND_ORES)))))));

        // The outer entity predicate is narrowed through method_27971 to an entity checked by a
        // BoatPredicate with two entries: one for a single entity type and one for any class_1308
        // via MobPredicate.INSTANCE. Because BoatPredicate removes every passenger an entry
        // matches, the first entry decides which passengers remain for the second.
        register(registerable, SHARE_BOAT, Challenge.builder().criterion(class_6407.class_6408.method_37260(class_2048.class_2049.method_8916().method_27971(class_2048.class_2049.method_8916()
                .method_43094(new BoatPredicate(List.of(
                        class_2048.class_2049.method_8916().method_8917(class_2050.method_8929(class_7923.field_41177, class_1299.field_6097)).method_8920(),
                        class_2048.class_2049.method_8916().method_43094(MobPredicate.INSTANCE).method_8920())))))));

        register(registerable, SURVIVE_100_BLOCK_FALL, Challenge.builder().criterion(class_2108.class_2110.method_38851(class_2048.class_2049.method_8916(),
                class_2025.method_8856(class_2096.class_2099.method_9050(99.0D)), class_2090.class_2091.method_22484())));

        register(registerable, TAME_ANIMAL, Challenge.builder().criterion(class_2131.class_2133.method_9138()));

        // Uses class_174.field_1187 with a player condition from steppingOn, narrowed to
        // class_2246.field_9987 through the built-in registry class_7923.field_41175 rather than
        // blockLookup.
        register(registerable, TOUCH_BEDROCK, Challenge.builder().criterion(class_174.field_1187.method_53699(new class_2135.class_2137(Optional.of(
                steppingOn(builder -> builder.method_27962(class_7923.field_41175, class_2246.field_9987)))))));

        register(registerable, WRITE_BOOK, tick(ModCriteria.WRITE_BOOK));
    }

    /**
     * Builds the key through ModInit.REGISTRY under ModRegistries.CHALLENGE_KEY and records it in
     * VALUES; calling it twice with the same name adds the key twice.
     */
    private static class_5321<Challenge> create(String name) {
        class_5321<Challenge> key = ModInit.REGISTRY.key(ModRegistries.CHALLENGE_KEY, name);
        VALUES.add(key);
        return key;
    }

    private static void register(class_7891<Challenge> registerable, class_5321<Challenge> key, Challenge.Builder builder) {
        // The translation key is always derived from the challenge key here, and no definition in
        // bootstrap sets one itself.
        registerable.method_46838(key, builder.translationKey(key).build());
    }

    /**
     * Overload that names blocks directly against class_7923.field_41175 instead of going through
     * a lookup.
     */
    private static class_5341 blockLocationCheck(class_2248... blocks) {
        return class_205.method_884(class_2090.class_2091.method_22484().method_27989(class_4550.class_4710.method_23880()
                .method_27962(class_7923.field_41175, blocks))).build();
    }

    /**
     * Tag-based overload: the tag resolves through the given lookup, and class_205.method_884
     * wraps the location predicate into a class_5341.
     */
    private static class_5341 blockLocationCheck(class_7871<class_2248> blockLookup, class_6862<class_2248> tagKey) {
        return class_205.method_884(class_2090.class_2091.method_22484().method_27989(class_4550.class_4710.method_23880()
                .method_29233(blockLookup, tagKey))).build();
    }

    /**
     * Applies the caller's operator to a fresh class_4550.class_4710 builder, so callers only add
     * block conditions; the result goes into a location predicate set with method_37230 and is
     * wrapped by class_2048.method_53134.
     */
    private static class_5258 steppingOn(UnaryOperator<class_4550.class_4710> blockPredicateOperator) {
        return class_2048.method_53134(class_2048.class_2049.method_8916().method_37230(
                class_2090.class_2091.method_22484().method_27989(blockPredicateOperator.apply(class_4550.class_4710.method_23880()))));
    }

    /**
     * Shared by HATCH_BABY_CHICKEN, IGNITE_TNT, LIGHT_NETHER_PORTAL and WRITE_BOOK; the empty
     * Optional sets no condition on the criterion.
     */
    private static Challenge.Builder tick(class_2135 criterion) {
        return Challenge.builder().criterion(criterion.method_53699(new class_2135.class_2137(Optional.empty())));
    }

    private static Challenge.Builder addDyeingCriteria(Challenge.Builder builder, class_7871<class_1792> itemLookup, class_7871<class_2248> blockLookup) {
        // One DYES-tag item predicate builder is reused by all three criteria: the first passes a
        // predicate built with method_8976, the other two pass the builder itself.
        class_2073.class_2074 dyePredicateBuilder = class_2073.class_2074.method_8973().method_8975(itemLookup, ConventionalItemTags.DYES);
        // RECIPE_INGREDIENTS with an empty first Optional and a one-element list holding the dye
        // predicate.
        builder.criterion(ModCriteria.RECIPE_INGREDIENTS.method_53699(new RecipeIngredientsCriterion.Conditions(Optional.empty(), List.of(dyePredicateBuilder.method_8976()))));
        // Pairs the dye item with an entity predicate whose type set holds three entity types from
        // class_7923.field_41177.
        builder.criterion(class_5409.class_5410.method_43278(dyePredicateBuilder, Optional.of(class_2048.method_53134(class_2048.class_2049.method_8916().method_8917(
                new class_2050(class_6885.method_40245(class_7923.field_41177::method_47983, class_1299.field_6115, class_1299.field_16281, class_1299.field_6055)))))));
        // Pairs the dye item with a location whose block is in class_3481.field_41282, resolved
        // through blockLookup.
        builder.criterion(class_4711.class_4712.method_27981(class_2090.class_2091.method_22484().method_27989(class_4550.class_4710.method_23880().method_29233(blockLookup, class_3481.field_41282)), dyePredicateBuilder));
        return builder;
    }
}
