/*
 * Withholds the status bars by lowering the result of hasStatusBars while GameLayer reports the
 * local player as a hider.
 */
package com.welnoza.hideandseek.mixin.client;

import com.welnoza.hideandseek.client.layer.GameLayer;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.class_636;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_636.class)
public abstract class ClientPlayerInteractionManagerMixin {
    // Hides the health and hunger bars for hiders outside the queueing phase
    @ModifyReturnValue(method = "hasStatusBars", at = @At("RETURN"))
    private boolean hideandseek$hideStatusBars(boolean original) {
        // Only turns true into false; an original false is returned unchanged, so this never
        // forces the bars to show.
        if(original && GameLayer.INSTANCE.isHider() && !GameLayer.INSTANCE.isQueueingPhase()) {
            return false;
        }
        return original;
    }
}
