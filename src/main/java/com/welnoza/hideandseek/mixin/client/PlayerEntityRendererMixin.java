/*
 * Adjusts player rendering for hiders. Name labels and debug hitboxes are withheld, and the hider
 * flag is copied into the render state so the translucency hook can read it later. First-person
 * arms are drawn with a fixed colour while the local player is a hider. It overrides hooks
 * declared by the mixins it extends and adds its own injections.
 */
package com.welnoza.hideandseek.mixin.client;

import com.welnoza.hideandseek.client.ModClient;
import com.welnoza.hideandseek.client.layer.GameLayer;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.ref.LocalBooleanRef;

import net.minecraft.class_10042;
import net.minecraft.class_10055;
import net.minecraft.class_1007;
import net.minecraft.class_10933;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_630;
import net.minecraft.class_742;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1007.class)
public abstract class PlayerEntityRendererMixin extends LivingEntityRendererMixin {
    // Prevent name tags from rendering for the hider
    @Override
    protected boolean hideandseek$hideLabel(boolean original, class_1309 entity, double squaredDistanceToCamera) {
        // Only turns an original true into false, never forcing a label on.
        if(original && GameLayer.INSTANCE.isHider((class_1657)entity)) {
            return false;
        }
        return original;
    }

    // Tells the render state to make them transparent
    @Inject(method = "updateRenderState(Lnet/minecraft/client/network/AbstractClientPlayerEntity;Lnet/minecraft/client/render/entity/state/PlayerEntityRenderState;F)V", at = @At("TAIL"))
    private void hideandseek$updateRenderState(class_742 player, class_10055 state, float tickProgress, CallbackInfo ci) {
        // setTranslucent receives only the render state, so the hider flag is stored under
        // ModClient.HIDER here rather than read from the entity later.
        state.zine$setData(ModClient.HIDER, GameLayer.INSTANCE.isHider(player));
    }

    @Override
    protected void hideandseek$setTranslucent(class_10042 state, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci, LocalBooleanRef translucent) {
        // Only ever sets the flag to true; a false stored value leaves the hook's translucency as
        // it was.
        if(state.zine$getData(ModClient.HIDER)) {
            translucent.set(true);
        }
    }

    @Override
    protected class_10933 hideandseek$cancelHitboxState(class_897<?, ?> renderer, class_1297 entity, float tickProgress, boolean green, Operation<class_10933> original) {
        // Hiders get a null hitbox state in place of the one createHitbox would build; other
        // players go through the wrapped call unchanged.
        if(GameLayer.INSTANCE.isHider((class_742) entity)) {
            return null;
        }
        return original.call(renderer, entity, tickProgress, green);
    }


    // Allows the hider's first person arms to be translucent
    @WrapOperation(method = "renderArm", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/model/ModelPart;render(Lnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumer;II)V"))
    private void hideandseek$renderHiderArmTranslucent(class_630 part, class_4587 matrices, class_4588 vertices, int light, int overlay, Operation<Void> original) {
        // Uses the local player's own role, not the rendered entity's; hiders draw the arm part
        // through method_22699 with the colour 0x27FFFFFF, others through the unmodified call.
        if(GameLayer.INSTANCE.isHider()) {
            part.method_22699(matrices, vertices, light, overlay, 0x27FFFFFF);
        } else {
            original.call(part, matrices, vertices, light, overlay);
        }
    }
}
