// Replacement for zine's SoundEntryBuilder: builds one sound event's entry of sounds.json (the sound files it plays).
package com.welnoza.zine.data.sound;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.class_2960;
import net.minecraft.class_3414;

public final class SoundEntryBuilder {
    private final class_2960 id;
    private final JsonArray sounds = new JsonArray();

    private SoundEntryBuilder(class_2960 id) {
        this.id = id;
    }

    public static SoundEntryBuilder of(class_3414 sound) {
        return new SoundEntryBuilder(sound.id());
    }

    // Adds the sound file named like the event itself: "<namespace>:<path>" (assets/<namespace>/sounds/<path>.ogg).
    public SoundEntryBuilder with() {
        this.sounds.add(this.id.toString());
        return this;
    }

    public void offerTo(SoundEntryConsumer consumer) {
        JsonObject entry = new JsonObject();
        entry.add("sounds", this.sounds);
        consumer.accept(this.id, entry);
    }
}
