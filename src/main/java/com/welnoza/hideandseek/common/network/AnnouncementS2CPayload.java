/*
 * Server-to-client message carrying a text, two floats named y and size, and an optional sound
 * event. The codec writes them in that order, with the sound written as an optional registry
 * value.
 */
package com.welnoza.hideandseek.common.network;

import com.welnoza.hideandseek.core.ModInit;

import java.util.Optional;

import net.minecraft.class_2561;
import net.minecraft.class_3414;
import net.minecraft.class_7924;
import net.minecraft.class_8710;
import net.minecraft.class_8824;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record AnnouncementS2CPayload(class_2561 text, float y, float size, Optional<class_3414> soundEvent) implements class_8710 {
    public static final class_9154<AnnouncementS2CPayload> ID = new class_9154<>(ModInit.id("announcement"));
    public static final class_9139<class_9129, AnnouncementS2CPayload> CODEC = class_9139.method_56905(
            class_8824.field_49668,
            AnnouncementS2CPayload::text,
            class_9135.field_48552,
            AnnouncementS2CPayload::y,
            class_9135.field_48552,
            AnnouncementS2CPayload::size,
            class_9135.method_56365(class_7924.field_41225).method_56433(class_9135::method_56382),
            AnnouncementS2CPayload::soundEvent,
            AnnouncementS2CPayload::new
    );

    /**
     * Builds an announcement with no sound, leaving the optional empty.
     */
    public AnnouncementS2CPayload(class_2561 text, float y, float size){
        this(text, y, size, Optional.empty());
    }

    /**
     * Wraps the sound with Optional.of, so a null sound event throws NullPointerException here.
     * Use the three-argument form for an announcement with no sound.
     */
    public AnnouncementS2CPayload(class_2561 text, float y, float size, class_3414 soundEvent){
        this(text, y, size, Optional.of(soundEvent));
    }
    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
