// Stand-in for Minecraft's BlockModels (class_773): one model per block state, whose sprite is the block's texture from the resource manager.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_773 {
    private static final class_2960 BLOCK_ATLAS = class_2960.method_60655("minecraft", "textures/atlas/blocks.png");
    private final class_3300 resourceManager;
    private final Map<class_2680, class_1087> models = new HashMap<>();

    public class_773(class_3300 resourceManager) {
        this.resourceManager = resourceManager;
    }

    public class_1087 method_3335(class_2680 state) {
        return this.models.computeIfAbsent(state, key -> {
            class_2960 blockId = class_7923.field_41175.method_10221(key.method_26204());
            // Every state gets textures/block/<block path>.png; Minecraft uses the baked model of
            // each state instead.
            class_2960 textureId = class_2960.method_60655(blockId.method_12836(), "textures/block/" + blockId.method_12832() + ".png");
            class_1058 sprite = new class_1058(BLOCK_ATLAS, new class_7764(this.resourceManager.loadTexture(textureId)), 0.0f, 1.0f, 0.0f, 1.0f);
            return () -> sprite;
        });
    }
}
