/*
 * Declares the entries for the mod's sound events in the generated sound list. Each ModSounds
 * constant passes through SoundEntryBuilder.of, one call to with() and offerTo, which hands the
 * finished entry to the consumer given to generate.
 */
package com.welnoza.hideandseek.datagen;

import com.welnoza.hideandseek.core.ModSounds;
import com.welnoza.zine.data.sound.SoundEntryBuilder;
import com.welnoza.zine.data.sound.SoundEntryConsumer;
import com.welnoza.zine.data.sound.SoundListProvider;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;

public class ModSoundListGen extends SoundListProvider {
    public ModSoundListGen(FabricDataOutput output) {
        super(output);
    }

    @Override
    protected void generate(SoundEntryConsumer consumer) {
        // A sound left out of this list gets no generated entry. Adding a sound means adding one
        // line of the same shape.
        SoundEntryBuilder.of(ModSounds.ANNOUNCE_HIDER).with().offerTo(consumer);
        SoundEntryBuilder.of(ModSounds.COMPLETE_CHALLENGE).with().offerTo(consumer);
        SoundEntryBuilder.of(ModSounds.HIDER_CAUGHT).with().offerTo(consumer);
        SoundEntryBuilder.of(ModSounds.HIDER_HIDING).with().offerTo(consumer);
        SoundEntryBuilder.of(ModSounds.QUESTION_ASK).with().offerTo(consumer);
        SoundEntryBuilder.of(ModSounds.QUESTION_CANCELED).with().offerTo(consumer);
        SoundEntryBuilder.of(ModSounds.QUESTION_RESPONSE).with().offerTo(consumer);
        SoundEntryBuilder.of(ModSounds.PLAY_POWERUP).with().offerTo(consumer);
        SoundEntryBuilder.of(ModSounds.START_CHALLENGE).with().offerTo(consumer);
        SoundEntryBuilder.of(ModSounds.TIME_BONUS).with().offerTo(consumer);
    }
}
