// Replacement for zine's SoundEntryConsumer: takes each finished sound list entry, keyed by its sound event id.
package com.welnoza.zine.data.sound;

import com.google.gson.JsonObject;

import net.minecraft.class_2960;

@FunctionalInterface
public interface SoundEntryConsumer {
    void accept(class_2960 id, JsonObject entry);
}
