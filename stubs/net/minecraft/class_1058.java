// Stand-in for Minecraft's Sprite (class_1058): a region of an atlas, with its contents.
package net.minecraft;

/**
 * Stores the atlas id, contents and UV bounds given to the constructor; each getter returns one
 * field unchanged.
 */
public class class_1058 {
    private final class_2960 atlasId;
    private final class_7764 contents;
    private final float minU;
    private final float maxU;
    private final float minV;
    private final float maxV;

    public class_1058(class_2960 atlasId, class_7764 contents, float minU, float maxU, float minV, float maxV) {
        this.atlasId = atlasId;
        this.contents = contents;
        this.minU = minU;
        this.maxU = maxU;
        this.minV = minV;
        this.maxV = maxV;
    }

    public class_2960 method_45852() {
        return this.atlasId;
    }

    public class_7764 method_45851() {
        return this.contents;
    }

    public float method_4594() {
        return this.minU;
    }

    public float method_4577() {
        return this.maxU;
    }

    public float method_4593() {
        return this.minV;
    }

    public float method_4575() {
        return this.maxV;
    }
}
