// Stand-in for Fabric API's FabricLanguageProvider: collects translations (a key added twice is an error) and writes assets/<mod>/lang/<code>.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7403;
import net.minecraft.class_7784;

public abstract class FabricLanguageProvider implements class_2405 {
    protected final FabricDataOutput dataOutput;
    private final String languageCode;
    private final CompletableFuture<class_7225.class_7874> registryLookup;

    protected FabricLanguageProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        this(dataOutput, "en_us", registryLookup);
    }

    protected FabricLanguageProvider(FabricDataOutput dataOutput, String languageCode, CompletableFuture<class_7225.class_7874> registryLookup) {
        this.dataOutput = dataOutput;
        this.languageCode = languageCode;
        this.registryLookup = registryLookup;
    }

    public abstract void generateTranslations(class_7225.class_7874 wrapperLookup, TranslationBuilder translationBuilder);

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        return this.registryLookup.thenCompose(lookup -> {
            Map<String, String> entries = new TreeMap<>();
            this.generateTranslations(lookup, (key, value) -> {
                if (entries.containsKey(key)) {
                    throw new RuntimeException("Existing translation key found - " + key + " - Duplicate will be ignored.");
                }
                entries.put(key, value);
            });
            JsonObject json = new JsonObject();
            entries.forEach(json::addProperty);
            return class_2405.writeToPath(writer, json, this.dataOutput.resolveJson(class_7784.class_7490.field_39368, "lang",
                    class_2960.method_60655(this.dataOutput.getModId(), this.languageCode)));
        });
    }

    @Override
    public String method_10321() {
        return "Language (" + this.languageCode + ")";
    }

    @FunctionalInterface
    public interface TranslationBuilder {
        /**
         * This stub has only the string form; the Fabric API builder also has default add methods
         * for items, blocks, entity types and other registered objects.
         */
        void add(String translationKey, String value);
    }
}
