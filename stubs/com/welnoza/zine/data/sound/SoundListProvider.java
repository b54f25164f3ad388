// Replacement for zine's SoundListProvider: a data provider that writes the mod's assets/<mod>/sounds.json from generate().
package com.welnoza.zine.data.sound;

import com.google.gson.JsonObject;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_7403;

/**
 * Each entry from generate() is stored under its id's path in one JSON object, refusing ids
 * outside the mod's namespace and repeated paths, then written to assets/<modId>/sounds.json.
 */
public abstract class SoundListProvider implements class_2405 {
    private final FabricDataOutput output;

    protected SoundListProvider(FabricDataOutput output) {
        this.output = output;
    }

    protected abstract void generate(SoundEntryConsumer consumer);

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        JsonObject json = new JsonObject();
        this.generate((id, entry) -> {
            if (!id.method_12836().equals(this.output.getModId())) {
                throw new IllegalArgumentException("Sound " + id + " is not in namespace " + this.output.getModId());
            }
            if (json.has(id.method_12832())) {
                throw new IllegalArgumentException("Duplicate sound entry " + id);
            }
            json.add(id.method_12832(), entry);
        });
        return class_2405.writeToPath(writer, json, this.output.getPath().resolve("assets").resolve(this.output.getModId()).resolve("sounds.json"));
    }

    @Override
    public String method_10321() {
        return "Sound List";
    }
}
