/*
 * Creates the registry keys and registries for the mod's game content. Powerups, questions and
 * world marking codecs get simple synced registries, built and registered as soon as this
 * interface initializes. Challenges get only a key here, and init turns that key into a synced
 * dynamic registry using their codecs.
 */
package com.welnoza.hideandseek.core;

import com.welnoza.hideandseek.common.game.challenge.Challenge;
import com.welnoza.hideandseek.common.game.marking.WorldMarkingOperation;
import com.welnoza.hideandseek.common.game.powerup.Powerup;
import com.welnoza.hideandseek.common.game.question.Question;
import com.mojang.serialization.MapCodec;

import net.fabricmc.fabric.api.event.registry.DynamicRegistries;
import net.fabricmc.fabric.api.event.registry.FabricRegistryBuilder;
import net.fabricmc.fabric.api.event.registry.RegistryAttribute;
import net.minecraft.class_2378;
import net.minecraft.class_5321;

public interface ModRegistries {
    class_5321<class_2378<Challenge>> CHALLENGE_KEY = key("challenge");
    class_5321<class_2378<Question>> QUESTION_KEY = key("question");
    class_5321<class_2378<Powerup>> POWERUP_KEY = key("powerup");
    class_5321<class_2378<MapCodec<? extends WorldMarkingOperation>>> WORLD_MARKING_OPERATION_KEY = key("world_marking_operation");

    /**
     * Each registry reads its key field, so the keys are declared first and are already set when
     * the registries are built.
     */
    class_2378<Powerup> POWERUP = FabricRegistryBuilder.createSimple(POWERUP_KEY).attribute(RegistryAttribute.SYNCED).buildAndRegister();
    class_2378<Question> QUESTION = FabricRegistryBuilder.createSimple(QUESTION_KEY).attribute(RegistryAttribute.SYNCED).buildAndRegister();
    class_2378<MapCodec<? extends WorldMarkingOperation>> WORLD_MARKING_OPERATION = FabricRegistryBuilder.createSimple(WORLD_MARKING_OPERATION_KEY).attribute(RegistryAttribute.SYNCED).buildAndRegister();

    static void init() {
        // Must run before dynamic registries load, since this call is the only place the challenge
        // key is tied to its codec and network codec.
        DynamicRegistries.registerSynced(CHALLENGE_KEY, Challenge.CODEC, Challenge.NETWORK_CODEC);
    }

    private static <T> class_5321<class_2378<T>> key(String name) {
        // The registry's own key is built from ModInit.id(name).
        return class_5321.method_29180(ModInit.id(name));
    }
}
