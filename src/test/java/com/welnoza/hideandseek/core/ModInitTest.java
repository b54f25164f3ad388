package com.welnoza.hideandseek.core;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_7157;
import net.minecraft.class_7225;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ModInitTest {

    @Test
    void initializeFillsRegistriesAndRegistersTheCommand() {
        new ModInit().onInitialize();
        assertTrue(ModRegistries.POWERUP.method_10204() > 0);
        assertTrue(ModRegistries.QUESTION.method_10204() > 0);
        assertTrue(ModRegistries.WORLD_MARKING_OPERATION.method_10204() > 0);

        CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, class_7157.of(class_7225.class_7874.global()), class_2170.class_5364.ALL);
        assertNull(dispatcher.parse("hideandseek size 10", null).getException());
        assertNotNull(dispatcher.parse("hideandseek size 0", null).getException());
    }
}
