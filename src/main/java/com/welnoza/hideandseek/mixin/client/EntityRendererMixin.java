/*
 * Wraps the createHitbox call inside updateDebugState so renderer subclass mixins can replace the
 * hitbox state it produces.
 */
package com.welnoza.hideandseek.mixin.client;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_10933;
import net.minecraft.class_1297;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_897.class)
public abstract class EntityRendererMixin {
    // Passes through by default; overridden to prevent hider hitboxes from showing up
    @WrapOperation(method = "updateDebugState", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/entity/EntityRenderer;createHitbox(Lnet/minecraft/entity/Entity;FZ)Lnet/minecraft/client/render/entity/state/EntityHitboxAndView;"))
    protected class_10933 hideandseek$cancelHitboxState(class_897<?, ?> renderer, class_1297 entity, float tickProgress, boolean green, Operation<class_10933> original) {
        // Protected and not unique so subclass mixins can override it; this base version calls the
        // original with unchanged arguments, so renderers without an override behave as vanilla.
        return original.call(renderer, entity, tickProgress, green);
    }
}
