/*
 * Stateless predicate that matches an entity exactly when it is an instance of class_1308, shared
 * through INSTANCE. CODEC is a unit codec, so it carries no fields and always decodes to INSTANCE;
 * method_58152 returns that codec.
 */
package com.welnoza.hideandseek.common.predicate;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_7376;

import org.jetbrains.annotations.Nullable;

public final class MobPredicate implements class_7376 {

    public static final MobPredicate INSTANCE = new MobPredicate();

    public static final MapCodec<MobPredicate> CODEC = MapCodec.unit(INSTANCE);

    @Override
    public MapCodec<? extends class_7376> method_58152() {
        return CODEC;
    }

    @Override
    public boolean method_22497(class_1297 entity, class_3218 world, @Nullable class_243 pos) {
        return entity instanceof class_1308;
    }
}
