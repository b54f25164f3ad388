// Stand-in for Fabric API's FabricCodecDataProvider: encodes each configured value with a codec to <pack>/<mod>/<directory>/<path>.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7403;
import net.minecraft.class_7784;

public abstract class FabricCodecDataProvider<T> implements class_2405 {
    private final FabricDataOutput dataOutput;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;
    private final class_7784.class_7490 outputType;
    private final String directoryName;
    private final Codec<T> codec;

    protected FabricCodecDataProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registriesFuture, class_7784.class_7490 outputType, String directoryName, Codec<T> codec) {
        this.dataOutput = dataOutput;
        this.registriesFuture = registriesFuture;
        this.outputType = outputType;
        this.directoryName = directoryName;
        this.codec = codec;
    }

    protected abstract void configure(BiConsumer<class_2960, T> provider, class_7225.class_7874 lookup);

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        return this.registriesFuture.thenCompose(lookup -> {
            Map<class_2960, JsonElement> entries = new LinkedHashMap<>();
            this.configure((id, value) -> {
                // Values are encoded with plain JsonOps in this stub, while the Fabric API class
                // encodes them with the registry-aware ops taken from the lookup.
                JsonElement json = this.codec.encodeStart(JsonOps.INSTANCE, value).getOrThrow();
                if (entries.put(id, json) != null) {
                    throw new IllegalArgumentException("Duplicate entry " + id);
                }
            }, lookup);
            return CompletableFuture.allOf(entries.entrySet().stream()
                    .map(entry -> class_2405.writeToPath(writer, entry.getValue(), this.dataOutput.resolveJson(this.outputType, this.directoryName, entry.getKey())))
                    .toArray(CompletableFuture[]::new));
        });
    }
}
