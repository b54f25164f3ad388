/*
 * Wraps the inventory insert that runs when a player touches a dropped item, so that some hiders
 * cannot pick items up during a game.
 */
package com.welnoza.hideandseek.mixin;

import com.welnoza.hideandseek.common.cca.GameComponent;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_1542.class)
public abstract class ItemEntityMixin extends class_1297 {

    /**
     * Needed only to compile against the extended entity class, which gives this mixin the
     * method_37908 accessor.
     */
    protected ItemEntityMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Returning false reports the stack as not inserted, so the item stays in the world; this
     * applies to a hider whose method_68878 is false, while outside a game or for anyone else the
     * vanilla insert runs.
     */
    @WrapOperation(method = "onPlayerCollision", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/player/PlayerInventory;insertStack(Lnet/minecraft/item/ItemStack;)Z"))
    private boolean hideandseek$cancelItemPickup(class_1661 inventory, class_1799 stack, Operation<Boolean> original, class_1657 player) {
        GameComponent component = GameComponent.get(this.method_37908());
        if(component != null && component.isHider(player) && !player.method_68878())
            return false;
        return original.call(inventory, stack);
    }

}
