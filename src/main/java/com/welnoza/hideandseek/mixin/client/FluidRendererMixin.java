/*
 * Darkens fluid vertices in marked columns. The render handler records, at the start of each fluid
 * render, whether its position is marked, and the vertex wrapper reads that flag as each colour is
 * emitted, so the flag has to be set before vertex runs for that fluid.
 */
package com.welnoza.hideandseek.mixin.client;

import com.welnoza.hideandseek.client.util.ClientWorldMarkings;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3610;
import net.minecraft.class_4588;
import net.minecraft.class_775;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_775.class)
public abstract class FluidRendererMixin {
    /**
     * ThreadLocal so calls on different threads each see their own flag; a plain field would be
     * shared by every thread using this renderer. It starts false on each thread.
     */
    @Unique
    private final ThreadLocal<Boolean> isMarked = ThreadLocal.withInitial(() -> false);

    @Inject(method = "render", at = @At("HEAD"))
    private void hideandseek$setMarked(class_1920 world, class_2338 pos, class_4588 vertexConsumer, class_2680 blockState, class_3610 fluidState, CallbackInfo ci) {
        this.isMarked.set(ClientWorldMarkings.INSTANCE.isMarked(pos.method_10263(), pos.method_10260()));
    }

    @WrapOperation(method = "vertex", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/VertexConsumer;color(FFFF)Lnet/minecraft/client/render/VertexConsumer;"))
    private class_4588 hideandseek$tintMarkedVertex(class_4588 vertexConsumer, float red, float green, float blue, float alpha, Operation<class_4588> original) {
        if(this.isMarked.get()) {
            // Red, green and blue are scaled to a fifth while alpha is kept, e.g. 1.0, 0.5, 0.5
            // becomes 0.2, 0.1, 0.1.
            return original.call(vertexConsumer, red * 0.2f, green * 0.2f, blue * 0.2f, alpha);
        } else {
            return original.call(vertexConsumer, red, green, blue, alpha);
        }
    }
}
