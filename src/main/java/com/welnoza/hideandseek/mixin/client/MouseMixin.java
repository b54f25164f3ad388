/*
 * Redirects mouse-wheel slot cycling for a hider in the seeking phase so scrolling moves through
 * the powerup hand rather than the normal range.
 */
package com.welnoza.hideandseek.mixin.client;

import com.welnoza.hideandseek.common.game.powerup.PowerupHand;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_310;
import net.minecraft.class_312;
import net.minecraft.class_3532;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_312.class)
public abstract class MouseMixin {
    @Shadow @Final private class_310 field_1779;

    @WrapOperation(method = "onMouseScroll", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/input/Scroller;scrollCycling(DII)I"))
    private int hideandseek$scrollCycling(double amount, int selectedIndex, int total, Operation<Integer> original) {
        if(this.field_1779.field_1724 != null && this.field_1779.field_1724.hideandseek$isHiderInSeekingPhase()) {
            // The current index first goes through method_15340 with bounds 0 and 4, and
            // PowerupHand.MAX_HAND_SIZE replaces total as the count of positions, so the cycled
            // result follows the hand size.
            return original.call(amount, class_3532.method_15340(selectedIndex, 0, 4), PowerupHand.MAX_HAND_SIZE);
        }
        return original.call(amount, selectedIndex, total);
    }
}
