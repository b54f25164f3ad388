// Stand-in for Minecraft's render pipelines constants (class_10799, RenderPipelines): field_56883 is the one the GUI textures are drawn with.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public final class class_10799 {
    public static final RenderPipeline field_56883 = new RenderPipeline("minecraft:pipeline/gui_textured");
}
