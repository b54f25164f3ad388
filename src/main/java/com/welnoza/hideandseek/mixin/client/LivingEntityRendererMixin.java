/*
 * Adds two hooks to class_922 that leave its behaviour unchanged unless overridden. The first
 * wraps hasLabel's result. The second runs in render just before getRenderLayer, and receives that
 * method's second boolean local (ordinal 1) as a LocalBooleanRef. Writing to that ref before
 * getRenderLayer is called changes the value render goes on to use. Both hooks are protected so a
 * subclass mixin can replace them.
 */
package com.welnoza.hideandseek.mixin.client;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.ref.LocalBooleanRef;

import net.minecraft.class_10042;
import net.minecraft.class_1309;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Extending EntityRendererMixin gives this mixin, and any mixin that extends it, the hooks
 * declared there as well.
 */
@Mixin(class_922.class)
public abstract class LivingEntityRendererMixin extends EntityRendererMixin {
    // Passes through by default; overridden to hide the hider's name tag
    @ModifyReturnValue(method = "hasLabel(Lnet/minecraft/entity/LivingEntity;D)Z", at = @At("RETURN"))
    protected boolean hideandseek$hideLabel(boolean original, class_1309 entity, double squaredDistanceToCamera) {
        // The entity and camera distance are unused here. They are part of the signature so an
        // override can decide per entity.
        return original;
    }

    // Does nothing by default; overridden to render the hider translucent
    @Inject(method = "render(Lnet/minecraft/client/render/entity/state/LivingEntityRenderState;Lnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;I)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/entity/LivingEntityRenderer;getRenderLayer(Lnet/minecraft/client/render/entity/state/LivingEntityRenderState;ZZZ)Lnet/minecraft/client/render/RenderLayer;"))
    protected void hideandseek$setTranslucent(class_10042 state, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci, @Local(ordinal = 1) LocalBooleanRef translucent) {
    }
}
