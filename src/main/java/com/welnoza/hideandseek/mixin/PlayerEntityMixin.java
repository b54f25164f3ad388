/*
 * Implements the player extension methods that tell whether a player is in the game, whether they
 * are a hider in the seeking phase, and which question is active. These methods drive overrides of
 * the riding, pushing, portal and fluid checks inherited from the entity mixins, and a condition
 * on the hunger update. Every check reads the game component of the player's world and keeps
 * vanilla behaviour when it is absent.
 */
package com.welnoza.hideandseek.mixin;

import com.welnoza.hideandseek.common.cca.GameComponent;
import com.welnoza.hideandseek.common.game.question.ActiveQuestion;
import com.welnoza.hideandseek.common.util.PlayerEntityExtensions;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;

import net.minecraft.class_1657;
import net.minecraft.class_1702;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin extends LivingEntityMixin implements PlayerEntityExtensions {

    @Override
    @Shadow public abstract boolean method_56992();

    /**
     * Returns false early when method_56992 is true; otherwise the world must be in the seeking
     * phase and this player must be a hider.
     */
    @Override
    public boolean hideandseek$isHiderInSeekingPhase() {
        if(method_56992())
            return false;
        GameComponent component = GameComponent.get(this.method_37908());
        return component != null && component.isSeekingPhase() && component.isHider((class_1657)(Object) this);
    }

    @Override
    public @Nullable ActiveQuestion hideandseek$getActiveQuestion() {
        GameComponent component = GameComponent.get(this.method_37908());
        return component == null ? null : component.getActiveQuestion();
    }

    @Override
    protected boolean hideandseek$isPushable(boolean original) {
        if(original && this.hideandseek$isHiderInSeekingPhase())
            return false;
        return original;
    }

    /**
     * A player counts as in the game when the component holds a game-player entry for their UUID.
     */
    @Override
    public boolean hideandseek$isInGame() {
        GameComponent component = GameComponent.get(this.method_37908());
        return component != null && component.getGamePlayer(this.method_5667()) != null;
    }

    @Override
    protected boolean hideandseek$canUsePortals(boolean original) {
        // Players in a game can never use portals; everyone else gets the vanilla result.
        return original && !this.hideandseek$isInGame();
    }

    @Override
    protected boolean hideandseek$canStartRiding(boolean original) {
        if(original && this.hideandseek$isHiderInSeekingPhase())
            return false;
        return original;
    }

    @ModifyReturnValue(method = "isPushedByFluids", at = @At("RETURN"))
    private boolean hideandseek$isPushedByFluids(boolean original) {
        if(original && this.hideandseek$isHiderInSeekingPhase())
            return false;
        return original;
    }

    /**
     * Returning false skips the hunger update for that tick. A hider's hunger runs only in the
     * queueing phase, and a seeker's in the queueing or seeking phase; players in neither role, or
     * in a world without a game, always update. For example, a hider during the seeking phase gets
     * false from isQueueingPhase, so their hunger stays frozen.
     */
    @WrapWithCondition(method = "tick", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/player/HungerManager;update(Lnet/minecraft/server/network/ServerPlayerEntity;)V"))
    private boolean hideandseek$cancelHunger(class_1702 hungerManager, class_3222 player) {
        GameComponent component = GameComponent.get(this.method_37908());
        if(component == null) return true;
        if(component.isHider(player)) return component.isQueueingPhase();
        if(component.isSeeker(player)) return component.isQueueingPhase() || component.isSeekingPhase();
        return true;
    }

}
