// Stand-in for Minecraft's SpriteAtlasHolder (class_4075): sprites of one atlas by id, each a blank placeholder over the whole atlas.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_4075 {
    private final class_2960 atlasId;
    private final Map<class_2960, class_1058> sprites = new HashMap<>();

    protected class_4075(class_2960 atlasId) {
        this.atlasId = atlasId;
    }

    public class_1058 method_18667(class_2960 id) {
        return this.sprites.computeIfAbsent(id, key -> new class_1058(this.atlasId, new class_7764(class_3300.BLANK.loadTexture(key)), 0.0f, 1.0f, 0.0f, 1.0f));
    }
}
