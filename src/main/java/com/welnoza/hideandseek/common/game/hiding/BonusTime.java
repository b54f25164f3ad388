/*
 * Holds an amount of bonus time for one hider, identified by UUID, behind a countdown delay. The
 * codec stores all three values, so a saved delay is the part still left.
 */
package com.welnoza.hideandseek.common.game.hiding;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.UUID;

import net.minecraft.class_4844;

public class BonusTime {
    public static final Codec<BonusTime> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("time").forGetter(BonusTime::getTime),
            class_4844.field_25122.fieldOf("hider").forGetter(BonusTime::getHider),
            Codec.INT.fieldOf("delay").forGetter(BonusTime::getDelay)
    ).apply(instance, BonusTime::new));

    private final int time;
    private final UUID hider;
    private int delay;

    public BonusTime(int time, UUID hider, int delay) {
        this.time = time;
        this.hider = hider;
        this.delay = delay;
    }

    public UUID getHider() {
        return this.hider;
    }

    public int getTime() {
        return this.time;
    }

    public int getDelay() {
        return this.delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    // Counts the delay down; true once it has run out
    public boolean tick() {
        // A delay already at or below zero returns true and stays unchanged. Otherwise it is
        // decremented first. Example: delay 2 gives false, then true, and true on every later
        // call.
        return delay <= 0 || --delay == 0;
    }
}
