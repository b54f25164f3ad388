// Stand-in for Fabric Loader's ModInitializer: the "main" entry point, called once at start.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
