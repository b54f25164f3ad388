/*
 * Forbids taking items from any slot for a hider in the seeking phase, using the player extension
 * method implemented in PlayerEntityMixin; everyone else keeps the vanilla result.
 */
package com.welnoza.hideandseek.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.class_1657;
import net.minecraft.class_1735;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_1735.class)
public abstract class SlotMixin {

    @ModifyReturnValue(method = "canTakeItems", at = @At("RETURN"))
    private boolean hideandseek$canTakeItems(boolean original, class_1657 player) {
        return original && !player.hideandseek$isHiderInSeekingPhase();
    }

}
