/*
 * Registers the boat and mob entity sub-predicate codecs through the shared registry helper when
 * the interface loads; calling the empty init() triggers that load.
 */
package com.welnoza.hideandseek.core;

import com.welnoza.hideandseek.common.predicate.BoatPredicate;
import com.welnoza.hideandseek.common.predicate.MobPredicate;
import com.mojang.serialization.MapCodec;

public interface ModEntitySubPredicateTypes {

    MapCodec<BoatPredicate> BOAT = ModInit.REGISTRY.entitySubPredicate("boat", BoatPredicate.CODEC);
    MapCodec<MobPredicate> MOB = ModInit.REGISTRY.entitySubPredicate("mob", MobPredicate.CODEC);

    static void init() {}
}
