/*
 * Holds one player's powerups together with a queue of pending rewards, and provides codecs for
 * saving and for network sync. Rewards are resolved in order: pick works only on the front of the
 * queue and removes it only when the pick succeeds. Playing removes one equal copy from the hand
 * before the effect runs. Held time-bonus powerups are summed rather than played. Both lists are
 * mutable copies, and their getters return them directly.
 */
package com.welnoza.hideandseek.common.game.powerup;

import com.welnoza.hideandseek.common.cca.GameComponent;
import com.welnoza.hideandseek.core.ModRegistries;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.class_3218;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public class PowerupHand {
    /**
     * Enforced by pick only; the constructors accept a hand of any size.
     */
    public static final int MAX_HAND_SIZE = 5;
    /**
     * Both fields are optional on decode and default to empty lists, so absent data yields an
     * empty hand with no pending rewards.
     */
    public static final Codec<PowerupHand> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ModRegistries.POWERUP.method_39673().listOf().optionalFieldOf("hand", List.of()).forGetter(PowerupHand::getHand),
            PowerupReward.CODEC.listOf().optionalFieldOf("rewards", List.of()).forGetter(PowerupHand::getRewardQueue)
    ).apply(instance, PowerupHand::new));
    /**
     * Network form of the same data: the hand list and then the reward queue, rebuilt through the
     * two-list constructor.
     */
    public static final class_9139<class_9129, PowerupHand> PACKET_CODEC = class_9139.method_56435(
            class_9135.method_56365(ModRegistries.POWERUP_KEY).method_56433(class_9135.method_56363()),
            PowerupHand::getHand,
            PowerupReward.PACKET_CODEC.method_56433(class_9135.method_56363()),
            PowerupHand::getRewardQueue,
            PowerupHand::new
    );

    private final List<Powerup> hand;
    private final List<PowerupReward> rewardQueue;

    public PowerupHand(List<Powerup> hand, List<PowerupReward> rewardQueue) {
        // Copying into mutable lists lets play and pick add and remove entries even when decoding
        // supplied an immutable List.of default.
        this.hand = new ObjectArrayList<>(hand);
        this.rewardQueue = new ObjectArrayList<>(rewardQueue);
    }

    public PowerupHand() {
        this.hand = new ObjectArrayList<>();
        this.rewardQueue = new ObjectArrayList<>();
    }

    public void clear() {
        this.hand.clear();
        this.rewardQueue.clear();
    }

    public List<Powerup> getHand() {
        return this.hand;
    }

    public List<PowerupReward> getRewardQueue() {
        return this.rewardQueue;
    }

    /**
     * Example: a hand holding time bonuses of 60 and 30 plus a cancel powerup yields 90, and an
     * empty hand yields 0.
     */
    public int getTimeBonus() {
        int bonus = 0;
        for(Powerup powerup : this.hand) {
            if(powerup instanceof TimeBonusPowerup timeBonusPowerup) {
                bonus += timeBonusPowerup.time();
            }
        }
        return bonus;
    }

    public boolean play(Powerup powerup, class_3218 world, GameComponent component) {
        // Playability is checked before the hand is changed, so a non-playable powerup is never
        // removed. remove drops only the first equal copy.
        if(!powerup.isPlayable() || !this.hand.remove(powerup)) return false;
        powerup.play(world, component);
        return true;
    }

    /**
     * Resolves the front reward all or nothing. The discarded powerups leave the hand and exactly
     * pickCount powerups from that reward join it. Example: a hand of 4, a reward needing 2 picks
     * and 1 discard gives 4 - 1 + 2 = 5, which is allowed; with no discard the total would be 6
     * and the pick is rejected.
     */
    public boolean pick(List<Powerup> picked, List<Powerup> discarded) {
        if(this.rewardQueue.isEmpty()) return false;
        // Rejects a discard list longer than the hand. Discards that are not actually held are
        // caught only during the removals below.
        if(this.hand.size() - discarded.size() < 0) return false;
        if(this.hand.size() - discarded.size() + picked.size() > MAX_HAND_SIZE) return false;
        PowerupReward powerupReward = this.rewardQueue.getFirst();
        if(picked.size() != powerupReward.pickCount()) return false;
        // Picks are taken from a copy, so the stored offer is left unchanged. Picking the same
        // powerup twice requires two equal copies in the offer.
        List<Powerup> reward = new ObjectArrayList<>(powerupReward.powerups());
        // Snapshot of the hand for rollback. Every failure path below restores it before returning
        // false, so the hand never keeps a partial change.
        List<Powerup> backupHand = new ObjectArrayList<>(this.hand);
        Runnable restore = () -> {
            this.hand.clear();
            this.hand.addAll(backupHand);
        };
        for(Powerup powerup : discarded) {
            if(!this.hand.remove(powerup)) {
                restore.run();
                return false;
            }
        }
        for(Powerup powerup : picked) {
            if(!reward.remove(powerup)) {
                restore.run();
                return false;
            }
            this.hand.add(powerup);
        }
        // Repeats the size limit against the real hand after the changes, as a last check before
        // the result is kept.
        if(this.hand.size() > MAX_HAND_SIZE) {
            restore.run();
            return false;
        }
        // The reward is dequeued only after every step succeeds, so a failed pick can be retried
        // against the same reward.
        this.rewardQueue.removeFirst();
        return true;
    }

}
