// Stand-in for Minecraft's AbstractTexture (class_1044): a texture the texture manager holds; its GPU view is a placeholder.
package net.minecraft;

import com.mojang.blaze3d.textures.GpuTextureView;

public abstract class class_1044 implements AutoCloseable {
    private final GpuTextureView view = new GpuTextureView();

    public GpuTextureView method_71659() {
        return this.view;
    }

    @Override
    public void close() {
    }
}
