/*
 * Fabric entry point: onInitialize loads each registration holder, then networking, the command
 * hook and the game event listeners, and id() builds a class_2960 from MOD_ID and a path via
 * method_60655.
 */
package com.welnoza.hideandseek.core;

import com.welnoza.hideandseek.common.command.HideAndSeekCommand;
import com.welnoza.hideandseek.common.event.GameEventManager;
import com.welnoza.hideandseek.common.game.marking.WorldMarkingOperation;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2960;

public class ModInit implements ModInitializer {

    public static final String MOD_ID = "hideandseek";
    public static final ModRegistryHelper REGISTRY = new ModRegistryHelper();

    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    @Override
    public void onInitialize() {

        // Each init() call forces its holder to load so that its static registrations run, and the
        // holders load in the order listed.
        ModRegistries.init();
        ModCriteria.init();
        ModPowerups.init();
        ModQuestions.init();
        ModEntitySubPredicateTypes.init();
        WorldMarkingOperation.init();

        ModSounds.init();
        ModNetworking.init();

        // The command is added only when the callback fires with a dispatcher; the lambda passes
        // on the dispatcher and registry access and ignores the environment.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> HideAndSeekCommand.register(dispatcher, registryAccess));

        GameEventManager.INSTANCE.registerEvents();
    }
}
