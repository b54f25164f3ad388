/*
 * Triggers the HATCH_BABY_CHICKEN criterion each time onCollision of class_1681 is about to call
 * World.spawnEntity. The criterion is triggered only when method_24921 of the entity returns a
 * class_3222, and that player is the one passed in.
 */
package com.welnoza.hideandseek.mixin;

import com.welnoza.hideandseek.core.ModCriteria;

import net.minecraft.class_1676;
import net.minecraft.class_1681;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1681.class)
public abstract class EggEntityMixin {

    @Inject(method = "onCollision", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;spawnEntity(Lnet/minecraft/entity/Entity;)Z"))
    private void hideandseek$onHatchChicken(CallbackInfo ci) {
        // At runtime this is the class_1681 instance. The code casts it to class_1676 to call
        // method_24921; a null or non-class_3222 result fails the instanceof test and nothing is
        // triggered.
        if(((class_1676)(Object) this).method_24921() instanceof class_3222 player)
            ModCriteria.HATCH_BABY_CHICKEN.method_9141(player);
    }

}
