/*
 * Keeps a count of how often each question has been asked, in a fastutil map whose missing keys
 * read as zero. The codec rebuilds it from a plain map, and createPayload wraps that same map for
 * sending to clients.
 */
package com.welnoza.hideandseek.common.game.question;

import com.welnoza.hideandseek.common.network.QuestionStatesS2CPayload;
import com.welnoza.hideandseek.core.ModRegistries;
import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.Map;

import net.minecraft.class_5699;

public record QuestionStates(Object2IntOpenHashMap<Question> states) {
    /**
     * Stored as a map from question registry entries to ints. Decoding copies it into a fresh
     * fastutil map through of, so the constructor sets the zero default again.
     */
    public static final Codec<QuestionStates> CODEC = Codec.unboundedMap(ModRegistries.QUESTION.method_39673(), class_5699.field_33442).xmap(QuestionStates::of, QuestionStates::states);
    public QuestionStates(Object2IntOpenHashMap<Question> states){
        this.states = states;
        // Makes getInt return 0 for a question never asked, so increment on an absent key stores
        // and returns 1.
        this.states.defaultReturnValue(0);
    }
    public QuestionStates(){
        this(new Object2IntOpenHashMap<>());
    }

    private static QuestionStates of(Map<Question, Integer> states){
        return new QuestionStates(new Object2IntOpenHashMap<>(states));
    }

    public void accept(Object2IntOpenHashMap<Question> states){
        // An empty incoming map means a full reset. A non-empty one merges: counts for its keys
        // are overwritten and all other counts are kept.
        if(states.isEmpty()){
            this.clear();
        } else {
            this.states.putAll(states);
        }
    }

    public QuestionStatesS2CPayload createPayload(){
        return new QuestionStatesS2CPayload(this.states);
    }

    public void clear(){
        this.states.clear();
    }

    public int getTimesAsked(Question question){
        return this.states.getInt(question);
    }

    public int increment(Question question){
        int timesAsked = this.states.getInt(question);
        this.states.put(question, timesAsked + 1);
        return timesAsked + 1;
    }
}
