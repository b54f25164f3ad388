package com.welnoza.hideandseek.core;

import java.io.OutputStream;
import java.io.PrintStream;

import net.fabricmc.loader.Start;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ModInitTest {

    // The start calls ModInit.onInitialize from fabric.mod.json (once per JVM) and fires the command registration.
    @Test
    void initializeFillsRegistriesAndRegistersTheCommand() {
        Start start = new Start(new PrintStream(OutputStream.nullOutputStream()));
        assertTrue(ModRegistries.POWERUP.method_10204() > 0);
        assertTrue(ModRegistries.QUESTION.method_10204() > 0);
        assertTrue(ModRegistries.WORLD_MARKING_OPERATION.method_10204() > 0);
        assertNull(start.dispatcher.parse("hideandseek size 10", null).getException());
        assertNotNull(start.dispatcher.parse("hideandseek size 0", null).getException());
    }
}
