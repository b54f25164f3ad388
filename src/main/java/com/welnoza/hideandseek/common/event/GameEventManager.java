/*
 * Routes server connection, damage, death, block-break and interaction events into the
 * hide-and-seek state held in each world's GameComponent. The shared INSTANCE registers itself for
 * all seven events in registerEvents. Most handlers look up the component for the player's world
 * and skip their game logic when it is null. Role checks (isHider, isSeeker) and phase checks
 * (isQueueingPhase, isSeekingPhase) decide whether damage, death or an interaction goes ahead.
 */
package com.welnoza.hideandseek.common.event;

import com.welnoza.hideandseek.common.cca.GameComponent;
import com.welnoza.hideandseek.common.cca.WorldMarkingComponent;
import com.welnoza.hideandseek.common.game.powerup.PowerupReward;
import com.welnoza.hideandseek.common.game.question.ActiveQuestion;
import com.welnoza.hideandseek.common.game.question.Question;
import com.welnoza.hideandseek.common.network.AnnouncementS2CPayload;
import com.welnoza.hideandseek.core.ModCriteria;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3966;
import net.minecraft.class_8103;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class GameEventManager implements
        ServerPlayConnectionEvents.Join, ServerPlayConnectionEvents.Disconnect,
        ServerLivingEntityEvents.AllowDamage, ServerLivingEntityEvents.AllowDeath,
        PlayerBlockBreakEvents.Before,
        AttackBlockCallback,
        UseEntityCallback {

    public static final GameEventManager INSTANCE = new GameEventManager();

    /**
     * None of the handlers below receive events until this runs.
     */
    public void registerEvents() {
        ServerPlayConnectionEvents.JOIN.register(this);
        ServerPlayConnectionEvents.DISCONNECT.register(this);
        ServerLivingEntityEvents.ALLOW_DAMAGE.register(this);
        ServerLivingEntityEvents.ALLOW_DEATH.register(this);
        PlayerBlockBreakEvents.BEFORE.register(this);
        AttackBlockCallback.EVENT.register(this);
        UseEntityCallback.EVENT.register(this);
    }

    @Override
    public void onPlayReady(class_3244 handler, PacketSender sender, MinecraftServer server) {
        // The game component and the world-marking component are each told of the join, but only
        // if that component is attached to the player's world.
        class_3222 player = handler.field_14140;
        GameComponent gameComponent = GameComponent.get(player.method_51469());
        if(gameComponent != null) {
            gameComponent.onPlayerJoin(player);
        }
        WorldMarkingComponent markingComponent = WorldMarkingComponent.get(player.method_51469());
        if(markingComponent != null) {
            markingComponent.onPlayerJoin(player);
        }
    }

    @Override
    public void onPlayDisconnect(class_3244 handler, MinecraftServer server) {
        class_3222 player = handler.field_14140;
        GameComponent gameComponent = GameComponent.get(player.method_51469());
        if(gameComponent != null) {
            // Only the game component hears of the disconnect, keyed by the player's method_5667
            // value.
            gameComponent.disconnectPlayer(player.method_5667());
        }
    }

    @Override
    public boolean allowDamage(class_1309 entity, class_1282 source, float amount) {
        // Sources that pass method_5530 or are tagged class_8103.field_42242 always deal damage,
        // before any role check. Hiders are hurt only while queueing, and seekers while queueing
        // or seeking. For example, a hider hit during the seeking phase gets false and the damage
        // is cancelled. Non-players and players with neither role always take damage.
        if(source.method_5530() || source.method_48789(class_8103.field_42242)) return true;
        if(entity instanceof class_3222 player) {
            GameComponent component = GameComponent.get(player.method_51469());
            if(component == null) return true;
            if(component.isHider(player)) {
                return component.isQueueingPhase();
            } else if(component.isSeeker(player)) {
                return component.isQueueingPhase() || component.isSeekingPhase();
            }
        }
        return true;
    }


    @Override
    public boolean allowDeath(class_1309 entity, class_1282 source, float damageAmount) {
        if(source.method_5530() || source.method_48789(class_8103.field_42242)) return true;
        if(entity instanceof class_3222 player) {
            GameComponent component = GameComponent.get(player.method_51469());
            if(component == null) return true;
            if(component.isHider(player)) {
                // Health is reset before the phase check. So a death allowed in the queueing phase
                // still follows the reset, and a cancelled death leaves the player with the health
                // set here.
                player.method_6033(player.method_6063());
                return component.isQueueingPhase();
            } else if(component.isSeeker(player)) {
                player.method_6033(player.method_6063());
                // A seeker's death also calls method_7585(20, 2.0F) on method_7344. Whenever
                // getHider finds a hider, that hider gets a reward of 1 and 1 under Cause.DEATH
                // and the seeker gets the announcement, in every phase including queueing.
                player.method_7344().method_7585(20, 2.0F);
                class_3222 hiderPlayer = component.getHider(player.method_51469());
                if(hiderPlayer != null) {
                    component.rewardHider(hiderPlayer, 1, 1, PowerupReward.Cause.DEATH);
                    ServerPlayNetworking.send(player, new AnnouncementS2CPayload(class_2561.method_43471("hideandseek.seeker_death"), 0.0F, 1.0F));
                }
                return component.isQueueingPhase();
            }
        }
        return true;
    }

    @Override
    public boolean beforeBlockBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, @Nullable class_2586 blockEntity) {
        // BLOCK_BROKEN fires only when field_9236 is false, and the cast to class_3222 depends on
        // that. Returning true means this handler never stops a break.
        if(!world.field_9236)
            ModCriteria.BLOCK_BROKEN.method_23889((class_3222) player, pos, player.method_6047());
        return true;
    }

    @Override
    public class_1269 interact(class_1657 player, class_1937 world, class_1268 hand, class_2338 pos, class_2350 direction) {
        // Anyone who is not a hider in the seeking phase gets field_5811. Such hiders get
        // field_5814 unless the question exception below applies.
        if(player.hideandseek$isHiderInSeekingPhase()) {
            ActiveQuestion activeQuestion = player.hideandseek$getActiveQuestion();
            // Hiders may only break blocks when a question asks for it, and not the block they stand on
            if(activeQuestion != null && activeQuestion.isWaitingNow() && activeQuestion.getQuestion().getResponseTrigger() == Question.ResponseTrigger.BREAK_BLOCK && !pos.equals(player.method_23312())) {
                return class_1269.field_5811;
            }
            return class_1269.field_5814;
        }
        return class_1269.field_5811;
    }

    @Override
    public class_1269 interact(class_1657 player, class_1937 world, class_1268 hand, class_1297 entity, @Nullable class_3966 hitResult) {
        // Calls where field_9236 is true return field_5811 at once, so catching is decided only on
        // the other side.
        if(world.field_9236) return class_1269.field_5811;
        GameComponent component = GameComponent.get(world);
        if(component != null && component.isSeekingPhase()) {
            // A catch needs the seeking phase, a seeker as the actor and a hider player as the
            // target. Every other case falls through to field_5811.
            if(component.isSeeker(player) && entity instanceof class_3222 hiderPlayer && component.isHider(hiderPlayer)) {
                component.catchHider(hiderPlayer);
                return class_1269.field_5812;
            }
        }
        return class_1269.field_5811;
    }

}
