// Stand-in for Minecraft's RenderPipeline: a named set of render settings; the stand-in keeps only the name.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String location) {
}
