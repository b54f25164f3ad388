/*
 * Matches an entity only if it is a class_1690 and every listed entity predicate finds at least
 * one of its passengers that no earlier predicate has claimed. CODEC reads and writes the list
 * under the "predicates" key, and method_58152 points at the type held in
 * ModEntitySubPredicateTypes.
 */
package com.welnoza.hideandseek.common.predicate;

import com.welnoza.hideandseek.core.ModEntitySubPredicateTypes;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1690;
import net.minecraft.class_2048;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_7376;

import org.jetbrains.annotations.Nullable;

public record BoatPredicate(List<class_2048> predicates) implements class_7376 {

    public static final MapCodec<BoatPredicate> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(class_2048.field_45746.listOf().fieldOf("predicates").forGetter(BoatPredicate::predicates))
            .apply(instance, BoatPredicate::new));

    public MapCodec<? extends class_7376> method_58152() {
        return ModEntitySubPredicateTypes.BOAT;
    }

    public boolean method_22497(class_1297 entity, class_3218 world, @Nullable class_243 pos) {
        if(entity instanceof class_1690 boatEntity) {
            // every predicate has to match a passenger that no earlier predicate matched
            List<class_1297> passengers = new ArrayList<>(boatEntity.method_5685());
            for(class_2048 predicate : predicates) {
                // removeIf drops every passenger the predicate matches, not just one; e.g. with
                // two mobs aboard and two predicates that each match any mob, the first removes
                // both and the second then fails, so the order of the list matters.
                if(!passengers.removeIf(e -> predicate.method_8909(world, pos, e))) {
                    return false;
                }
            }
            // Reached when each predicate has claimed at least one passenger; an empty predicate
            // list matches any class_1690.
            return true;
        }
        return false;
    }
}
