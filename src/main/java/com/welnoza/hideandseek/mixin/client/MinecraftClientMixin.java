/*
 * Hooks client input handling to open the mod's screens and to redirect slot selection and item
 * use for a hider in the seeking phase. Presses of the field_1907 binding open a screen chosen
 * from GameLayer's phase and the player's role. Slot selection is passed through method_15340 with
 * bounds 0 and 4. The first item-use call can open a play screen for the selected playable powerup
 * instead of using an item.
 */
package com.welnoza.hideandseek.mixin.client;

import com.welnoza.hideandseek.client.layer.GameLayer;
import com.welnoza.hideandseek.client.screen.HiderHidingScreen;
import com.welnoza.hideandseek.client.screen.HiderSeekingScreen;
import com.welnoza.hideandseek.client.screen.PlayPowerupScreen;
import com.welnoza.hideandseek.client.screen.PowerupRewardScreen;
import com.welnoza.hideandseek.client.screen.QueueScreen;
import com.welnoza.hideandseek.client.screen.SeekerSeekingScreen;
import com.welnoza.hideandseek.common.game.powerup.Powerup;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_1268;
import net.minecraft.class_1661;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_3532;
import net.minecraft.class_437;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public abstract class MinecraftClientMixin {
    @Shadow @Final public class_315 field_1690;
    @Shadow @Nullable public class_746 field_1724;

    @Shadow public abstract void method_1507(@Nullable class_437 screen);

    @Inject(method = "handleInputEvents", at = @At("HEAD"))
    private void hideandseek$openCustomScreens(CallbackInfo ci) {
        // Runs at the start of input handling and loops while method_1436 returns true for the
        // field_1907 binding, handling one pass per true result.
        while(this.field_1690.field_1907.method_1436()) {
            // Passes where method_25441 is true are skipped; InGameHudMixin uses the same check
            // together with the player-list key.
            if(class_437.method_25441()) continue;
            // Phases without a case open nothing, and the hiding phase opens a screen only for
            // hiders.
            switch(GameLayer.INSTANCE.getPhase()) {
                case QUEUEING -> this.method_1507(new QueueScreen());
                case HIDING -> {
                    if(GameLayer.INSTANCE.isHider()) {
                        this.method_1507(new HiderHidingScreen());
                    }
                }
                case SEEKING -> {
                    if(GameLayer.INSTANCE.isHider()) {
                        // A pending reward takes precedence once the reward delay has run out;
                        // break leaves only the switch, so the seeking screen is not opened on
                        // this pass and the loop continues.
                        if(!GameLayer.INSTANCE.getHiderPowerups().getRewardQueue().isEmpty() && GameLayer.INSTANCE.getRewardScreenDelay() <= 0) {
                            this.method_1507(new PowerupRewardScreen());
                            break;
                        }
                        this.method_1507(new HiderSeekingScreen());
                    } else if(GameLayer.INSTANCE.isSeeker()) {
                        this.method_1507(new SeekerSeekingScreen());
                    }
                }
            }
        }
    }

    @WrapOperation(method = "handleInputEvents", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/player/PlayerInventory;setSelectedSlot(I)V"))
    private void hideandseek$limitSlots(class_1661 inventory, int slot, Operation<Void> original) {
        // For a seeking-phase hider the requested slot goes through method_15340 with bounds 0 and
        // 4 before reaching setSelectedSlot; other players keep the requested slot.
        if(this.field_1724 != null && this.field_1724.hideandseek$isHiderInSeekingPhase()) {
            original.call(inventory, class_3532.method_15340(slot, 0, 4));
        } else {
            original.call(inventory, slot);
        }
    }

    @WrapOperation(method = "handleInputEvents", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/MinecraftClient;doItemUse()V", ordinal = 0))
    private void hideandseek$activatePowerup(class_310 client, Operation<Void> original) {
        // Only the first doItemUse call in handleInputEvents is wrapped; the powerup path needs a
        // seeking-phase hider and a method_5998 stack for field_5810 whose method_7960 is true.
        if(this.field_1724 != null && this.field_1724.hideandseek$isHiderInSeekingPhase() && this.field_1724.method_5998(class_1268.field_5810).method_7960()) {
            Powerup powerup = GameLayer.INSTANCE.getHandPowerup(class_3532.method_15340(this.field_1724.method_31548().method_67532(), 0, 4));
            if(powerup != null && powerup.isPlayable()) {
                // Returning without calling original means no normal item use happens when the
                // play screen opens; absent or non-playable powerups fall through to it.
                this.method_1507(new PlayPowerupScreen(powerup));
                return;
            }
        }
        original.call(client);
    }
}
