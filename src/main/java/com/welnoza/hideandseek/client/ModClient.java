/*
 * Client entry point that first registers the packet receivers, then hooks the events of the game
 * layer, minimap texture, world markings and block colour singletons, and finally registers a
 * player-head GUI element renderer built from each context's vertex consumers.
 */
package com.welnoza.hideandseek.client;

import com.welnoza.hideandseek.client.gui.PlayerHeadGuiElementRenderer;
import com.welnoza.hideandseek.client.layer.GameLayer;
import com.welnoza.hideandseek.client.texture.BlockColorLoader;
import com.welnoza.hideandseek.client.texture.MinimapTextureManager;
import com.welnoza.hideandseek.client.util.ClientWorldMarkings;
import com.welnoza.zine.client.registry.ClientRegistryHelper;
import com.welnoza.zine.client.state.RenderStateDataKey;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.SpecialGuiElementRegistry;

public class ModClient implements ClientModInitializer {

    /**
     * Shared key under which a Boolean hider flag is stored in render state data.
     */
    public static final RenderStateDataKey<Boolean> HIDER = new RenderStateDataKey<>();

    public static final ClientRegistryHelper REGISTRY = ClientRegistryHelper.create("hideandseek");

    @Override
    public void onInitializeClient() {
        ModClientNetworking.init();
        GameLayer.INSTANCE.registerEvents();
        MinimapTextureManager.INSTANCE.registerEvents();
        ClientWorldMarkings.INSTANCE.registerEvents();
        BlockColorLoader.INSTANCE.registerEvents();

        SpecialGuiElementRegistry.register(ctx -> new PlayerHeadGuiElementRenderer(ctx.vertexConsumers()));
    }
}
