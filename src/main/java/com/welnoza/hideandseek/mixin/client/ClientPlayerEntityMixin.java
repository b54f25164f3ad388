/*
 * Gives the client player the hide-and-seek hooks declared by PlayerEntityMixin, answering them
 * from the client's GameLayer. The seeking-phase hider check then gates sprint start, movement
 * input and item dropping, so all three restrictions switch on and off together whenever GameLayer
 * reports a change of phase or role.
 */
package com.welnoza.hideandseek.mixin.client;

import com.welnoza.hideandseek.client.layer.GameLayer;
import com.welnoza.hideandseek.common.game.question.ActiveQuestion;
import com.welnoza.hideandseek.mixin.PlayerEntityMixin;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_746.class)
public abstract class ClientPlayerEntityMixin extends PlayerEntityMixin {
    @Override
    public boolean hideandseek$isHiderInSeekingPhase() {
        return !this.method_56992() && GameLayer.INSTANCE.isSeekingPhase() && GameLayer.INSTANCE.isHider();
    }

    @Override
    public @Nullable ActiveQuestion hideandseek$getActiveQuestion() {
        return GameLayer.INSTANCE.getActiveQuestion();
    }

    @Override
    public boolean hideandseek$isInGame() {
        // A player counts as in game once GameLayer holds a game player for its method_5667 value;
        // a null lookup means not in game.
        return GameLayer.INSTANCE.getGamePlayer(this.method_5667()) != null;
    }

    @ModifyReturnValue(method = "canStartSprinting", at = @At("RETURN"))
    private boolean hideandseek$canStartSprinting(boolean original) {
        // Only ever narrows the original result, so sprinting that vanilla forbids stays
        // forbidden.
        return original && !this.hideandseek$isHiderInSeekingPhase();
    }

    @Inject(method = "tickMovementInput", at = @At("TAIL"))
    private void hideandseek$tickMovementInput(CallbackInfo ci) {
        // Runs after movement input has been processed for the tick, so these three inherited
        // fields are overwritten with false and zero every tick instead of keeping what the input
        // produced.
        if(this.hideandseek$isHiderInSeekingPhase()) {
            this.field_6282 = false;
            this.field_6212 = 0;
            this.field_6250 = 0;
        }
    }

    @Inject(method = "dropSelectedItem", at = @At("HEAD"), cancellable = true)
    private void hideandseek$cancelItemDrop(boolean entireStack, CallbackInfoReturnable<Boolean> cir) {
        if(this.hideandseek$isHiderInSeekingPhase()) {
            // Setting a return value at HEAD cancels the call, so the vanilla drop never runs and
            // the caller sees false.
            cir.setReturnValue(false);
        }
    }
}
