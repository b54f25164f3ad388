/*
 * Adds a pass-through hook to the living-entity pushable check and shadows a method and fields of
 * that class, so player mixins extending it can override the hook.
 */
package com.welnoza.hideandseek.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin extends EntityMixin {

    @Shadow public abstract boolean method_56992();

    @Shadow protected boolean field_6282;

    @Shadow public float field_6212;

    @Shadow public float field_6250;

    /**
     * PlayerEntityMixin overrides this to make hiders unpushable while seeking.
     */
    @ModifyReturnValue(method = "isPushable", at = @At("RETURN"))
    protected boolean hideandseek$isPushable(boolean original) {
        return original;
    }

}
