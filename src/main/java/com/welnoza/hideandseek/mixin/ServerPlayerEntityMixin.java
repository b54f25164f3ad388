/*
 * Extends the server player with a criterion fired after recipe crafting and a block on item
 * dropping for hiders during the seeking phase.
 */
package com.welnoza.hideandseek.mixin;

import com.welnoza.hideandseek.core.ModCriteria;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_8786;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3222.class)
public abstract class ServerPlayerEntityMixin extends PlayerEntityMixin {

    @Inject(method = "onRecipeCrafted", at = @At("TAIL"))
    private void hideandseek$onRecipeCrafted(class_8786<?> recipe, List<class_1799> ingredients, CallbackInfo ci) {
        // Runs at the end of crafting handling and passes the ingredient list used to the mod's
        // recipe-ingredients criterion.
        ModCriteria.RECIPE_INGREDIENTS.trigger((class_3222)(Object) this, ingredients);
    }

    /**
     * Setting the return value at the head cancels the whole drop and reports false, so a hider in
     * the seeking phase cannot drop the selected item or stack.
     */
    @Inject(method = "dropSelectedItem", at = @At("HEAD"), cancellable = true)
    private void hideandseek$cancelItemDrop(boolean entireStack, CallbackInfoReturnable<Boolean> cir) {
        if(this.hideandseek$isHiderInSeekingPhase())
            cir.setReturnValue(false);
    }

}
