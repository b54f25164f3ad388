/*
 * Draws the player head described by a PlayerHeadGuiElementRenderState. It reads the state's
 * model, texture, angles and corners, builds a local transform and submits the model to the
 * inherited field_59933. The record class returned by method_70903 ties this renderer to that
 * state type.
 */
package com.welnoza.hideandseek.client.gui;

import net.minecraft.class_11239;
import net.minecraft.class_1921;
import net.minecraft.class_308;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_7833;

public class PlayerHeadGuiElementRenderer extends class_11239<PlayerHeadGuiElementRenderState> {

    public PlayerHeadGuiElementRenderer(class_4597.class_4598 vertexConsumers) {
        super(vertexConsumers);
    }

    @Override
    public Class<PlayerHeadGuiElementRenderState> method_70903() {
        return PlayerHeadGuiElementRenderState.class;
    }

    @Override
    protected void method_70905(PlayerHeadGuiElementRenderState state, class_4587 matrices) {
        class_310.method_1551().field_1773.method_71114().method_71034(class_308.class_11274.field_60029);
        state.model().method_2821(0,0,0);
        // Pushed here and popped at the end so that the translation, rotations and scale apply
        // only to this head. The head is lowered by half its height, pitched, yawed, then scaled
        // so that x and z use the box width and y its height. A 32 by 32 box gives a scale of 32,
        // 32, 32.
        matrices.method_22903();
        float size = state.x2() - state.x1();
        float height = state.y2() - state.y1();
        matrices.method_46416(0f, -height/2f, 0f);
        matrices.method_22907(class_7833.field_40714.rotationDegrees(state.pitch()));
        matrices.method_22907(class_7833.field_40716.rotationDegrees(state.yaw()));
        matrices.method_22905(size, height, size);
        matrices.method_46416(0.0f, 0.25f, 0.0f);
        class_1921 renderLayer = state.model().method_23500(state.texture());
        state.model().method_60879(matrices, field_59933.getBuffer(renderLayer), 15728880, class_4608.field_21444);
        field_59933.method_22993();
        matrices.method_22909();
    }

    @Override
    protected String method_70906() {
        return "player head";
    }
}
