/*
 * Creates the mod's criteria as interface constants, each registered under its name through
 * ModInit.REGISTRY.criterion when the interface first initializes. init has an empty body, so
 * calling it only forces that initialization.
 */
package com.welnoza.hideandseek.core;

import com.welnoza.hideandseek.common.criterion.RecipeIngredientsCriterion;

import net.minecraft.class_2135;
import net.minecraft.class_4711;

public interface ModCriteria {

    class_4711 BLOCK_BROKEN = ModInit.REGISTRY.criterion("block_broken", new class_4711());

    /**
     * Four constants share the class_2135 type and differ only by registered name; ModChallenges
     * wraps them with its tick helper.
     */
    class_2135 HATCH_BABY_CHICKEN = ModInit.REGISTRY.criterion("hatch_baby_chicken", new class_2135());

    class_2135 IGNITE_TNT = ModInit.REGISTRY.criterion("ignite_tnt", new class_2135());

    class_2135 LIGHT_NETHER_PORTAL = ModInit.REGISTRY.criterion("light_nether_portal", new class_2135());

    RecipeIngredientsCriterion RECIPE_INGREDIENTS = ModInit.REGISTRY.criterion("recipe_ingredients", new RecipeIngredientsCriterion());

    class_2135 WRITE_BOOK = ModInit.REGISTRY.criterion("write_book", new class_2135());

    static void init() {

    }
}
