// Stand-in for Fabric API's DataGeneratorEntrypoint: the "fabric-datagen" entry point that adds providers and registry bootstraps.
package net.fabricmc.fabric.api.datagen.v1;

import net.minecraft.class_7877;

public interface DataGeneratorEntrypoint {

    void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator);

    default void buildRegistry(class_7877 registryBuilder) {
    }
}
