/*
 * Darkens terrain block quads in marked columns of the client world. prepare records on this
 * render context whether the block it is given is marked, and every later tintQuad call on the
 * same context reads that flag, so tinting depends on prepare having run for the block being
 * meshed.
 */
package com.welnoza.hideandseek.mixin.client;

import com.welnoza.hideandseek.client.util.ClientWorldMarkings;

import net.fabricmc.fabric.impl.client.indigo.renderer.mesh.MutableQuadViewImpl;
import net.fabricmc.fabric.impl.client.indigo.renderer.render.AbstractTerrainRenderContext;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_9848;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = AbstractTerrainRenderContext.class, remap = false)
public abstract class AbstractTerrainRenderContextMixin {
    /**
     * Holds the result for the block most recently passed to prepare and is not reset elsewhere,
     * so it applies to every quad tinted until the next prepare.
     */
    @Unique
    private boolean isMarked = false;

    @Inject(method = "prepare", at = @At("TAIL"))
    private void hideandseek$prepare(class_2338 pos, class_2680 state, CallbackInfo ci) {
        this.isMarked = ClientWorldMarkings.INSTANCE.isMarked(pos.method_10263(), pos.method_10260());
    }

    @Inject(method = "tintQuad", at = @At("TAIL"))
    private void hideandseek$tintMarkedQuads(MutableQuadViewImpl quad, CallbackInfo ci) {
        if(this.isMarked) {
            // A quad has four vertices; each vertex colour is replaced by method_61321 applied to
            // its current colour with 0.2.
            for(int i = 0; i < 4; i++) {
                quad.color(i, class_9848.method_61321(quad.color(i), 0.2f));
            }
        }
    }
}
