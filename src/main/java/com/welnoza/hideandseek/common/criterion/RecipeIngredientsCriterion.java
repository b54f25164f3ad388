/*
 * Defines a criterion whose conditions hold when a list of item stacks can satisfy every
 * ingredient predicate it stores. trigger passes the player and the stack list to the inherited
 * method_22510, giving it a test that calls matches on each stored Conditions. The codec reads an
 * optional "player" filter and an ingredient predicate list.
 */
package com.welnoza.hideandseek.common.criterion;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_2048;
import net.minecraft.class_2073;
import net.minecraft.class_3222;
import net.minecraft.class_4558;
import net.minecraft.class_5258;

public class RecipeIngredientsCriterion extends class_4558<RecipeIngredientsCriterion.Conditions> {
    @Override
    public Codec<Conditions> method_54937() {
        return Conditions.CODEC;
    }

    public void trigger(class_3222 player, List<class_1799> ingredients) {
        this.method_22510(player, conditions -> conditions.matches(ingredients));
    }

    public record Conditions(Optional<class_5258> player, List<class_2073> ingredients) implements class_4558.class_8788 {

        public static final Codec<Conditions> CODEC = RecordCodecBuilder.create(instance ->
                instance.group(
                        class_2048.field_47250.optionalFieldOf("player").forGetter(Conditions::comp_2029),
                        class_2073.field_45754.listOf().optionalFieldOf("ingredients", List.of()).forGetter(Conditions::ingredients)
                        ).apply(instance, Conditions::new)
        );

        // Each predicate must consume a distinct ingredient
        private boolean matches(List<class_1799> ingredients) {
            // Works on a copy, so the caller's list is never changed. Each predicate takes the
            // first stack it accepts. An empty predicate list, which the codec uses when
            // "ingredients" is absent, matches any input.
            List<class_1799> remainingIngredients = new ArrayList<>(ingredients);
            for(class_2073 predicate : this.ingredients) {
                class_1799 match = remainingIngredients.stream().filter(predicate).findFirst().orElse(null);
                // Example: predicates [P, P] and one stack s that P accepts. The first pass
                // removes s, the second finds nothing, and the method returns false.
                if (match == null || !remainingIngredients.remove(match)) return false;
            }
            return true;
        }

        @Override
        public Optional<class_5258> comp_2029() {
            return player;
        }

    }

}
