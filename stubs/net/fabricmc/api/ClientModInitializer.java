// Stand-in for Fabric Loader's ClientModInitializer: the "client" entry point, called once on the client.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
