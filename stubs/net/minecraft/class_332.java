// Stand-in for Minecraft's DrawContext (class_332): draws nothing, records every string it is asked to draw.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.textures.GpuTextureView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix3x2fStack;

public class class_332 {
    /** Every string drawn, in order (texts, tooltips, text with background). */
    public final List<String> drawnText = new ArrayList<>();
    public final class_8214 field_44659 = new class_8214();
    public final GuiElements field_59826 = new GuiElements();
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
    private final int width;
    private final int height;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() {
        return this.width;
    }

    public int method_51443() {
        return this.height;
    }

    public Matrix3x2fStack method_51448() {
        return this.matrices;
    }

    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        this.drawnText.add(text);
        return x + textRenderer.method_1727(text);
    }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return method_51433(textRenderer, text.getString(), x, y, color, shadow);
    }

    public int method_51430(class_327 textRenderer, class_5481 text, int x, int y, int color, boolean shadow) {
        return method_51433(textRenderer, text.getString(), x, y, color, shadow);
    }

    /**
     * Minecraft wraps the text to the given width and draws each line; this stub ignores the width
     * and records the whole text as one string.
     */
    public int method_60649(class_327 textRenderer, class_2561 text, int x, int y, int width, int color) {
        return method_51439(textRenderer, text, x, y, color, false);
    }

    public void method_51436(class_327 textRenderer, List<class_5481> lines, class_8000 positioner, int x, int y, boolean focused) {
        for (class_5481 line : lines) {
            this.drawnText.add(line.getString());
        }
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    public void method_52706(RenderPipeline pipeline, class_2960 sprite, int x, int y, int width, int height) {
    }

    public void method_52707(RenderPipeline pipeline, class_2960 sprite, int x, int y, int width, int height, int color) {
    }

    public void method_25290(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
    }

    public void method_70847(RenderPipeline pipeline, GpuTextureView texture, int x1, int y1, int x2, int y2, float u1, float u2, float v1, float v2, int color) {
    }

    /** The scissor stack: areas that clip drawing, innermost last. */
    public static class class_8214 {
        private final Deque<class_8030> stack = new ArrayDeque<>();

        /**
         * Minecraft's stack fills through enableScissor; this stub has no way to push an area, so
         * this always gives null.
         */
        @Nullable
        public class_8030 method_70863() {
            return this.stack.peekLast();
        }
    }

    /** The GUI render state's special elements (3D models drawn by a class_11239 renderer), in order. */
    public static class GuiElements {
        public final List<class_11256> specialElements = new ArrayList<>();

        public void method_70922(class_11256 state) {
            this.specialElements.add(state);
        }
    }
}
