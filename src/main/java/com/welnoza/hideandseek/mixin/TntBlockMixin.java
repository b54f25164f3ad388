/*
 * Triggers IGNITE_TNT at the start of the static primeTnt overload that takes a world, a position
 * and a class_1309 igniter. It fires only when that igniter is a class_3222.
 */
package com.welnoza.hideandseek.mixin;

import com.welnoza.hideandseek.core.ModCriteria;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2530;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2530.class)
public abstract class TntBlockMixin {

    @Inject(method = "primeTnt(Lnet/minecraft/world/World;Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/entity/LivingEntity;)V", at = @At("HEAD"))
    private static void hideandseek$onPrimeTnt(class_1937 world, class_2338 pos, @Nullable class_1309 igniter, CallbackInfo ci) {
        // A null igniter fails the instanceof test, so priming with no igniter triggers nothing.
        // Because the hook sits at HEAD, it runs before any of primeTnt's own code.
        if(igniter instanceof class_3222 player)
            ModCriteria.IGNITE_TNT.method_9141(player);
    }

}
