package com.welnoza.hideandseek.mixin;

import com.welnoza.hideandseek.core.ModCriteria;

import net.minecraft.class_1269;
import net.minecraft.class_1778;
import net.minecraft.class_1786;
import net.minecraft.class_1838;
import net.minecraft.class_2246;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin({class_1786.class, class_1778.class})
public abstract class FireItemMixin {

    // The portal is created when the fire is placed, without a player, so it is checked for where the player lit it
    @Inject(method = "useOnBlock", at = @At("RETURN"))
    private void hideandseek$onLightNetherPortal(class_1838 context, CallbackInfoReturnable<class_1269> cir) {
        if(context.method_8036() instanceof class_3222 player && context.method_8045().method_8320(context.method_8037().method_10093(context.method_8038())).method_27852(class_2246.field_10316))
            ModCriteria.LIGHT_NETHER_PORTAL.method_9141(player);
    }

}
