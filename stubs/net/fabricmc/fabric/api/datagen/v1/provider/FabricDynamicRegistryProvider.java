// Stand-in for Fabric API's FabricDynamicRegistryProvider: writes the chosen dynamic registry entries with the codec their registry was registered with.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.event.registry.DynamicRegistries;
import net.minecraft.class_2378;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_7403;
import net.minecraft.class_7784;

public abstract class FabricDynamicRegistryProvider implements class_2405 {
    private final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;

    public FabricDynamicRegistryProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
        this.registriesFuture = registriesFuture;
    }

    protected abstract void configure(class_7225.class_7874 registries, Entries entries);

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        return this.registriesFuture.thenCompose(lookup -> {
            Entries entries = new Entries(lookup);
            this.configure(lookup, entries);
            List<CompletableFuture<?>> writes = new ArrayList<>();
            entries.byRegistry.forEach((registryKey, list) -> {
                class_2960 registryId = registryKey.method_29177();
                String directory = registryId.method_12836().equals("minecraft") ? registryId.method_12832() : registryId.method_12836() + "/" + registryId.method_12832();
                for (class_6880.class_6883<?> entry : list) {
                    class_2960 id = entry.registryKey().method_29177();
                    writes.add(class_2405.writeToPath(writer, encode(registryKey, entry.comp_349()), this.output.resolveJson(class_7784.class_7490.DATA_PACK, directory, id)));
                }
            });
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    @SuppressWarnings("unchecked")
    private static JsonElement encode(class_5321<?> registryKey, Object value) {
        // The codec is looked up only among DynamicRegistries.SYNCED in this stub, so a dynamic
        // registry registered without sync throws here; the Fabric API class writes any dynamic
        // registry that was registered with it.
        Codec<Object> codec = DynamicRegistries.SYNCED.stream().filter(entry -> entry.key().equals(registryKey)).findFirst()
                .map(entry -> (Codec<Object>) entry.codec())
                .orElseThrow(() -> new IllegalStateException("No codec registered for dynamic registry " + registryKey.method_29177()));
        // Plain JsonOps in this stub, while the Fabric API class encodes entries with the lookup's
        // registry-aware ops.
        return codec.encodeStart(JsonOps.INSTANCE, value).getOrThrow();
    }

    public static final class Entries {
        private final class_7225.class_7874 lookup;
        private final Map<class_5321<?>, List<class_6880.class_6883<?>>> byRegistry = new LinkedHashMap<>();

        private Entries(class_7225.class_7874 lookup) {
            this.lookup = lookup;
        }

        public <T> class_2378<T> getLookup(class_5321<? extends class_2378<T>> registryKey) {
            return this.lookup.getOrThrow(registryKey);
        }

        public <T> void addAll(class_2378<T> registry) {
            this.byRegistry.computeIfAbsent(registry.getKey(), key -> new ArrayList<>()).addAll(registry.getEntries());
        }
    }
}
