/*
 * Reworks the in-game HUD for a hider in the seeking phase. The vanilla hotbar background,
 * selection frame and item icons are suppressed and a custom powerup bar is drawn in their place.
 * The held-item tooltip is replaced by one naming the selected powerup. tick tracks the selected
 * slot and powerup and runs a fade counter, while the tooltip handler only reads those fields. The
 * player list is also gated on a second key check.
 */
package com.welnoza.hideandseek.mixin.client;

import com.welnoza.hideandseek.client.layer.GameLayer;
import com.welnoza.hideandseek.common.game.powerup.Powerup;
import com.welnoza.hideandseek.core.ModInit;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;
import com.llamalad7.mixinextras.sugar.Local;
import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.List;

import net.minecraft.class_10799;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_437;
import net.minecraft.class_9779;
import net.minecraft.class_9848;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public abstract class InGameHudMixin {
    @Shadow @Final private class_310 field_2035;

    @Shadow public abstract class_327 method_1756();

    /**
     * Sprite ids for the custom bar background and its selection frame, both drawn in
     * cancelHotbarRender.
     */
    @Unique private static final class_2960 HIDER_HOTBAR = ModInit.id("hider_hotbar");
    @Unique private static final class_2960 HIDER_HOTBAR_SELECTION = ModInit.id("hider_hotbar_selection");

    // Only shows the player list while the control key is also held
    @ModifyExpressionValue(method = "renderPlayerList", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/option/KeyBinding;isPressed()Z"))
    private boolean hideandseek$cancelPlayerListRender(boolean original) {
        // Both must be true: with the list key held alone the expression reads false and the list
        // is not drawn.
        return original && class_437.method_25441();
    }

    // Handles rendering the hotbar for hiders in the seeking phase
    @Unique
    @Nullable private Powerup selectedPowerup;
    /**
     * selectedSlot and selectedPowerup remember what tick last saw, so a change in either restarts
     * the tooltip fade; all three fields are reset whenever the player is not a seeking-phase
     * hider.
     */
    @Unique
    private int selectedSlot;
    /**
     * Ticks left for the powerup tooltip, counted down by tick and turned into an alpha in
     * cancelTooltip.
     */
    @Unique
    private int powerupTooltipFade;

    /**
     * Hooks the first drawGuiTexture in renderHotbar; returning false skips that vanilla draw so
     * the custom bar stands in its place.
     */
    @WrapWithCondition(method = "renderHotbar", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/DrawContext;drawGuiTexture(Lcom/mojang/blaze3d/pipeline/RenderPipeline;Lnet/minecraft/util/Identifier;IIII)V", ordinal = 0))
    private boolean hideandseek$cancelHotbarRender(class_332 ctx, RenderPipeline pipeline, class_2960 sprite, int x, int y, int width, int height, @Local class_1657 player) {
        // Render custom powerup hotbar if it is the seeking phase
        if(player.hideandseek$isHiderInSeekingPhase()) {
            // With method_51421 at 320 and method_51443 at 240, the 98-by-22 bar is drawn at 111,
            // 218.
            int left = (ctx.method_51421() - 98) / 2;
            int top = ctx.method_51443() - 22;
            // The slot index goes through method_15340 with bounds 0 and 4, the same bounds tick
            // and the input mixins use, and the selection frame is then offset by slot * 19.
            int slot = class_3532.method_15340(player.method_31548().method_67532(), 0, 4);
            ctx.method_52706(class_10799.field_56883, HIDER_HOTBAR, left, top, 98, 22);

            // Hand powerups
            List<Powerup> powerups = GameLayer.INSTANCE.getHiderPowerups().getHand();
            // Icons sit 19 pixels apart starting 3 in from the bar's left edge, so the third
            // powerup (i = 2) is drawn at left + 41.
            for(int i = 0; i < powerups.size(); i++) {
                ctx.method_52706(class_10799.field_56883, powerups.get(i).getTexture(), left + 3 + i * 19, top + 3, 16, 16);
            }

            // Selection slot
            ctx.method_52706(class_10799.field_56883, HIDER_HOTBAR_SELECTION, left + slot * 19, top, 22, 22);

            // The frame is drawn after the icons so it overlays them; false then suppresses the
            // vanilla background draw this call wraps.
            return false;
        }
        return true;
    }

    /**
     * The second drawGuiTexture in renderHotbar is skipped for seeking-phase hiders because the
     * custom frame replaces it.
     */
    @WrapWithCondition(method = "renderHotbar", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/DrawContext;drawGuiTexture(Lcom/mojang/blaze3d/pipeline/RenderPipeline;Lnet/minecraft/util/Identifier;IIII)V", ordinal = 1))
    private boolean hideandseek$cancelHotbarRenderSelection(class_332 ctx, RenderPipeline pipeline, class_2960 sprite, int x, int y, int width, int height, @Local class_1657 player) {
        return !player.hideandseek$isHiderInSeekingPhase();
    }

    /**
     * Suppresses the first renderHotbarItem call site for seeking-phase hiders, so no hotbar item
     * is drawn from it.
     */
    @WrapWithCondition(method = "renderHotbar", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/hud/InGameHud;renderHotbarItem(Lnet/minecraft/client/gui/DrawContext;IILnet/minecraft/client/render/RenderTickCounter;Lnet/minecraft/entity/player/PlayerEntity;Lnet/minecraft/item/ItemStack;I)V", ordinal = 0))
    private boolean hideandseek$cancelHotbarItems(class_329 hud, class_332 context, int x, int y, class_9779 tickCounter, class_1657 player, class_1799 stack, int seed) {
        return !player.hideandseek$isHiderInSeekingPhase();
    }

    @Inject(method = "renderHeldItemTooltip", at = @At("HEAD"), cancellable = true)
    private void hideandseek$cancelTooltip(class_332 ctx, CallbackInfo ci) {
        // For seeking-phase hiders the vanilla tooltip is always cancelled; the powerup text is
        // drawn only while the fade counter is positive and a powerup is selected.
        if(this.field_2035.field_1724 != null && this.field_2035.field_1724.hideandseek$isHiderInSeekingPhase()) {
            if(this.powerupTooltipFade > 0 && this.selectedPowerup != null) {
                // Maps the counter to alpha at 25.6 per tick: a counter of 5 gives 128, and from
                // 10 upward the product is 256 or more before method_15340 with 0 and 255 is
                // applied.
                int alpha = class_3532.method_15340((int)(this.powerupTooltipFade * 256.0F / 10.0F), 0, 255);
                class_2561 text = this.selectedPowerup.getText();
                int width = this.method_1756().method_27525(text);
                int x = (ctx.method_51421() - width) / 2;
                // Playable powerups put their name 9 higher to leave room for the usage line,
                // which is drawn at y + 9.
                int y = ctx.method_51443() - (this.selectedPowerup.isPlayable() ? 68 : 59);
                ctx.method_60649(this.method_1756(), text, x, y, width, class_9848.method_61330(alpha, -1));
                if(this.selectedPowerup.isPlayable()) {
                    // The usage line fills the powerup.use_tooltip translation with what
                    // method_16007 returns for the field_1904 binding and is drawn in grey at the
                    // same alpha.
                    text = class_2561.method_43469("powerup.use_tooltip", this.field_2035.field_1690.field_1904.method_16007());
                    width = this.method_1756().method_27525(text);
                    x = (ctx.method_51421() - width) / 2;
                    ctx.method_60649(this.method_1756(), text, x, y + 9, width, class_9848.method_61330(alpha, 0xFFA0A0A0));
                }
            }
            ci.cancel();
        }
    }

    @Inject(method = "tick()V", at = @At("TAIL"))
    private void hideandseek$tick(CallbackInfo ci) {
        if(this.field_2035.field_1724 != null && this.field_2035.field_1724.hideandseek$isHiderInSeekingPhase()) {
            int slot = class_3532.method_15340(this.field_2035.field_1724.method_31548().method_67532(), 0, 4);
            // Powerups are compared by reference, so a different powerup appearing in the same
            // slot also restarts the fade.
            if(slot != this.selectedSlot || GameLayer.INSTANCE.getHandPowerup(slot) != this.selectedPowerup) {
                this.selectedSlot = slot;
                this.selectedPowerup = GameLayer.INSTANCE.getHandPowerup(this.selectedSlot);
                // A new selection sets the fade to 40 times the method_41753 value of the
                // method_48191 option, e.g. 1.0 gives 40 ticks; an empty slot sets it to 0 so
                // nothing is drawn.
                this.powerupTooltipFade = this.selectedPowerup == null ? 0 : (int)(40.0 * this.field_2035.field_1690.method_48191().method_41753());
            } else if(this.powerupTooltipFade > 0) {
                this.powerupTooltipFade--;
            }
        } else {
            // Clearing here means that on entering the seeking phase, a powerup in slot 0 differs
            // from the stored null and its tooltip starts at once.
            this.powerupTooltipFade = 0;
            this.selectedPowerup = null;
            this.selectedSlot = 0;
        }
    }
}
