// Stand-in for Minecraft's GpuTextureView: a view of a texture on the GPU; there is no GPU, so it is only a handle.
package com.mojang.blaze3d.textures;

public class GpuTextureView {
}
