/*
 * Sets up data generation for the mod and seeds the challenge registry that it exports.
 * onInitializeDataGenerator puts the language, sound list, waypoint style and dynamic registry
 * providers into one pack. buildRegistry attaches ModChallenges.bootstrap to CHALLENGE_KEY, so
 * DynamicRegistryGen finds those challenges in its lookup and writes them out.
 */
package com.welnoza.hideandseek.datagen;

import com.welnoza.hideandseek.core.ModChallenges;
import com.welnoza.hideandseek.core.ModRegistries;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricDynamicRegistryProvider;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_7225;
import net.minecraft.class_7877;

public class ModDatagen implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
        pack.addProvider(ModLangGen::new);
        pack.addProvider(ModSoundListGen::new);
        pack.addProvider(ModWaypointStyleGen::new);
        pack.addProvider(DynamicRegistryGen::new);
    }

    @Override
    public void buildRegistry(class_7877 registryBuilder) {
        // Without this bootstrap, the lookup that DynamicRegistryGen reads would hold no
        // challenges to export.
        registryBuilder.method_46777(ModRegistries.CHALLENGE_KEY, ModChallenges::bootstrap);
    }

    public static class DynamicRegistryGen extends FabricDynamicRegistryProvider {


        public DynamicRegistryGen(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
            super(output, registriesFuture);
        }

        @Override
        protected void configure(class_7225.class_7874 lookup, Entries entries) {
            this.add(entries, ModRegistries.CHALLENGE_KEY);
        }

        private <T> void add(Entries entries, class_5321<class_2378<T>> key) {
            // Copies every entry under the given key, so challenges added to the bootstrap are
            // exported with no change here.
            entries.addAll(entries.getLookup(key));
        }

        @Override
        public String method_10321() {
            return "Dynamic registry gen";
        }
    }
}
