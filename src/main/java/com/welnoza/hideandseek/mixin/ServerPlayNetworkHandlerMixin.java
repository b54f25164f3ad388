/*
 * Triggers the WRITE_BOOK criterion for the handler's field_14140 just before addBook calls
 * PlayerInventory.setStack. It therefore fires once for each such call, and only on the paths
 * through addBook that reach it.
 */
package com.welnoza.hideandseek.mixin;

import com.welnoza.hideandseek.core.ModCriteria;

import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3244.class)
public abstract class ServerPlayNetworkHandlerMixin {

    @Inject(method = "addBook", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/player/PlayerInventory;setStack(ILnet/minecraft/item/ItemStack;)V"))
    private void hideandseek$onWriteBook(CallbackInfo ci) {
        ModCriteria.WRITE_BOOK.method_9141(((class_3244)(Object) this).field_14140);
    }

}
