// Stand-in for Fabric API's FabricDataGenerator: packs of data providers for one mod, run in order into the output folder.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2405;
import net.minecraft.class_7225;
import net.minecraft.class_7403;
import net.minecraft.class_7877;

/**
 * Unlike Fabric API, every pack shares one output folder and one provider list, and run() calls
 * each provider in the order it was added, with an uncached writer, returning their names.
 */
public final class FabricDataGenerator {
    private final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registries;
    private final List<class_2405> providers = new ArrayList<>();

    public FabricDataGenerator(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) {
        this.output = output;
        this.registries = registries;
    }

    /** Builds the entry point's registries, lets it add its providers and runs them; returns the provider names. */
    public static List<String> run(DataGeneratorEntrypoint entrypoint, String modId, Path outputDir) {
        class_7877 registryBuilder = new class_7877();
        entrypoint.buildRegistry(registryBuilder);
        FabricDataGenerator generator = new FabricDataGenerator(new FabricDataOutput(modId, outputDir), CompletableFuture.completedFuture(registryBuilder.build()));
        entrypoint.onInitializeDataGenerator(generator);
        return generator.run(class_7403.UNCACHED);
    }

    public List<String> run(class_7403 writer) {
        List<String> names = new ArrayList<>();
        for (class_2405 provider : this.providers) {
            // Joining each future before the next provider starts means providers run one at a
            // time, and a failed one throws and stops the rest.
            provider.method_10319(writer).join();
            names.add(provider.method_10321());
        }
        return names;
    }

    public Pack createPack() {
        return new Pack();
    }

    public final class Pack {
        private Pack() {
        }

        public <T extends class_2405> T addProvider(Factory<T> factory) {
            T provider = factory.create(FabricDataGenerator.this.output);
            FabricDataGenerator.this.providers.add(provider);
            return provider;
        }

        public <T extends class_2405> T addProvider(RegistryDependentFactory<T> factory) {
            return this.addProvider(output -> factory.create(output, FabricDataGenerator.this.registries));
        }

        @FunctionalInterface
        public interface Factory<T extends class_2405> {
            T create(FabricDataOutput output);
        }

        @FunctionalInterface
        public interface RegistryDependentFactory<T extends class_2405> {
            T create(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture);
        }
    }
}
