// Replacement for brigadier's Message: text of a command error (Minecraft's Text implements it).
package com.mojang.brigadier;

public interface Message {

    String getString();
}
