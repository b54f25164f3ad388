/*
 * Carries everything needed to draw one player head in a GUI as immutable record components:
 * model, texture, pitch and yaw angles, pose matrix, corner coordinates x1,y1 to x2,y2, scale, and
 * an optional scissor area and bounds. The overriding methods return those components under the
 * names class_11256 requires. PlayerHeadGuiElementRenderer reads the model, texture, angles and
 * corners from it.
 */
package com.welnoza.hideandseek.client.gui;

import net.minecraft.class_11256;
import net.minecraft.class_2960;
import net.minecraft.class_607;
import net.minecraft.class_8030;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix3x2f;

public record PlayerHeadGuiElementRenderState(
        class_607 model,
        class_2960 texture,
        float pitch,
        float yaw,
        Matrix3x2f pose,
        int x1,
        int y1,
        int x2,
        int y2,
        float scale,
        @Nullable class_8030 scissorArea,
        @Nullable class_8030 bounds
) implements class_11256 {

    /**
     * Computes bounds from the corners and scissor area with class_11256.method_71535, so callers
     * supply only the other eleven values.
     */
    public PlayerHeadGuiElementRenderState(class_607 model, class_2960 texture, float pitch, float yaw, Matrix3x2f pose, int x1, int y1, int x2, int y2, float scale, @Nullable class_8030 scissorArea) {
        this(model, texture, pitch, yaw, pose, x1, y1, x2, y2, scale, scissorArea, class_11256.method_71535(x1,y1,x2,y2, scissorArea));
    }

    @Override
    public Matrix3x2f method_72127() {
        return this.pose;
    }

    @Override
    public int comp_4122() {
        return this.x1;
    }

    @Override
    public int comp_4123() {
        return this.y1;
    }

    @Override
    public int comp_4124() {
        return this.x2;
    }

    @Override
    public int comp_4125() {
        return this.y2;
    }

    @Override
    public float comp_4133() {
        return this.scale;
    }

    @Nullable
    @Override
    public class_8030 comp_4128() {
        return this.scissorArea;
    }

    @Nullable
    @Override
    public class_8030 comp_4274() {
        return this.bounds;
    }
}
