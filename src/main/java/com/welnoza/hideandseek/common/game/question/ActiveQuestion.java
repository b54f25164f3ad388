/*
 * Tracks one asked question through phases counted in ticks: an outbound delay, an optional wait
 * for the response trigger, and then an inbound delay. Each tick call advances one step and
 * returns true once the question is finished. It finishes when it is canceled after the outbound
 * delay, or when the inbound delay runs out. All five fields are saved with a codec and synced
 * with a packet codec.
 */
package com.welnoza.hideandseek.common.game.question;

import com.welnoza.hideandseek.core.ModRegistries;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_5699;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public class ActiveQuestion {
    public static final Codec<ActiveQuestion> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ModRegistries.QUESTION.method_39673().fieldOf("question").forGetter(ActiveQuestion::getQuestion),
            class_5699.field_33441.optionalFieldOf("outbound_ticks", 0).forGetter(ActiveQuestion::getOutboundTicks),
            class_5699.field_33441.optionalFieldOf("inbound_ticks", 0).forGetter(ActiveQuestion::getInboundTicks),
            Codec.BOOL.optionalFieldOf("waiting", false).forGetter(ActiveQuestion::isWaiting),
            Codec.BOOL.optionalFieldOf("canceled", false).forGetter(ActiveQuestion::isCanceled)
    ).apply(instance, ActiveQuestion::new));
    public static final class_9139<class_9129, ActiveQuestion> PACKET_CODEC = class_9139.method_56906(
            class_9135.method_56365(ModRegistries.QUESTION_KEY),
            ActiveQuestion::getQuestion,
            class_9135.field_48550,
            ActiveQuestion::getOutboundTicks,
            class_9135.field_48550,
            ActiveQuestion::getInboundTicks,
            class_9135.field_48547,
            ActiveQuestion::isWaiting,
            class_9135.field_48547,
            ActiveQuestion::isCanceled,
            ActiveQuestion::new
    );

    private final Question question;
    private int outboundTicks;
    private int inboundTicks;
    private boolean waiting;
    private boolean canceled;

    public ActiveQuestion(Question question, int outboundTicks, int inboundTicks, boolean waiting, boolean canceled) {
        this.question = question;
        this.outboundTicks = outboundTicks;
        this.inboundTicks = inboundTicks;
        this.waiting = waiting;
        this.canceled = canceled;
    }

    public ActiveQuestion(Question question, boolean canceled) {
        // New questions get 40 ticks in each direction. A question not triggered automatically
        // starts waiting, and stays waiting until setWaiting clears the flag.
        this(question, 40, 40, !question.triggersAutomatically(), canceled);
    }

    public Question getQuestion() {
        return this.question;
    }

    public int getOutboundTicks() {
        return this.outboundTicks;
    }

    public int getInboundTicks() {
        return this.inboundTicks;
    }

    public boolean isWaiting() {
        return this.waiting;
    }

    public void setWaiting(boolean waiting) {
        this.waiting = waiting;
    }

    /**
     * True only after the outbound delay ends, so a question that is waiting but still outbound
     * does not count as waiting now.
     */
    public boolean isWaitingNow() {
        return this.isWaiting() && this.outboundTicks == 0;
    }

    public boolean isOutbound() {
        return this.outboundTicks > 0;
    }

    public boolean isInbound() {
        // Inbound only once outbound is done and the wait is cleared, with inbound ticks still
        // left.
        return !this.isWaiting() && this.inboundTicks > 0 && this.outboundTicks == 0;
    }

    public boolean isCanceled() {
        return this.canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    /**
     * The outbound countdown always runs first. Example with the defaults on an automatic
     * question: calls 1 to 40 bring outbound to 0, calls 41 to 80 bring inbound to 0, and call 81
     * returns true.
     */
    public boolean tick() {
        if(this.outboundTicks > 0) {
            this.outboundTicks--;
            return false;
        }
        // Cancellation is checked only after the outbound delay, so a canceled question still
        // spends its outbound ticks but skips the wait and the inbound delay.
        if(this.canceled) return true;
        // While waiting, the inbound countdown is held and every call returns false.
        if(this.waiting) return false;
        if(this.inboundTicks > 0) {
            this.inboundTicks--;
            return false;
        }
        return true;
    }

}
