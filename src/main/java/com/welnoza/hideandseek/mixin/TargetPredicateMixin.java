/*
 * Changes the value of the game-participation check inside the target predicate test, so that
 * hiders in the world's game are reported as not taking part and fail the test.
 */
package com.welnoza.hideandseek.mixin;

import com.welnoza.hideandseek.common.cca.GameComponent;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4051;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_4051.class)
public abstract class TargetPredicateMixin {

    @ModifyExpressionValue(method = "test", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/LivingEntity;isPartOfGame()Z"))
    private boolean hideandseek$cancelHiderTargeting(boolean original, class_3218 world, @Nullable class_1309 tester, class_1309 target) {
        // Only a true result is turned to false, and only for a server player who is a hider in
        // that world's game; any other target, or a world without a game, keeps the original
        // value.
        if(original && target instanceof class_3222 player) {
            GameComponent component = GameComponent.get(world);
            if(component != null && component.isHider(player))
                return false;
        }
        return original;
    }

}
