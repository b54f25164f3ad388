/*
 * Stops waypoint data from going to any receiver when its source is a server player who is a hider
 * in that player's world game.
 */
package com.welnoza.hideandseek.mixin;

import com.welnoza.hideandseek.common.cca.GameComponent;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.class_11212;
import net.minecraft.class_1309;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_11212.class)
public interface ServerWaypointMixin {

    @ModifyReturnValue(method = "cannotReceive", at = @At("RETURN"))
    private static boolean hideandseek$hideHiders(boolean original, class_1309 source, class_3222 receiver) {
        // Only a result that is not already a refusal is changed; sources that are not server
        // players, or worlds without a game, keep the vanilla answer.
        if(!original && source instanceof class_3222 player) {
            GameComponent component = GameComponent.get(player.method_51469());
            if(component != null && component.isHider(player))
                return true;
        }
        return original;
    }

}
