/*
 * Adds return-value hooks to the riding and portal checks of every entity, which hand back the
 * vanilla result unchanged; player mixins extending this class override them, and the shadowed
 * world and UUID accessors serve those subclasses.
 */
package com.welnoza.hideandseek.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_1297.class)
public abstract class EntityMixin {

    @Shadow public abstract class_1937 method_37908();

    @Shadow public abstract UUID method_5667();

    /**
     * The override in PlayerEntityMixin replaces this pass-through for players.
     */
    @ModifyReturnValue(method = "canStartRiding", at = @At("RETURN"))
    protected boolean hideandseek$canStartRiding(boolean original) {
        return original;
    }

    @ModifyReturnValue(method = "canUsePortals", at = @At("RETURN"))
    protected boolean hideandseek$canUsePortals(boolean original) {
        return original;
    }

}
